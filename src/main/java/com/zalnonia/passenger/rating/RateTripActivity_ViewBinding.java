/*
 * Connects RateTripActivity to its layout. The constructor looks up each view by resource id,
 * casts it and stores it in an activity field, then wires touch and click listeners that forward
 * to activity methods. unbind reverses this by nulling every field and detaching the three
 * listeners, and it may run only once per binding. The three listener views are also kept in
 * fields of this object, because unbind still needs them after the activity fields are cleared.
 */
package com.zalnonia.passenger.rating;

import android.annotation.SuppressLint;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can release all of these bindings with a single
 * unbind call.
 */
public class RateTripActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private RateTripActivity target;

  /**
   * Kept only so unbind can remove the touch listener, since the activity's own mRatingBar field
   * is nulled first.
   */
  private View ratingBarView;

  private View cancelRatingView;

  private View showDetailView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's content.
   */
  public RateTripActivity_ViewBinding(RateTripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  public RateTripActivity_ViewBinding(final RateTripActivity target, View source) {
    this.target = target;

    View view;
    target.mThankyouHeader = Utils.findRequiredViewAsType(source, R.id.text_thankyou_header, "field 'mThankyouHeader'", TextView.class);
    target.mRatingHeader = Utils.findRequiredViewAsType(source, R.id.text_rating_header, "field 'mRatingHeader'", TextView.class);
    target.mBookingDate = Utils.findRequiredViewAsType(source, R.id.booking_date, "field 'mBookingDate'", TextView.class);
    target.mBookingTime = Utils.findRequiredViewAsType(source, R.id.booking_time, "field 'mBookingTime'", TextView.class);
    target.mBookingCostHeader = Utils.findRequiredViewAsType(source, R.id.booking_cost_header, "field 'mBookingCostHeader'", TextView.class);
    target.mBookingCost = Utils.findRequiredViewAsType(source, R.id.booking_cost, "field 'mBookingCost'", TextView.class);
    // One lookup serves both the mRatingBar field and the touch handler, so the same view is also
    // stored in ratingBarView.
    view = Utils.findRequiredView(source, R.id.mRatingBar, "field 'mRatingBar' and method 'onRatingBarTouch'");
    target.mRatingBar = Utils.castView(view, R.id.mRatingBar, "field 'mRatingBar'", RatingBar.class);
    ratingBarView = view;
    // The boolean from onRatingBarTouch is returned as is. When it is true the touch is consumed
    // and the RatingBar's own touch handling does not run.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // castParam checks that the touched view is a RatingBar before passing it on.
        return target.onRatingBarTouch(Utils.castParam(v, "onTouch", 0, "onRatingBarTouch", 0, RatingBar.class), event);
      }
    });
    target.mDriverImage = Utils.findRequiredViewAsType(source, R.id.driver_image, "field 'mDriverImage'", RoundedImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mQuestionContainer = Utils.findRequiredViewAsType(source, R.id.question_container, "field 'mQuestionContainer'", LinearLayout.class);
    target.mHeaderTv = Utils.findRequiredViewAsType(source, R.id.header_light, "field 'mHeaderTv'", TextView.class);
    target.mFeedbackEt = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'mFeedbackEt'", EditText.class);
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.btn_submit_rating, "field 'mSubmitButton'", Button.class);
    target.mGridLayout = Utils.findRequiredViewAsType(source, R.id.feedback_checkboxes, "field 'mGridLayout'", GridLayout.class);
    target.mBookingPromoView = Utils.findRequiredView(source, R.id.booking_promo_view, "field 'mBookingPromoView'");
    target.mBookingPromo = Utils.findRequiredViewAsType(source, R.id.booking_promo, "field 'mBookingPromo'", TextView.class);
    target.mBookingRewardView = Utils.findRequiredView(source, R.id.booking_reward_view, "field 'mBookingRewardView'");
    target.mBookingRewardTv = Utils.findRequiredViewAsType(source, R.id.booking_reward, "field 'mBookingRewardTv'", TextView.class);
    target.mBookingPointsView = Utils.findRequiredView(source, R.id.booking_points_view, "field 'mBookingPointsView'");
    target.mBookingPointsTv = Utils.findRequiredViewAsType(source, R.id.booking_points, "field 'mBookingPointsTv'", TextView.class);
    target.mRateOurAppWidget = Utils.findRequiredViewAsType(source, R.id.rate_our_app, "field 'mRateOurAppWidget'", RateOurAppWidget.class);
    target.mViewGrabFoodTop = Utils.findRequiredView(source, R.id.top_view_grabfood, "field 'mViewGrabFoodTop'");
    target.mViewNormalTop = Utils.findRequiredView(source, R.id.top_view_normal, "field 'mViewNormalTop'");
    target.mTxtGrabFoodTotal = Utils.findRequiredViewAsType(source, R.id.txt_grabfood_total, "field 'mTxtGrabFoodTotal'", TextView.class);
    target.mRestaurantImage = Utils.findRequiredViewAsType(source, R.id.restaurant_image, "field 'mRestaurantImage'", ImageView.class);
    // The cancel and detail buttons get no activity field; they are looked up only to route
    // clicks.
    view = Utils.findRequiredView(source, R.id.btn_cancel_rating, "method 'cancelRating'");
    cancelRatingView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run cancelRating twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelRating(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_detail, "method 'showDetail'");
    showDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDetail(v);
      }
    });
  }

  @Override
  public void unbind() {
    RateTripActivity target = this.target;
    // A second unbind on the same binding throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThankyouHeader = null;
    target.mRatingHeader = null;
    target.mBookingDate = null;
    target.mBookingTime = null;
    target.mBookingCostHeader = null;
    target.mBookingCost = null;
    target.mRatingBar = null;
    target.mDriverImage = null;
    target.mAppBarLayout = null;
    target.mQuestionContainer = null;
    target.mHeaderTv = null;
    target.mFeedbackEt = null;
    target.mSubmitButton = null;
    target.mGridLayout = null;
    target.mBookingPromoView = null;
    target.mBookingPromo = null;
    target.mBookingRewardView = null;
    target.mBookingRewardTv = null;
    target.mBookingPointsView = null;
    target.mBookingPointsTv = null;
    target.mRateOurAppWidget = null;
    target.mViewGrabFoodTop = null;
    target.mViewNormalTop = null;
    target.mTxtGrabFoodTotal = null;
    target.mRestaurantImage = null;

    // The anonymous listeners capture the activity. Removing them stops these views from keeping
    // it reachable after unbind.
    ratingBarView.setOnTouchListener(null);
    ratingBarView = null;
    cancelRatingView.setOnClickListener(null);
    cancelRatingView = null;
    showDetailView.setOnClickListener(null);
    showDetailView = null;
  }
}
