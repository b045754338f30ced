/*
 * Holds the view given at construction and builds a SuggestPresenterImpl from it plus location,
 * storage and ZendeskAPI dependencies, which arrive as arguments rather than being looked up here.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.grabfood.suggest.MallSuggestContract;
import com.zalnonia.passenger.grabfood.suggest.presenter.SuggestPresenterImpl;
import com.zalnonia.passenger.services.zendesk.ZendeskAPI;

public class MallSuggestModule {

    private MallSuggestContract.IView view;

    public MallSuggestModule(MallSuggestContract.IView view) {
        this.view = view;
    }

    /**
     * Creates a new ZendeskAPI on every call; nothing is cached, so each caller that asks twice
     * gets two instances.
     */
    public ZendeskAPI provideZendeskAPI() {
        return new ZendeskAPI();
    }

    public MallSuggestContract.IPresenter providePresenter(SDKLocationProvider SDKLocationProvider,
                                                     PassengerStorage passengerStorage,
                                                     ZendeskAPI zendeskAPI) {
        return new SuggestPresenterImpl(view, SDKLocationProvider, passengerStorage, zendeskAPI);
    }
}
