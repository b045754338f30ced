package com.zalnonia.passenger.booking.taxitype.analytics;

import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.zalnonia.passenger.booking.taxitype.ITransportServicePickerView;

public class TransportServicePickerViewAnalyticsDecorator implements ITransportServicePickerView {

    ITransportServicePickerView view;
    NewNavigationAnalytics analytics;

    public TransportServicePickerViewAnalyticsDecorator(NewNavigationAnalytics analytics,
                                                        ITransportServicePickerView view) {
        this.analytics = analytics;
        this.view = view;
    }

    @Override
    public void showServiceError(String errorMessage, int errorDescription) {
        // A positive errorDescription is tracked as more service types, and zero or negative as
        // primary. Tracking always runs before the wrapped view shows the error.
        if (errorDescription > 0) {
            analytics.trackMoreServiceTypes();
        } else {
            analytics.trackPrimaryServiceTypes();
        }

        view.showServiceError(errorMessage, errorDescription);
    }
}
