/*
 * Connects TierDetailsView's annotated fields to the views inside its inflated layout and wires
 * the Learn more button to onClickLearnMore. ButterKnife.bind(this) in
 * TierDetailsView.onFinishInflate uses this class. The constructor fills the fields by id lookup,
 * and unbind clears them; unbind may run only once.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class TierDetailsView_ViewBinding implements Unbinder {
  private TierDetailsView target;

  /**
   * Kept here so unbind can remove the click listener after the target's fields have been cleared.
   */
  private View learnMoreView;

  public TierDetailsView_ViewBinding(TierDetailsView target) {
    // The view itself is the root searched for the child ids.
    this(target, target);
  }

  public TierDetailsView_ViewBinding(final TierDetailsView target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing or the view has another type, and the
    // message names the field. A layout that drops an id therefore fails at bind time instead of
    // later with a null.
    target.mBenefitsList = Utils.findRequiredViewAsType(source, R.id.member_benefits_list, "field 'mBenefitsList'", RecyclerView.class);
    target.mWelcomeView = Utils.findRequiredView(source, R.id.welcome_view, "field 'mWelcomeView'");
    target.mProgressView = Utils.findRequiredView(source, R.id.tier_progress_bar, "field 'mProgressView'");
    target.mTierProgress = Utils.findRequiredViewAsType(source, R.id.tier_progress, "field 'mTierProgress'", ImageView.class);
    target.mTargetTierImageView = Utils.findRequiredViewAsType(source, R.id.target_tier_image, "field 'mTargetTierImageView'", ImageView.class);
    target.mTierDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.tier_description, "field 'mTierDescriptionTextView'", TextView.class);
    target.mTierTitle = Utils.findRequiredViewAsType(source, R.id.tier_top_title, "field 'mTierTitle'", TextView.class);
    target.mLoadingIndicatorView = Utils.findRequiredView(source, R.id.loading_indicator, "field 'mLoadingIndicatorView'");
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    view = Utils.findRequiredView(source, R.id.btn_learn_more, "method 'onClickLearnMore'");
    learnMoreView = view;
    // Drops repeated clicks that arrive in quick succession, so a fast double tap opens the page
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickLearnMore();
      }
    });
  }

  @Override
  public void unbind() {
    TierDetailsView target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBenefitsList = null;
    target.mWelcomeView = null;
    target.mProgressView = null;
    target.mTierProgress = null;
    target.mTargetTierImageView = null;
    target.mTierDescriptionTextView = null;
    target.mTierTitle = null;
    target.mLoadingIndicatorView = null;
    target.mContentView = null;

    learnMoreView.setOnClickListener(null);
    learnMoreView = null;
  }
}
