package com.zalnonia.passenger.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds five views of ChatActivity to its fields. unbind nulls them and may be called only once.
 */
public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    public ChatActivity_ViewBinding(ChatActivity target) {
        // Uses the window's decor view as the root for finding the views.
        this(target, target.getWindow().getDecorView());
    }

    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;
        target.mUserInputText = Utils.findRequiredViewAsType(source, 2131755315, "field 'mUserInputText'", EditText.class);
        target.mSendBtn = Utils.findRequiredViewAsType(source, 2131755316, "field 'mSendBtn'", ImageButton.class);
        target.mTvDriverName = Utils.findRequiredViewAsType(source, 2131755310, "field 'mTvDriverName'", TextView.class);
        target.mTvDriverPlateNumber = Utils.findRequiredViewAsType(source, 2131755311, "field 'mTvDriverPlateNumber'", TextView.class);
        target.mImageDriverPhoto = Utils.findRequiredViewAsType(source, 2131755309, "field 'mImageDriverPhoto'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // A second unbind lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated call is caught by the check above.
        this.target = null;
        target.mUserInputText = null;
        target.mSendBtn = null;
        target.mTvDriverName = null;
        target.mTvDriverPlateNumber = null;
        target.mImageDriverPhoto = null;
    }
}
