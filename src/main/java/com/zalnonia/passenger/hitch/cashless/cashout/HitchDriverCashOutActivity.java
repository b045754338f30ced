/*
 * Screen where a driver types a cash-out amount, sees the bank account on file and submits the
 * request; it acts as the View of a presenter injected in onCreate. Typing, continue and edit are
 * forwarded to the presenter, which calls back into the view methods here to fill bank details and
 * amounts, show toasts, show progress or open the result dialog. Success and most failures share
 * one full-screen dialog: success keeps the layout's default content and finishes with RESULT_OK
 * when dismissed, failure swaps in a failure image and text and leaves the screen open. The typed
 * amount survives recreation under the "input_amount" key, and back and the up button both report
 * RESULT_OK whatever the outcome.
 */
package com.zalnonia.passenger.hitch.cashless.cashout;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.hitch.HitchCashOutModule;
import com.zalnonia.passenger.hitch.cashless.bank.HitchBindBankCardActivity;
import com.zalnonia.passenger.hitch.utils.HitchBankUtils;
import com.zalnonia.passenger.utils.DefaultHitchError;

public class HitchDriverCashOutActivity extends ATrackedActivity implements View.OnClickListener, HitchDriverCashOutContact.View{

	private static final String                   TAG=HitchDriverCashOutActivity.class.getSimpleName();

	//Member Variables
	HitchDriverCashOutContact.Presenter presenter;

	/**
	 * Holds the dialog most recently shown; showCashOutDialog replaces it and the backdrop click
	 * handler dismisses it.
	 */
	private AlertDialog cashOutDialog;

	/**
	 * The caller receives RESULT_OK after back, after the up button, or after a successful dialog
	 * is dismissed.
	 */
	public static void startForResult(Activity activity,int requestCode){
		Intent i=new Intent(activity,HitchDriverCashOutActivity.class);
		activity.startActivityForResult(i,requestCode);
	}

	public static void start(Activity activity){
		Intent i=new Intent(activity,HitchDriverCashOutActivity.class);
		activity.startActivity(i);
	}

