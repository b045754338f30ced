/*
 * Supplies an onboarding page that only inflates a static guide layout. It joins the register
 * flow's page interface but does nothing when shown or asked to advance, and reports no analytics
 * screen or state name.
 */
package com.zalnonia.passenger.hitch.register.fbconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.register.IHitchUserRegister;

public class HitchFBGuideFragment extends ASafeFragment implements IHitchUserRegister
{

	public static HitchFBGuideFragment newInstance()
	{
		return new HitchFBGuideFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false, so the host container adds the returned view itself.
		return inflater.inflate(R.layout.fragment_hitch_fb_guide, container, false);
	}

	@Override
	public void onPageShown()
	{
	}

	@Override
	public void goToNextPage()
	{

	}

	@Override
	protected String getAnalyticsScreenName()
	{
		return null;
	}

	@Override
	protected String getAnalyticsStateName()
	{
		return null;
	}
}
