/*
 * Shows one advance booking as a list row: its date, currency and fare, pickup and drop-off
 * addresses with an optional stop, and a work or personal expense label. bind stores the booking
 * so a later tap on the row can act on it. A booking in the PICKING_UP or DROPPING_OFF state
 * closes the hosting activity; any other state opens the booking's details screen and sends an
 * analytics event.
 */
package com.zalnonia.passenger.schedule.advanced;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.profile.BookingDetailsActivity;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.widget.PickupDropoffWidget;

public class AdvancedBookingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	private final TextView dateView;
	private final TextView currencyView;
	private final TextView priceView;
	private final TextView expenseTagView;
	/**
	 * Assigned only in the constructor, like the other views, which are looked up once per holder
	 * and reused across bind calls.
	 */
	private PickupDropoffWidget pickupDropoffWidget;
	private Booking booking;

	public AdvancedBookingViewHolder(View itemView) {
		super(itemView);

		dateView = (TextView) itemView.findViewById(R.id.textview_date);
		pickupDropoffWidget = (PickupDropoffWidget) itemView.findViewById(R.id.pickup_dropoff_widget);
		currencyView = (TextView) itemView.findViewById(R.id.textview_currency);
		priceView = (TextView) itemView.findViewById(R.id.textview_price);
		expenseTagView = (TextView) itemView.findViewById(R.id.textview_expense_tag);

		// Only this row layout gets the click listener, which is why onClick handles just its id.
		View itemRowLayout = itemView.findViewById(R.id.layout_historyrow);
		itemRowLayout.setOnClickListener(this);
	}

	public void bind(Booking booking) {
		this.booking = booking;

		dateView.setText(DateTimeUtils.formatDateTimeSpaced(booking.getDateTime()));

		currencyView.setText(booking.getCurrencySymbol());
		priceView.setText(SupportUtils.getFareText(booking));

		// Without a drop-off, the row shows the no-destination string instead of an address.
		String destination = booking.getDropOff() == null ? pickupDropoffWidget.getContext().getResources()
		                                                                       .getString(R.string.str_no_destination) : booking.getDropOff()
		                                                                                                                        .getAddress();

		// The stop is the POI at index 1 of the multi drop-off, or null when there is none;
		// getMultiDropOff and getPickUp must not return null here.
		String stop = booking.getMultiDropOff().getPoi(1) == null ? null : booking.getMultiDropOff().getPoi(1)
		                                                                          .getAddress();

		pickupDropoffWidget.setPickupDropoffLocalized(
				booking.getPickUp().getAddress(),
				destination,
				stop);

		// Only an exact "BUSINESS" tag shows the work label; any other value, null included, shows
		// personal.
		if (TextUtils.equals(booking.getExpenseTag(), "BUSINESS")) {
			expenseTagView.setText(itemView.getResources().getString(R.string.str_expense_work));
		} else {
			expenseTagView.setText(itemView.getResources().getString(R.string.str_expense_personal));
		}
	}

	@Override
	public void onClick(View v) {
		final Context context = v.getContext();
		// A tap before the first bind, when no booking is set yet, is ignored.
		if (booking == null || context == null) {
			return;
		}
		switch (v.getId()) {
			case R.id.layout_historyrow:

				// Finishing and starting activities need an Activity context, so taps from any
				// other context do nothing.
				if (context instanceof Activity) {
					BookingStateEnum state = booking.getState();
					// The state must not be null, because a switch on a null enum throws
					// NullPointerException.
					switch (state) {
						case PICKING_UP:
						case DROPPING_OFF:
							((Activity) context).finish();
							break;
						default:
							context.startActivity(BookingDetailsActivity.createIntent(context, booking.getBookingId()));
							GeneralAnalytics.trackBookingsDetails();
							break;
					}
				}
				break;
		}
	}
}
