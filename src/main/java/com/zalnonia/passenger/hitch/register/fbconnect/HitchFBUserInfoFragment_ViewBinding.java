/*
 * Links the fragment's annotated view fields and click handlers to views from the inflated layout,
 * and undoes this in unbind(). Each lookup fails when an id is absent or the view has the wrong
 * type, naming the field in its message. The four click views are kept so unbind() can remove
 * their listeners. The avatar image and its badge both route to onHeaderEditClick.
 */
package com.zalnonia.passenger.hitch.register.fbconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.R;

public class HitchFBUserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), so a second unbind() throws IllegalStateException.
   */
  private HitchFBUserInfoFragment target;

  private View femaleClickView;

  private View maleClickView;

  private View avatarClickView;

  private View editAvatarClickView;

  public HitchFBUserInfoFragment_ViewBinding(final HitchFBUserInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mAvatarTip = Utils.findRequiredViewAsType(source, R.id.grabhitch_user_info_avatar_tip, "field 'mAvatarTip'", TextView.class);
    // One lookup serves both the field and the click listener, so the female button's id is bound
    // once.
    view = Utils.findRequiredView(source, R.id.grabhitch_user_info_female, "field 'mFemaleTextView' and method 'onFemaleClick'");
    target.mFemaleTextView = Utils.castView(view, R.id.grabhitch_user_info_female, "field 'mFemaleTextView'", TextView.class);
    femaleClickView = view;
    // A debounced listener, so a fast double tap does not run onFemaleClick() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFemaleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.grabhitch_user_info_male, "field 'mMaleTextView' and method 'onMaleClick'");
    target.mMaleTextView = Utils.castView(view, R.id.grabhitch_user_info_male, "field 'mMaleTextView'", TextView.class);
    maleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMaleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.grabhitch_user_info_avatar_image, "field 'mAvatarImageView' and method 'onHeaderEditClick'");
    target.mAvatarImageView = Utils.castView(view, R.id.grabhitch_user_info_avatar_image, "field 'mAvatarImageView'", RoundedImageView.class);
    avatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderEditClick();
      }
    });
    // Uses the same handler as the avatar image, so tapping either opens the photo dialog.
    view = Utils.findRequiredView(source, R.id.grabhitch_user_info_avatar_upload_image, "field 'mEditAvatarImageView' and method 'onHeaderEditClick'");
    target.mEditAvatarImageView = Utils.castView(view, R.id.grabhitch_user_info_avatar_upload_image, "field 'mEditAvatarImageView'", ImageView.class);
    editAvatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields below can still be reset
    // while a repeat call already sees null.
    HitchFBUserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarTip = null;
    target.mFemaleTextView = null;
    target.mMaleTextView = null;
    target.mAvatarImageView = null;
    target.mEditAvatarImageView = null;

    // Removing listeners keeps later taps from reaching a fragment whose view fields are now null.
    femaleClickView.setOnClickListener(null);
    femaleClickView = null;
    maleClickView.setOnClickListener(null);
    maleClickView = null;
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    editAvatarClickView.setOnClickListener(null);
    editAvatarClickView = null;
  }
}
