/*
 * Binds the views of a HitchBidActivity layout into the activity's fields and wires five clickable
 * images to the activity's handler methods, after the AMapActivity_ViewBinding superclass has
 * bound its own part. Lookups use Butter Knife's required helpers, so a missing view, or one of
 * the wrong type, stops the binding with an error naming the field. The five clickable views are
 * also kept in fields of this binding so that unbind can remove their listeners. unbind then
 * clears every field it set and hands over to the superclass last.
 */
package com.zalnonia.passenger.hitch.bid;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.R;
import com.zalnonia.passenger.AMapActivity_ViewBinding;
import com.zalnonia.passenger.hitch.widget.HitchMutualFriendView;
import com.zalnonia.passenger.hitch.widget.HitchSlideToAcceptView;

public class HitchBidActivity_ViewBinding extends AMapActivity_ViewBinding {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private HitchBidActivity target;

  /**
   * Kept only so unbind can detach the click listener from each of these five views, since each
   * listener holds the activity.
   */
  private View toolBarBackView;
  private View backView;
  private View fullScreenView;
  private View closeFacebookView;
  private View connectFacebookView;

  /**
   * Convenience form that binds against the window's decor view, so every id is searched in the
   * whole window of the activity.
   */
  public HitchBidActivity_ViewBinding(HitchBidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HitchBidActivity_ViewBinding(final HitchBidActivity target, View source) {
    // The superclass binds first, so its fields are set before any lookup in this class. A failure
    // there stops binding before this class sets anything.
    super(target, source);

    this.target = target;

    // Each required lookup fails with an error that includes the quoted description when the id is
    // absent from source or the view cannot be cast to the given class.
    target.mPickUpTextView = Utils.findRequiredViewAsType(source, R.id.tv_pick_up, "field 'mPickUpTextView'", TextView.class);
    target.mDropOffTextView = Utils.findRequiredViewAsType(source, R.id.tv_drop_off, "field 'mDropOffTextView'", TextView.class);
    target.mPickUpDistanceTextView = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_distance, "field 'mPickUpDistanceTextView'", TextView.class);
    target.mDropOffDistanceTextView = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_distance, "field 'mDropOffDistanceTextView'", TextView.class);
    target.mPickUpScrollView = Utils.findRequiredViewAsType(source, R.id.sv_pick_up, "field 'mPickUpScrollView'", HorizontalScrollView.class);
    target.mDropOffScrollView = Utils.findRequiredViewAsType(source, R.id.sv_drop_off, "field 'mDropOffScrollView'", HorizontalScrollView.class);
    target.mNoteTextView = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mNoteTextView'", TextView.class);

