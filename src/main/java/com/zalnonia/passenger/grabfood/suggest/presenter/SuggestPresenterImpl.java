/*
 * Turns the suggestion form into a support ticket. It checks the view and the name, shows
 * progress, builds tags and a one-line description, and calls createSuggestionTicket. The view is
 * held weakly, and each callback reads it again, so a view that has been collected is skipped
 * rather than updated. The progress dialog is hidden in both the success and the failure callback
 * before the result is reported.
 */
package com.zalnonia.passenger.grabfood.suggest.presenter;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.grabfood.suggest.MallSuggestContract;
import com.zalnonia.passenger.services.zendesk.ZendeskAPI;
import com.zalnonia.passenger.services.zendesk.callback.IZendeskCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SuggestPresenterImpl implements MallSuggestContract.IPresenter {

    private SDKLocationProvider locationProvider;
    private PassengerStorage passengerStorage;
    private ZendeskAPI zendeskAPI;
    /**
     * A weak reference does not keep the view reachable while a ticket request is pending.
     */
    private WeakReference<MallSuggestContract.IView> viewRef;

    public SuggestPresenterImpl(MallSuggestContract.IView view, SDKLocationProvider locationProvider, PassengerStorage passengerStorage, ZendeskAPI zendeskAPI) {
        this.viewRef = new WeakReference<>(view);
        this.locationProvider = locationProvider;
        this.passengerStorage = passengerStorage;
        this.zendeskAPI = zendeskAPI;
    }

    @Override
    public void submitSuggestion(String email, String name, String address, String phone, boolean workHere) {
        MallSuggestContract.IView view = viewRef.get();
        // A collected view or an empty name ends the call here, with no progress shown and no
        // ticket created.
        if (view == null || name.length() == 0) return;

        view.setProgressVisible(true);

        // Zendesk Content
        String passengerName = passengerStorage.getName();
        String passengerEmail = passengerStorage.getEmail();

        // Tags
        List<String> tags = new ArrayList<>();

        String countryCode = locationProvider.getCountryCode();
        tags.add("suggestion");
        tags.add("Android");
        // Tags are always suggestion, Android and the location provider's country code, in that
        // order.
        tags.add(countryCode);

        // Example: name Cafe, address Main St, phone 123 and workHere true give Name of business -
        // Cafe, Address - Main St, Phone no. - 123, Work here - Yes.
        String suggestDescription = "Name of business - " + name + ", "
                + "Address - " + address + ", "
                + "Phone no. - " + phone + ", "
                + "Work here - " + (workHere ? "Yes" : "No");

        // Create ticket
        zendeskAPI.createSuggestionTicket(passengerName, passengerEmail, email, suggestDescription,
                tags, new IZendeskCallback() {
                    @Override
                    public void onZendeskSuccess() {
                        // Reads the reference again rather than using the outer view, which may
                        // have been collected by the time the ticket call completes.
                        MallSuggestContract.IView view = viewRef.get();
                        if (view != null) {
                            view.setProgressVisible(false);
                            view.showSuggestionSuccess();
                        }
                    }

                    @Override
                    public void onZendeskFailed() {
                        MallSuggestContract.IView view = viewRef.get();
                        if (view != null) {
                            view.setProgressVisible(false);
                            view.showSuggestionFailure();
                        }
                    }
                });
    }
}
