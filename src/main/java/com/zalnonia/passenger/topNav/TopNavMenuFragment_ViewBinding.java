/*
 * Binds the fragment's views and click handlers from the inflated layout and clears them again on
 * unbind. The constructor finds each required view by id and casts it to the field's type. It then
 * attaches debouncing click listeners to the three service buttons and the root view. The
 * clickable views are kept in fields only so unbind can remove their listeners. ButterKnife.bind
 * in the fragment creates this binding, and unbind may be called only once.
 */
package com.zalnonia.passenger.topNav;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class TopNavMenuFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there detects a second call.
   */
  private TopNavMenuFragment boundFragment;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View carButtonView;

  private View foodButtonView;

  private View deliveryButtonView;

  private View rootView;

  public TopNavMenuFragment_ViewBinding(final TopNavMenuFragment target, View source) {
    this.boundFragment = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, with a message naming the
    // field and method that depend on it. castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.car_button, "field 'mCarButton' and method 'onCarButtonClick'");
    target.mCarButton = Utils.castView(view, R.id.car_button, "field 'mCarButton'", LinearLayout.class);
    carButtonView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
    // forwards to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarButtonClick();
      }
    });
    target.mCarImage = Utils.findRequiredViewAsType(source, R.id.car_icon, "field 'mCarImage'", ImageView.class);
    target.mCarText = Utils.findRequiredViewAsType(source, R.id.car_text, "field 'mCarText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.food_button, "field 'mFoodButton' and method 'onFoodButtonClick'");
    target.mFoodButton = Utils.castView(view, R.id.food_button, "field 'mFoodButton'", LinearLayout.class);
    foodButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFoodButtonClick();
      }
    });
    target.mFoodImage = Utils.findRequiredViewAsType(source, R.id.food_icon, "field 'mFoodImage'", ImageView.class);
    target.mFoodText = Utils.findRequiredViewAsType(source, R.id.food_text, "field 'mFoodText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.express_button, "field 'mExpressButton' and method 'onDeliveryButtonClick'");
    target.mExpressButton = Utils.castView(view, R.id.express_button, "field 'mExpressButton'", LinearLayout.class);
    deliveryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryButtonClick();
      }
    });
    target.mExpressImage = Utils.findRequiredViewAsType(source, R.id.express_icon, "field 'mExpressImage'", ImageView.class);
    target.mExpressText = Utils.findRequiredViewAsType(source, R.id.express_text, "field 'mExpressText'", TextView.class);
    // The root view has no field in the fragment, so only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onRootViewClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    TopNavMenuFragment target = this.boundFragment;
    // A second unbind finds the fragment already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundFragment = null;

    // Nulls the fragment's view fields so they no longer refer to the destroyed layout.
    target.mCarButton = null;
    target.mCarImage = null;
    target.mCarText = null;
    target.mFoodButton = null;
    target.mFoodImage = null;
    target.mFoodText = null;
    target.mExpressButton = null;
    target.mExpressImage = null;
    target.mExpressText = null;

    // Listeners are removed so the views stop holding references back to the fragment.
    carButtonView.setOnClickListener(null);
    carButtonView = null;
    foodButtonView.setOnClickListener(null);
    foodButtonView = null;
    deliveryButtonView.setOnClickListener(null);
    deliveryButtonView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
