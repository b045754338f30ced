/*
 * Dialog that lists customer-support phone numbers grouped by country and dials the one a user
 * taps. onCreate injects the presenter and location provider, and onCreateView inflates the list
 * with a visible loading label. onActivityCreated then asks the presenter for numbers, using the
 * stored membership and the provider's country code, and registers the presenter on the EventBus
 * until onDestroy. The presenter answers through the IView methods: a country list fills an
 * expandable list whose first group starts open, or a failure alert replaces this dialog.
 */
package com.zalnonia.passenger.support;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.model.features.SupportCall.CountrySupportCall;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.support.CustomerSupportModule;
import com.zalnonia.passenger.utils.SupportUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CustomerSupportFragment extends ASafeDialogFragment implements CustomerSupportContract.IView {

    private static final String TAG = CustomerSupportFragment.class.getSimpleName();

    private ExpandableListView mExpListView;

    @Inject
    CustomerSupportContract.IPresenter mIPresenter;
    @Inject
    SDKLocationProvider mSDKLocationProvider;

    private TextView mtvLoading;

    @Override
    protected String getAnalyticsScreenName() {
        return "";
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's title bar; the 0 keeps the default theme for that style.
        setStyle(STYLE_NO_TITLE, 0);
        // Injection happens here, before onActivityCreated, which is the first place that reads
        // mIPresenter and mSDKLocationProvider.
        setupDependencyInjection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View customerSupportView = inflater.inflate(R.layout.fragment_support_call, null);

        mExpListView = (ExpandableListView) customerSupportView.findViewById(R.id.lv_customersupport_list);
        mtvLoading = (TextView) customerSupportView.findViewById(R.id.tv_customersupport_loading);
        // The loading label starts visible and stays until the presenter calls hideMtvLoading.
        mtvLoading.setVisibility(View.VISIBLE);
        return customerSupportView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The request uses the membership held in PassengerStorage and the country code currently
        // reported by the location provider.
        mIPresenter.getSupportPhoneNumber(getContext(),PassengerStorage.getInstance()
                                                                       .getMembership(),mSDKLocationProvider.getCountryCode());
        // Registering the presenter lets it receive EventBus events while this dialog exists;
        // onDestroy removes it again.
        EventBus.register(mIPresenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onActivityCreated, so the presenter no longer receives
        // events after this dialog is destroyed.
        EventBus.unregister(mIPresenter);
    }

    @Override
    public void hideMtvLoading() {
        mtvLoading.setVisibility(View.GONE);
    }

    @Override
    public void displayAlertDialog() {
        // Builds the alert on the hosting activity rather than on this dialog, so it stays on
        // screen after dismiss() closes the support dialog below.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.label_voice_call_care);
        builder.setMessage(R.string.label_customer_support_res_failed);
        builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        dismiss();
    }

    @Override
    public void displayCSDialog(List<Map<String, CountrySupportCall>> mCSCountryList) {
        // An empty list leaves the list view without an adapter. Any exception while wiring the
        // adapter or listeners is logged instead of propagated.
        if (!mCSCountryList.isEmpty()) {
            try {
                final CustomerServiceExpAdapter adapter = new CustomerServiceExpAdapter(getActivity(), mCSCountryList);
                mExpListView.setAdapter(adapter);
                // Opens the first group without animation. This is safe only because the list was
                // just checked to be non-empty.
                mExpListView.expandGroup(0, false);
                mExpListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        return true;
                    }
                });
                // Listview on child click listener
                mExpListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                    @Override
                    public boolean onChildClick(ExpandableListView expListView, View v, int groupPosition,
                                                int childPosition, long id) {
                        // Uses the value of the first non-empty key in the tapped city map as the
                        // number. If no key is non-empty, the empty string is passed on to
                        // SupportUtils.dialNumberIfPresent.
                        String number = "";
                        for (String item : adapter.getChild(groupPosition, childPosition).keySet()) {
                            if (!TextUtils.isEmpty(item)) {
                                number = adapter.getChild(groupPosition, childPosition).get(item);
                                break;
                            }
                        }
                        SupportUtils.dialNumberIfPresent(getActivity(), number);
                        return true;
                    }
                });
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    private void setupDependencyInjection() {
        PassengerApplication.from(getContext()).getComponent()
                            .createCustomerSupportComponent(new CustomerSupportModule(this))
                            .inject(this);
    }
}
