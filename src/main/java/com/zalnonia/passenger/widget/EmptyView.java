/*
 * Placeholder view that switches between a loading indicator and a content area holding an
 * optional image and a message. Three styled attributes, read by index, set its first state, and
 * setLoading, setMessage and setImage later change it by the same rules.
 */
package com.zalnonia.passenger.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnonia.passenger.R;

public class EmptyView extends FrameLayout {

    @BindView(R.id.loader_loading_data) ContentLoadingProgressBar mLoaderView;
    @BindView(R.id.scrollview) View mContentView;
    @BindView(R.id.view_empty) ImageView mImageView;
    @BindView(R.id.txt_message) TextView mTxtMessage;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.component_empty_view, this, true);
        // Binding must come after the inflate, because the bound views are children of the
        // inflated layout.
        ButterKnife.bind(this);


        // Attributes are read by index: 0 is the loading flag (default false), 1 is the message,
        // and 2 is an image resource, where 0 means none.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);

        boolean isLoading = a.getBoolean(0, false);

        mLoaderView.setVisibility(isLoading ? VISIBLE : GONE);
        mContentView.setVisibility(isLoading ? GONE : VISIBLE);

        String text = a.getString(1);
        // A null or empty message is shown as empty text.
        mTxtMessage.setText(TextUtils.isEmpty(text)? "" : text);

        int image = a.getResourceId(2, 0);
        if(image != 0) {
            mImageView.setImageResource(image);
            mImageView.setVisibility(VISIBLE);
        }
        else{
            mImageView.setVisibility(GONE);
        }

        // Returns the TypedArray to the framework's pool; it must not be read after this.
        a.recycle();

    }

    public void setLoading(boolean isLoading){
        mLoaderView.setVisibility(isLoading ? VISIBLE : GONE);
        mContentView.setVisibility(isLoading ? GONE : VISIBLE);
    }

    public void setMessage(String message){
        mTxtMessage.setText(TextUtils.isEmpty(message)? "" : message);
    }
    public void setImage(int image){
        if(image != 0) {
            mImageView.setImageResource(image);
            mImageView.setVisibility(VISIBLE);
        }
        else{
            mImageView.setVisibility(GONE);
        }
    }



}
