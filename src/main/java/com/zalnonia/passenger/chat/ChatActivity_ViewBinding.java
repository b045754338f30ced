/*
 * Connects the five @BindView fields of ChatActivity to views in its layout and can clear them
 * again. The one-argument constructor looks the views up under the activity window's decor view.
 */
package com.zalnonia.passenger.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.R;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has the wrong type, naming the field
        // in the message.
        target.mUserInputText = Utils.findRequiredViewAsType(source, R.id.user_input_text, "field 'mUserInputText'", EditText.class);
        target.mSendBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'mSendBtn'", ImageButton.class);
        target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tex_collapsed_name, "field 'mTvDriverName'", TextView.class);
        target.mTvDriverPlateNumber = Utils.findRequiredViewAsType(source, R.id.tex_collapsed_plate_number, "field 'mTvDriverPlateNumber'", TextView.class);
        target.mImageDriverPhoto = Utils.findRequiredViewAsType(source, R.id.riv_collapsed_driver_image, "field 'mImageDriverPhoto'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind throws IllegalStateException instead of
        // clearing again.
        this.target = null;
        target.mUserInputText = null;
        target.mSendBtn = null;
        target.mTvDriverName = null;
        target.mTvDriverPlateNumber = null;
        target.mImageDriverPhoto = null;
    }
}
