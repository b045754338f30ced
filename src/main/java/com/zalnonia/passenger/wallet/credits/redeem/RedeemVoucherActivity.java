/*
 * Shows the voucher-redemption screen by inflating its layout when created, and returns null as
 * its event listener, analytics state name and analytics screen name.
 */
package com.zalnonia.passenger.wallet.credits.redeem;

import android.os.Bundle;

import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;

public class RedeemVoucherActivity extends ATrackedActivity
{

	@Override protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		setContentView( R.layout.activity_redeem_voucher );
	}

	@Override protected Object getEventListener()
	{
		return null;
	}

	@Override public String getAnalyticsStateName()
	{
		return null;
	}

	@Override protected String getAnalyticsScreenName()
	{
		return null;
	}
}
