/*
 * Connects TopUpCreditMessageView's annotated fields and click handlers to the children of its
 * layout, and undoes this on unbind. The constructor looks up each required child by id in source,
 * casts it to the field's type, and routes the join-state and more-details views through
 * debouncing listeners to onClickPromoAction and onClickMoreDetails. It keeps those two views so
 * that unbind can detach their listeners after clearing the target's fields.
 */
package com.zalnonia.passenger.wallet.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class TopUpCreditMessageView_ViewBinding implements Unbinder {
  private TopUpCreditMessageView target;

  /**
   * Kept only so unbind can remove its listener; moreDetailsView is kept for the same reason.
   */
  private View joinStateView;

  private View moreDetailsView;

  /**
   * Searches the target itself, which holds its children because init inflates the layout into the
   * view.
   */
  public TopUpCreditMessageView_ViewBinding(TopUpCreditMessageView target) {
    this(target, target);
  }

  public TopUpCreditMessageView_ViewBinding(final TopUpCreditMessageView target, View source) {
    this.target = target;

    View view;
    target.mMessageTypeImageView = Utils.findRequiredViewAsType(source, R.id.ivTopupMessageImage, "field 'mMessageTypeImageView'", ImageView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'mMessageTextView'", TextView.class);
    target.mSubMessageTextView = Utils.findRequiredViewAsType(source, R.id.tvSubMessage, "field 'mSubMessageTextView'", TextView.class);
    // Looked up as a plain view so the same instance gets the click listener and is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tvTopupJoinNow, "field 'mJoinStateTextView' and method 'onClickPromoAction'");
    target.mJoinStateTextView = Utils.castView(view, R.id.tvTopupJoinNow, "field 'mJoinStateTextView'", TextView.class);
    joinStateView = view;
    // Debounced, so rapid repeated taps are dropped instead of each one toggling opt-in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPromoAction();
      }
    });
    target.mTimesCountWrapper = Utils.findRequiredViewAsType(source, R.id.llTopupTimesCount, "field 'mTimesCountWrapper'", LinearLayout.class);
    target.mPromotionTimesCountTextView = Utils.findRequiredViewAsType(source, R.id.tvPromotionTimesCount, "field 'mPromotionTimesCountTextView'", TextView.class);
    target.mAbPromotionCounterTextView = Utils.findRequiredViewAsType(source, R.id.tvABPromoCounter, "field 'mAbPromotionCounterTextView'", TextView.class);
    target.mLeftPromotionIconView = Utils.findRequiredView(source, R.id.llPromotionLeftIconWrapper, "field 'mLeftPromotionIconView'");
    view = Utils.findRequiredView(source, R.id.btnMoreDetails, "field 'mMoreDetailsButton' and method 'onClickMoreDetails'");
    target.mMoreDetailsButton = view;
    moreDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMoreDetails();
      }
    });
  }

  /**
   * Works once only: target is cleared first, so a second call throws IllegalStateException. The
   * fields return to null and both listeners are detached, releasing the views.
   */
  @Override
  public void unbind() {
    TopUpCreditMessageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageTypeImageView = null;
    target.mMessageTextView = null;
    target.mSubMessageTextView = null;
    target.mJoinStateTextView = null;
    target.mTimesCountWrapper = null;
    target.mPromotionTimesCountTextView = null;
    target.mAbPromotionCounterTextView = null;
    target.mLeftPromotionIconView = null;
    target.mMoreDetailsButton = null;

    joinStateView.setOnClickListener(null);
    joinStateView = null;
    moreDetailsView.setOnClickListener(null);
    moreDetailsView = null;
  }
}
