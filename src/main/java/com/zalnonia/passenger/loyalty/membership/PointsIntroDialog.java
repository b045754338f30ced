/*
 * Shows an informational points dialog with a close control and a learn-more button. showDialog
 * removes any fragment found under TAG and adds a fresh instance in the same transaction, so a
 * repeat call replaces the earlier dialog. onAttach keeps the host as Callback when it implements
 * that interface. Learn-more forwards to the host and records a tier details analytics event.
 * Close records a back event and dismisses.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.loyalty.MembershipAnalytics;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;

public class PointsIntroDialog extends ASafeDialogFragment
{
    private static final String TAG = PointsIntroDialog.class.getSimpleName();
    private Callback callback;

    public static PointsIntroDialog showDialog(FragmentManager manager)
    {
        PointsIntroDialog dialog = new PointsIntroDialog();
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(TAG);
        if (prev != null)
        {
            ft.remove(prev);
        }
        ft.add(dialog, TAG);
        // Allowing state loss keeps this from throwing when called after the host saved its state,
        // at the cost that the change can be lost on restore.
        ft.commitAllowingStateLoss();

        return dialog;
    }

    @Override public void onAttach(Context activity)
    {
        super.onAttach(activity);
        // A host that does not implement Callback leaves callback null, and learn-more then only
        // records analytics.
        if (activity instanceof Callback)
        {
            callback = (Callback) activity;
        }
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState)
    {

        final Dialog dialog = new Dialog(getActivity());
        // requestFeature has to come before setContentView, which Android rejects otherwise.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_points_intro);

        // Binding against the dialog attaches the click handlers to views in its content layout,
        // which must contain tv_close and btn_learn_more.
        ButterKnife.bind(this, dialog);

        return dialog;
    }

    @Override protected String getAnalyticsScreenName()
    {
        return "";
    }

    /**
     * onClickLearnMore also passes this state name to the tier details analytics call.
     */
    @Override protected String getAnalyticsStateName()
    {
        return "GRABREWARDS_REDEEMABLE_POINTS_INFO";
    }

    @OnClick(R.id.tv_close)
    public void onClickClose()
    {
        GeneralAnalytics.trackBack();
        dismiss();
    }

    @OnClick(R.id.btn_learn_more)
    public void onClickLearnMore()
    {
        if (callback != null)
        {
            callback.onLearnMoreClicked();
        }
        MembershipAnalytics.trackRewardTierDetails(getAnalyticsStateName());
    }

    @Override protected Object getEventListener()
    {
        return null;
    }

    public interface Callback
    {
        void onLearnMoreClicked();
    }
}
