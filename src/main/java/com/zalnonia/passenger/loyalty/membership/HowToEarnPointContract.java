/*
 * Pairs the screen's view interface, used for messages, rate text, the multiplier table and the
 * loading and content states, with a presenter whose single start call begins the work.
 */
package com.zalnonia.passenger.loyalty.membership;

import com.solrazo.passenger.model.rewards.ServicePointEarnRate;

import java.util.List;

public interface HowToEarnPointContract {

    interface View {

        void showMessage(final String msg);

        void showContextText(String rateDisplay, String serverSpecifiedCurrencyUnit);

        void showMultipliers(List<String> serviceNames, List<ServicePointEarnRate> serviceRates);

        void setContentVisible(boolean visible);

        void setLoadingVisible(boolean visible);
    }

    interface Presenter {

        void start();
    }
}
