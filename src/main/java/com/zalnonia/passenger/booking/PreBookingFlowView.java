package com.zalnonia.passenger.booking;

import com.zalnonia.passenger.booking.ftue.IFtueView;
import com.zalnonia.passenger.booking.view.IHomeView;
import com.zalnonia.passenger.booking.view.ISupplyPoolingView;
import com.zalnonia.passenger.topNav.TopNavMenuHolderView;
import com.zalnonia.passenger.wallet.decline.ProcessFailedPaymentContract;

/**
 * Combines the view contracts used by the pre-booking flow.
 */
public interface PreBookingFlowView extends IFtueView, IHomeView, ISupplyPoolingView, TopNavMenuHolderView,
    ProcessFailedPaymentContract.View {

}
