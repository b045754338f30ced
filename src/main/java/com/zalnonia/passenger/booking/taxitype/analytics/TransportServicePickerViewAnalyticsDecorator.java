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
    public void showSwitchPageLabel(String label, int direction) {
        // A positive direction is tracked as more service types, and zero or negative as
        // primary. Tracking always runs before the wrapped view shows the label.
        if (direction > 0) {
            analytics.trackMoreServiceTypes();
        } else {
            analytics.trackPrimaryServiceTypes();
        }

        view.showSwitchPageLabel(label, direction);
    }
}
