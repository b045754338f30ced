/*
 * Finds the candidate screen's four layouts, five text views and two arrow images in a root view,
 * assigns them to the activity's fields, and wires click listeners that call back into the
 * activity. The match text and match arrow both call onCandidateMatchClick, and the date text and
 * date arrow both call onCandidateDateClick. The best-match, nearby and price views call their own
 * no-argument handlers. Each clickable view is also kept in a field of this binding, so that
 * unbind can detach its listener and null every activity field. unbind works only once.
 */
package com.zalnonia.passenger.hitch.candidate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.zalnonia.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound activity until unbind, which uses it both as the "already cleared" marker and to
 * null the activity's view fields.
 */
public class HitchCandidateActivity_ViewBinding implements Unbinder {
  private HitchCandidateActivity target;

  /**
   * This field and the six below keep each clickable view, so unbind can remove listeners without
   * looking the views up again.
   */
  private View viewMatchText;

  private View viewDateText;

  private View viewBestMatch;

  private View viewNearby;

  private View viewPrice;

  private View viewDateArrow;

  private View viewMatchArrow;

  public HitchCandidateActivity_ViewBinding(HitchCandidateActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public HitchCandidateActivity_ViewBinding(final HitchCandidateActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mSelectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'mSelectLayout'", LinearLayout.class);
    target.mRouteDateLayout = Utils.findRequiredViewAsType(source, R.id.route_date_layout, "field 'mRouteDateLayout'", LinearLayout.class);
    target.mRepeatDateLayout = Utils.findRequiredViewAsType(source, R.id.repeat_route_date_layout, "field 'mRepeatDateLayout'", ScrollView.class);
    target.mMatchLayout = Utils.findRequiredViewAsType(source, R.id.match_layout, "field 'mMatchLayout'", LinearLayout.class);
    View view;
    // The lookup and the cast are split here, so the raw view can be stored for unbind and given a
    // listener. The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.text_match, "field 'mMatchTextView' and method 'onCandidateMatchClick'");
    target.mMatchTextView = Utils.castView(view, R.id.text_match, "field 'mMatchTextView'", TextView.class);
    this.viewMatchText = view;
    // A DebouncingOnClickListener forwards the click to the activity through doClick rather than
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCandidateMatchClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_date, "field 'mDateTextView' and method 'onCandidateDateClick'");
    target.mDateTextView = Utils.castView(view, R.id.text_date, "field 'mDateTextView'", TextView.class);
    this.viewDateText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCandidateDateClick(clickedView);
      }
    });
    // The three sort options below call handlers that take no view argument.
    view = Utils.findRequiredView(source, R.id.best_match, "field 'mBestMatchTextView' and method 'onBestMatchSelected'");
    target.mBestMatchTextView = Utils.castView(view, R.id.best_match, "field 'mBestMatchTextView'", TextView.class);
    this.viewBestMatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBestMatchSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby, "field 'mNearbyTextView' and method 'onNearBySelected'");
    target.mNearbyTextView = Utils.castView(view, R.id.nearby, "field 'mNearbyTextView'", TextView.class);
    this.viewNearby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNearBySelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.price, "field 'mPriceTextView' and method 'onPriceSelected'");
    target.mPriceTextView = Utils.castView(view, R.id.price, "field 'mPriceTextView'", TextView.class);
    this.viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPriceSelected();
      }
    });
    // The date arrow shares onCandidateDateClick with the date text, so tapping either runs the
    // same handler.
    view = Utils.findRequiredView(source, R.id.date_arrow, "field 'mDateArrowImageView' and method 'onCandidateDateClick'");
    target.mDateArrowImageView = Utils.castView(view, R.id.date_arrow, "field 'mDateArrowImageView'", ImageView.class);
    this.viewDateArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCandidateDateClick(clickedView);
      }
    });
    // Likewise, the match arrow shares onCandidateMatchClick with the match text.
    view = Utils.findRequiredView(source, R.id.match_arrow, "field 'mMatchArrowImageView' and method 'onCandidateMatchClick'");
    target.mMatchArrowImageView = Utils.castView(view, R.id.match_arrow, "field 'mMatchArrowImageView'", ImageView.class);
    this.viewMatchArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCandidateMatchClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HitchCandidateActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind must be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so the binding drops its reference to the
    // activity even if a later line throws.
    this.target = null;
    target.mSelectLayout = null;
    target.mRouteDateLayout = null;
    target.mRepeatDateLayout = null;
    target.mMatchLayout = null;
    target.mMatchTextView = null;
    target.mDateTextView = null;
    target.mBestMatchTextView = null;
    target.mNearbyTextView = null;
    target.mPriceTextView = null;
    target.mDateArrowImageView = null;
    target.mMatchArrowImageView = null;
    // Removing each listener stops the view from reaching the activity through the anonymous
    // listener after unbind.
    this.viewMatchText.setOnClickListener(null);
    this.viewMatchText = null;
    this.viewDateText.setOnClickListener(null);
    this.viewDateText = null;
    this.viewBestMatch.setOnClickListener(null);
    this.viewBestMatch = null;
    this.viewNearby.setOnClickListener(null);
    this.viewNearby = null;
    this.viewPrice.setOnClickListener(null);
    this.viewPrice = null;
    this.viewDateArrow.setOnClickListener(null);
    this.viewDateArrow = null;
    this.viewMatchArrow.setOnClickListener(null);
    this.viewMatchArrow = null;
  }
}
