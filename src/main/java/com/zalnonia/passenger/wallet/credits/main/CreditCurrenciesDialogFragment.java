/*
 * Shows all balances of a Credit in a title-less dialog list. show20 wraps the Credit with
 * Parceler into the fragment arguments and adds the fragment, and onCreateDialog unwraps it to
 * build the list adapter. A host activity implementing Callback is captured in onAttach and told
 * in onDismiss, whichever way the dialog is closed.
 */
package com.zalnonia.passenger.wallet.credits.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.credit.Credit;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;

import org.parceler.Parcels;

public class CreditCurrenciesDialogFragment extends ASafeDialogFragment implements View.OnClickListener {

    private static final String TAG = CreditCurrenciesDialogFragment.class.getSimpleName();
    /**
     * Null when the host does not implement Callback, in which case dismissals go unreported.
     */
    private Callback listener;

    interface Callback {
        void onCurrenciesDismissed();
    }

    public static void show20(FragmentManager fm, Credit credit) {
        CreditCurrenciesDialogFragment fragment = CreditCurrenciesDialogFragment.newInstance(credit);

        FragmentTransaction ft = fm.beginTransaction();
        ft.add(fragment, TAG);
        // Allowing state loss lets this run after the host saved its state without throwing, at
        // the cost that the add may be lost if that state is restored.
        ft.commitAllowingStateLoss();
    }

    private static CreditCurrenciesDialogFragment newInstance(Credit credit) {
        CreditCurrenciesDialogFragment fragment = new CreditCurrenciesDialogFragment();

        Bundle args = new Bundle();
        // Parcels.wrap turns the Credit into a Parcelable so it fits in the Bundle and survives
        // recreation.
        args.putParcelable("credit", Parcels.wrap(credit));
        fragment.setArguments(args);

        return fragment;
    }

    // region Dialog Fragment Lifecycle
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_currencies);

        // Arguments are read without a null check; newInstance always sets them, and a restored
        // fragment keeps them.
        Bundle args = getArguments();

        Credit credit = Parcels.unwrap(args.getParcelable("credit"));

        final RecyclerView listRv = (RecyclerView) dialog.findViewById(R.id.currencies_list_rv);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listRv.setLayoutManager(mLinearLayoutManager);
        listRv.setAdapter(new CreditListAdapter(credit.getBalanceList(), SDKLocationProvider.getInstance()));

        dialog.findViewById(R.id.close_currencies).setOnClickListener(this);

        return dialog;
    }
    // endregion

    // region View.OnClickListener
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_currencies:
                // The close analytics event is tracked only for the close button; other dismissals
                // skip it, though onDismiss still fires.
                GeneralAnalytics.trackClose();
                dismiss();
        }
    }
    // endregion

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            listener = (Callback) context;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss runs first, then the host is told so it can restore its analytics state.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onCurrenciesDismissed();
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return "CREDITS_CURRENCIES";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }
}
