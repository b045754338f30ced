/*
 * Footer for a paging list that shows one of three states: a loading spinner, a try-again button
 * or a no-more-data message. Each show method makes only its own view visible and hides the other
 * two, and hideAll hides all three. The layout is inflated and bound in the constructor, so the
 * methods work right after construction. A try-again tap is forwarded to the listener if one is
 * set.
 */
package com.zalnonia.passenger.hitch.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.R;

public class HitchRefreshFooterView extends FrameLayout {

    @SuppressWarnings("unused")
    @BindView(R.id.refresh_progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.tryagain_button)
    TextView mTryAgainTextView;
    @SuppressWarnings("unused")
    @BindView(R.id.no_more_textview)
    TextView mNoMoreDataTextView;

    private HitchRefreshFooterViewListener listener;

    public HitchRefreshFooterView(Context context) {
        super(context);
        init();
    }

    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.hitch_refresh_footer_view, this, true);
        ButterKnife.bind(this);

        // Full width, with the height wrapping the content.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
    }

    public void hideAll() {
        mProgressBar.setVisibility(View.GONE);
        mTryAgainTextView.setVisibility(View.GONE);
        mNoMoreDataTextView.setVisibility(View.GONE);
    }

    public void showTryAgain() {
        mProgressBar.setVisibility(View.GONE);
        mTryAgainTextView.setVisibility(View.VISIBLE);
        mNoMoreDataTextView.setVisibility(View.GONE);
    }

    public void showNoMoreData() {
        mProgressBar.setVisibility(View.GONE);
        mTryAgainTextView.setVisibility(View.GONE);
        mNoMoreDataTextView.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTryAgainTextView.setVisibility(View.GONE);
        mNoMoreDataTextView.setVisibility(View.GONE);
    }

    public boolean isShowingNoMoreData() {
        // The null check returns false instead of throwing once the bindings have been cleared.
        return mNoMoreDataTextView != null && mNoMoreDataTextView.getVisibility() == View.VISIBLE;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tryagain_button)
    public void onTryAgainClick() {
        // Without a listener the tap is ignored.
        if (listener != null) {
            listener.onTryAgain();
        }
    }

    public void setListener(HitchRefreshFooterViewListener listener) {
        this.listener = listener;
    }

    public interface HitchRefreshFooterViewListener {
        void onTryAgain();
    }
}