    target.mPriceCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.tv_price_currency, "field 'mPriceCurrencyTextView'", TextView.class);
    target.mPromoInfoTextView = Utils.findRequiredViewAsType(source, R.id.tv_promo_info, "field 'mPromoInfoTextView'", TextView.class);

    target.mPassengerCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_passenger_count, "field 'mPassengerCountTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTextView'", TextView.class);

    target.mHitchMutualFriendView = Utils.findRequiredViewAsType(source, R.id.hitch_mutual_friends_view, "field 'mHitchMutualFriendView'", HitchMutualFriendView.class);

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mPassengerInfoLayout = Utils.findRequiredViewAsType(source, R.id.kitMessengerLayoutContainer, "field 'mPassengerInfoLayout'", FrameLayout.class);
    target.mPassengerNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'mPassengerNameTextView'", TextView.class);
    target.mRidesAndInfoTextView = Utils.findRequiredViewAsType(source, R.id.tv_rides_and_info, "field 'mRidesAndInfoTextView'", TextView.class);
    // The toolbar back image is looked up as a plain View first, so the same reference can be cast
    // into the field and also given the listener. The description names both the field and the
    // method it triggers.
    toolBarBackView = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'mToolBarBackImageView' and method 'onBackButtonClick'");
    target.mToolBarBackImageView = Utils.castView(toolBarBackView,
        R.id.iv_toolbar_back, "field 'mToolBarBackImageView'", ImageView.class);
    // The debouncing listener drops clicks that arrive before the previous click's re-enable has
    // run on the view's message queue, so a burst of taps reaches onBackButtonClick only once.
    toolBarBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackButtonClick();
      }
    });
    target.mChatImageView = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'mChatImageView'", ImageView.class);
    target.mPayMethodImageView = Utils.findRequiredViewAsType(source, R.id.iv_pay_method, "field 'mPayMethodImageView'", ImageView.class);
    // A second back image, iv_back, is wired to the same onBackButtonClick, so both back controls
    // behave the same way.
    backView = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackImageView' and method 'onBackButtonClick'");
    target.mBackImageView = Utils.castView(backView,
        R.id.iv_back, "field 'mBackImageView'", ImageView.class);
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackButtonClick();
      }
    });

    target.mPassengerAvatarImageView = Utils.findRequiredViewAsType(source, R.id.iv_passenger_avatar, "field 'mPassengerAvatarImageView'", ImageView.class);
    // The mask is bound as a plain View with no cast, so a view of any type under tv_mask is
    // accepted.
    target.mMaskView = Utils.findRequiredView(source, R.id.tv_mask, "field 'mMaskView'");
    target.mTipsTextView = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTextView'", TextView.class);
    target.mAcceptView = Utils.findRequiredViewAsType(source, R.id.accept_view, "field 'mAcceptView'", HitchSlideToAcceptView.class);
    // The full-screen image follows the same find, cast and listen steps as the back images, and
    // calls onFullScreenClick.
    fullScreenView = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'mFullScreenImageView' and method 'onFullScreenClick'");
    target.mFullScreenImageView = Utils.castView(fullScreenView,
        R.id.iv_full_screen, "field 'mFullScreenImageView'", ImageView.class);
    fullScreenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFullScreenClick();
      }
    });
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottomLayout'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sv_body, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mConnectFacebookLayout = Utils.findRequiredViewAsType(source, R.id.layout_connect_facebook, "field 'mConnectFacebookLayout'", RelativeLayout.class);
    // The close and connect images of the Facebook prompt call onCloseFacebookConnect and
    // onConnectFacebookClick on the activity.
    closeFacebookView = Utils.findRequiredView(source, R.id.iv_close_connect_facebook, "field 'mCloseConnectFacebookImageView' and method 'onCloseFacebookConnect'");
    target.mCloseConnectFacebookImageView = Utils.castView(closeFacebookView,
        R.id.iv_close_connect_facebook, "field 'mCloseConnectFacebookImageView'", ImageView.class);
    closeFacebookView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseFacebookConnect();
      }
    });
    connectFacebookView = Utils.findRequiredView(source, R.id.iv_connect_facebook, "field 'mConnectFacebookImageView' and method 'onConnectFacebookClick'");
    target.mConnectFacebookImageView = Utils.castView(connectFacebookView,
        R.id.iv_connect_facebook, "field 'mConnectFacebookImageView'", ImageView.class);
    connectFacebookView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onConnectFacebookClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before any field, so a second call throws IllegalStateException at once
    // instead of clearing an activity that was already released.
    HitchBidActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every view field set in the constructor is reset to null, so the activity keeps no
    // references to its old views.
    target.mPickUpTextView = null;
    target.mDropOffTextView = null;
    target.mPickUpDistanceTextView = null;
    target.mDropOffDistanceTextView = null;
    target.mPickUpScrollView = null;
    target.mDropOffScrollView = null;
    target.mNoteTextView = null;

    target.mPriceCurrencyTextView = null;
    target.mPromoInfoTextView = null;

    target.mPassengerCountTextView = null;
    target.mTimeTextView = null;

    target.mHitchMutualFriendView = null;

    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mPassengerInfoLayout = null;
    target.mPassengerNameTextView = null;
    target.mRidesAndInfoTextView = null;
    target.mToolBarBackImageView = null;
    target.mChatImageView = null;
    target.mPayMethodImageView = null;
    target.mBackImageView = null;
    target.mPassengerAvatarImageView = null;
    target.mMaskView = null;
    target.mTipsTextView = null;
    target.mAcceptView = null;
    target.mFullScreenImageView = null;
    target.mBottomLayout = null;

    target.mNestedScrollView = null;

    target.mConnectFacebookLayout = null;
    target.mCloseConnectFacebookImageView = null;
    target.mConnectFacebookImageView = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captured
    // the activity. The fields are then nulled so the binding itself lets go of the views.
    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
    backView.setOnClickListener(null);
    backView = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    closeFacebookView.setOnClickListener(null);
    closeFacebookView = null;
    connectFacebookView.setOnClickListener(null);
    connectFacebookView = null;

    // The superclass unbinds last, the reverse of the constructor, where it binds first.
    super.unbind();
  }
}
