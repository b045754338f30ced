package com.zalnonia.passenger.notification;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.R;

/**
 * Binds the activity's view fields and the action button's click handler. unbind() undoes both.
 */
public class InboxDetailsActivity_ViewBinding implements Unbinder {
  private InboxDetailsActivity target;

  private View actionButtonView;

  public InboxDetailsActivity_ViewBinding(InboxDetailsActivity target) {
    // With no source view given, views are looked up from the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public InboxDetailsActivity_ViewBinding(final InboxDetailsActivity target, View source) {
    this.target = target;

    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mPromoCode = Utils.findRequiredViewAsType(source, R.id.promo_code, "field 'mPromoCode'", TextView.class);
    target.mLargeImageView = Utils.findRequiredViewAsType(source, R.id.large_image, "field 'mLargeImageView'", ImageView.class);
    target.mSmallImageView = Utils.findRequiredViewAsType(source, R.id.small_image, "field 'mSmallImageView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_button, "field 'mActionButton' and method 'onClickActionButton'");
    target.mActionButton = Utils.castView(view, R.id.action_button, "field 'mActionButton'", TextView.class);
    // Kept so unbind can detach the click listener from the button.
    actionButtonView = view;
    // A debouncing listener drops repeated clicks that arrive in quick succession, so one tap runs
    // the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View clickedView) {
        target.onClickActionButton();
      }
    });

    
    target.mMessageBodyWebView = Utils.findRequiredViewAsType(source, R.id.message_body, "field 'mMessageBodyWebView'", WebView.class);
    target.mMessageHeading = Utils.findRequiredViewAsType(source, R.id.message_heading, "field 'mMessageHeading'", HitchMatchNotificationTitleTextView.class);
    target.mMessageDate = Utils.findRequiredViewAsType(source, R.id.message_date, "field 'mMessageDate'", TextView.class);
    target.mImageForeground = Utils.findRequiredView(source, R.id.large_image_foreground, "field 'mImageForeground'");
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mIconLayout = Utils.findRequiredView(source, R.id.icon_layout, "field 'mIconLayout'");
    target.mActionLayout = Utils.findRequiredView(source, R.id.action_layout, "field 'mActionLayout'");
    target.mNestedScrollView = Utils.findRequiredView(source, R.id.nested_scroll_view, "field 'mNestedScrollView'");
  }

  @Override
  public void unbind() {
    InboxDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollapsingToolbarLayout = null;
    target.mPromoCode = null;
    target.mLargeImageView = null;
    target.mSmallImageView = null;
    target.mActionButton = null;
    target.mMessageBodyWebView = null;
    target.mMessageHeading = null;
    target.mMessageDate = null;
    target.mImageForeground = null;
    target.mAppBarLayout = null;
    target.mIconLayout = null;
    target.mActionLayout = null;
    target.mNestedScrollView = null;

    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
