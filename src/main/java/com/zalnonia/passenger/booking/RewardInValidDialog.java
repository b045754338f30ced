/*
 * A dialog that shows an error message for a reward or promo that cannot be used. It offers
 * buttons to view the terms or to book without it. The message and an IS_PROMO flag come in
 * through arguments and choose the text and the button label. Button choices go to the host
 * activity when it implements CallBack, and that link is dropped on detach.
 */
package com.zalnonia.passenger.booking;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.rest.model.rewards.Reward;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;

public class RewardInValidDialog extends ASafeDialogFragment {

    /**
     * Null when the host does not implement CallBack, in which case the buttons only dismiss the
     * dialog.
     */
    private CallBack callBack;

    public interface CallBack {
        void onRewardDialogClosed();

        void onTermsClicked();

        void onBookWithoutPromo();
    }

    @BindView(R.id.reward_error_message)
    TextView mTextView;

    /**
     * With no reward, IS_PROMO is never set, and getBoolean then returns false, so the button
     * reads "book without reward".
     */
    public static Bundle createArguments(String errorMessage, Reward reward) {
        Bundle bundle = createArguments(errorMessage);
        if (reward != null) {
            bundle.putBoolean("IS_PROMO", reward.isPromo());
        }
        return bundle;
    }

    public static Bundle createArguments(String errorMessage) {
        Bundle bundle = new Bundle();
        bundle.putString("ERROR_MSG", errorMessage);
        return bundle;
    }

    /**
     * An earlier dialog with the same tag is removed before the new one is shown under that tag.
     */
    public static void show(FragmentManager fm, Bundle data) {
        Fragment fragment = fm.findFragmentByTag("RewardInValidDialog");
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commit();
        }
        RewardInValidDialog frag = new RewardInValidDialog();
        frag.setArguments(data);
        frag.show(fm, "RewardInValidDialog");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof CallBack) {
            callBack = (CallBack) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because the dialog is built after this and reads it then.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reward_not_valid, container, false);
        ButterKnife.bind(this, view);

        // Requires arguments made by createArguments. A missing ERROR_MSG simply shows empty text.
        mTextView.setText(getArguments().getString("ERROR_MSG"));
        Button maybeLater = ButterKnife.findById(view, R.id.book_without_promo);
        maybeLater.setText(getArguments().getBoolean("IS_PROMO") ? R.string.book_without_promo : R.string.book_without_reward);
        return view;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @OnClick(R.id.view_terms_and_conditions)
    void onViewTAndCClick() {
        // The dialog is dismissed first, then the host is told which action to take.
        dismiss();
        if (callBack != null) {
            callBack.onTermsClicked();
        }
    }

    @OnClick(R.id.book_without_promo)
    void onBookWithoutPromoClick() {
        dismiss();
        if (callBack != null) {
            callBack.onBookWithoutPromo();
            // Booking without the promo also reports the dialog closed. The terms action reports
            // only the terms click.
            callBack.onRewardDialogClosed();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared here so no callback reaches an activity this dialog is no longer attached to.
        callBack = null;
    }

}