	@Override
	protected void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		// A new intent to the running screen makes the presenter show the bank details again, so
		// changed details appear without recreating the screen.
		presenter.updateBankDisplay();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_hitch_driver_cash_out);

		// The presenter field is null until this injection, so loadInitialData must stay after it.
		PassengerApplication.from(this).getComponent().createHitchCashOutComponent(new HitchCashOutModule(this,this)).inject(this);

		setupToolbar();

		presenter.loadInitialData();

		// The saved amount is restored after loadInitialData, so it replaces any amount the
		// presenter set synchronously while loading.
		if (savedInstanceState!=null && savedInstanceState.containsKey("input_amount")){
			mCashOutAmountEditText.setText(savedInstanceState.getString("input_amount"));
		}
	}

	@OnTextChanged
	void afterTextChanged(final Editable editable){
		// Blank input is not forwarded, so the presenter is not told when the field is cleared.
		if (editable!=null){
			String inputText=editable.toString();
			if (!StringUtils.isBlank(inputText)){
				presenter.onAmountChanged(inputText);
			}
		}
	}

	private void setupToolbar(){
		setSupportActionBar(mToolbar);
		ActionBar actionBar=getSupportActionBar();
		if (actionBar!=null){
			actionBar.setTitle(getString(R.string.hitch_driver_cash_out_activity_action_bar_title));
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState){
		// A blank amount is not saved, so the key is absent and onCreate skips the restore.
		if (!StringUtils.isBlank(mCashOutAmountEditText.getText().toString())){
			outState.putString("input_amount",mCashOutAmountEditText.getText().toString());
		}
		super.onSaveInstanceState(outState);
	}

	public void showCashOutDialog(final boolean success){
		AlertDialog.Builder builder=new AlertDialog.Builder(this,R.style.Theme_HitchDriverCashOutActivityDialog);
		View inflatedView=getLayoutInflater().inflate(R.layout.activity_hitch_driver_cash_out_inflated_view,null);
		builder.setView(inflatedView);
		builder.setCancelable(true);
		LinearLayout linearLayout=(LinearLayout)inflatedView.findViewById(R.id.linear_layout);
		// An older dialog is dismissed first; its own listener still runs with the flag it was
		// created with, so dismissing an earlier success dialog here finishes the screen.
		if (cashOutDialog!=null){
			cashOutDialog.dismiss();
		}
		cashOutDialog=builder.create();
		cashOutDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
			@Override
			public void onDismiss(DialogInterface dialog){
				// Only a success dialog finishes the screen on dismiss; a failure dialog leaves
				// the driver free to retry.
				if (success){
					setResult(Activity.RESULT_OK);
					finish();
				}
			}
		});
		cashOutDialog.show();
		// setAlpha takes 0 to 255, so 0xC8, which is 200, leaves the backdrop about 78% opaque.
		linearLayout.getBackground().setAlpha(0xC8);
		ViewGroup.LayoutParams params=linearLayout.getLayoutParams();
		Point displaySize=new Point();
		getWindowManager().getDefaultDisplay().getSize(displaySize);
		// The backdrop is sized to the full display, so a tap anywhere on it reaches the click
		// handler that dismisses the dialog.
		params.width=displaySize.x;
		params.height=displaySize.y;

		linearLayout.setLayoutParams(params);
		linearLayout.setOnClickListener(HitchDriverCashOutActivity.this);

		// A success dialog keeps the layout's default image and text; only failure replaces them.
		if (!success){
			ImageView imageView=(ImageView)inflatedView.findViewById(R.id.image_view);
			imageView.setImageResource(R.drawable.hitch_driver_cash_out_activity_image_view);
			TextView textViewTitle=(TextView)inflatedView.findViewById(R.id.text_view_title);
			textViewTitle.setText(getString(R.string.hitch_driver_cash_out_activity_text_view_title_text));
			TextView textViewBody=(TextView)inflatedView.findViewById(R.id.text_view_body);
			textViewBody.setText(getString(R.string.hitch_driver_cash_out_activity_text_view_body_text));
		}
	}

	@Override
	public String getAmountText(){
		return mCashOutAmountEditText.getText().toString();
	}

	@Override
	public void showCashOutSuccess(double balance){
		// The new balance is not shown; success is reported only through the dialog.
		showCashOutDialog(true);
	}

	@Override
	public void showError(final DefaultHitchError error){
		// Rejected, banned and kicked authorization errors get a toast and no dialog; any other
		// error, or an authorization error with none of these flags, shows the failure dialog.
		if (error.isAuthorizationError()){
			if (error.isRejected()){
				Toast.makeText(this,R.string.hitch_bid_presenter_text_11,Toast.LENGTH_LONG).show();
				return;
			}else if (error.isBanned()){

				Toast.makeText(this,R.string.hitch_loading_dialog_fragment_text_3,Toast.LENGTH_LONG).show();
				return;
			}else if (error.isKicked()){
				Toast.makeText(this,R.string.hitch_loading_dialog_fragment_text_4,Toast.LENGTH_LONG).show();
				return;
			}
		}
		showCashOutDialog(false);
	}

	@Override
	public void showGenericError(){
		showCashOutDialog(false);
	}


	@Override
	public void showBankDetails(String bankName,String bankAccount,String bankNumber){
		mBankNameTextView.setText(bankName);
		mBankAccountTextView.setText(bankAccount);
		mBankNumberTextView.setText(bankNumber);
	}



	@Override
	public void showBankInfoError(){
		Toast.makeText(this,R.string.hitch_bid_presenter_text_12,Toast.LENGTH_SHORT).show();
	}

	@Override
	public void setAmountText(String amount){
		mCashOutAmountEditText.setText(amount);
		// The cursor is moved to the end of the new text; amount must not be null, since its
		// length is read.
		mCashOutAmountEditText.setSelection(amount.length());
	}

	@Override
	public String[] getBankNames(CountryEnum country){
		return HitchBankUtils.getBankNames(this,country);
	}

	@Override
	public String[] getBankIds(CountryEnum countryEnum){
		return HitchBankUtils.getBankIds(this,countryEnum);
	}

	@Override
	public void setBalanceText(String balance){
		mCashOutAmountEditText.setText(balance);
		mCashOutAmountEditText.setSelection(balance.length());
	}

	@Override
	public void showMinimumAmountError(final String currencySymbol,final double minimumAmount){
		// The currency symbol and the minimum amount fill the string resource's two format
		// arguments, in that order.
		Toast.makeText(this,getString(R.string.hitch_driver_cash_out_activity_text_2,currencySymbol,minimumAmount),Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showInsufficientBalance(){
		Toast.makeText(this,R.string.hitch_driver_cash_out_activity_text,Toast.LENGTH_SHORT).show();
	}

	@OnClick
	void onClickContinue(){
		presenter.cashOut();
	}

	@OnClick
	void onClickEdit(){
		// Opens the bank-card screen with request code 2 to change the account used for cash-out.
		HitchBindBankCardActivity.start(this,2,true);
	}

	@Override
	public void onClick(View v){
		// Only the dialog backdrop is handled; a click on any other view id does nothing.
		switch (v.getId()){
			case R.id.linear_layout:

				// The isShowing check skips a dialog that is already gone, so a late tap does not
				// dismiss it twice.
				if (cashOutDialog!=null && cashOutDialog.isShowing()){
					cashOutDialog.dismiss();
				}

				break;
		}
	}

	@Override
	public void onBackPressed(){
		// Back always reports RESULT_OK, even if no cash-out was made.
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	protected String getAnalyticsScreenName(){
		return null;
	}

	@Override
	public String getAnalyticsStateName(){
		// This state name is what the analytics code in the base activity receives for this
		// screen, since the screen name above is null.
		return "HITCH_DRIVER_CASHOUT";
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){

		if (item.getItemId()==android.R.id.home){
			GeneralAnalytics.trackBack();
		}
		// The result is set for any menu item before the base class handles it; only the home item
		// is also tracked as a back action.
		setResult(Activity.RESULT_OK);
		return super.onOptionsItemSelected(item);
	}

	//Binding
	@BindView(R.id.toolbar)
	Toolbar    	mToolbar;
	@BindView(R.id.edittext_cash_out_amount)
	EditText   	mCashOutAmountEditText;
	@BindView(R.id.textview_edit)
	TextView 		mEditButton;
	@BindView(R.id.textview_bank_name)
	TextView 		mBankNameTextView;
	@BindView(R.id.textview_account_name)
	TextView 		mBankAccountTextView;
	@BindView(R.id.textview_account_number)
	TextView 		mBankNumberTextView;

	@Override
	public void showCashOutProgress(){
		showProgressDialog(getString(R.string.mcq_cancel_booking_activity_text_9),false);
	}
}
