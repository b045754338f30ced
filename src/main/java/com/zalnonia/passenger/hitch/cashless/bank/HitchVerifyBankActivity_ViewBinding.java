/*
 * Binds the verify-bank screen's toolbar and three text views to fields of the activity and routes
 * taps on the confirm view to onClickConfirm; unbind reverses every step. Each lookup is required,
 * so a layout lacking one of these ids fails while binding rather than later with a null field.
 */
package com.zalnonia.passenger.hitch.cashless.bank;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalnonia.passenger.R;

public class HitchVerifyBankActivity_ViewBinding implements Unbinder{
	/**
	 * Non-null from construction until unbind, so a null value here marks bindings that were
	 * already cleared.
	 */
	private HitchVerifyBankActivity activity;
	private View        confirmButton;

	/**
	 * With no explicit root, the views are searched under the window's decor view, which holds the
	 * whole content layout.
	 */
	public HitchVerifyBankActivity_ViewBinding(HitchVerifyBankActivity activity){this(activity,activity.getWindow().getDecorView());}
	public HitchVerifyBankActivity_ViewBinding(final HitchVerifyBankActivity target,View source){
		this.activity=target;
		target.mToolbar=Utils.findRequiredViewAsType(source,R.id.hitch_verify_bank_activity_toolbar,"field 'mToolbar'",Toolbar.class);
		target.mBankNameTextView=Utils.findRequiredViewAsType(source,R.id.hitch_bank_name,"field 'mBankNameTextView'",TextView.class);
		target.mBankAccountTextView=Utils.findRequiredViewAsType(source,R.id.hitch_bank_account,"field 'mBankAccountTextView'",TextView.class);
		target.mBankNumberTextView=Utils.findRequiredViewAsType(source,R.id.hitch_bank_holder,"field 'mBankNumberTextView'",TextView.class);
		// The confirm view is kept in a field only so unbind can detach its click listener; the
		// activity has no field for it.
		confirmButton=Utils.findRequiredView(source,R.id.click_confirm,"method 'onClickConfirm'");
		// The debouncing listener from Butter Knife drops rapid repeat taps, so one quick double
		// tap leads to a single onClickConfirm.
		confirmButton.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View p0){
				target.onClickConfirm();
			}
		});
	}
	@Override
	public void unbind(){
		HitchVerifyBankActivity target=this.activity;
		// Calling unbind a second time throws, because the first call already set the activity to
		// null.
		if(target==null){throw new IllegalStateException("Bindings already cleared.");}
		this.activity=null;
		target.mToolbar=null;
		target.mBankNameTextView=null;
		target.mBankAccountTextView=null;
		target.mBankNumberTextView=null;
		confirmButton.setOnClickListener(null);
		confirmButton=null;
	}
}
