/*
 * Chat screen for one booking, opened with a booking code and a chat id in its intent. onCreate
 * builds a chat component that injects the presenter and then asks the presenter to load. After
 * that the two sides talk through ChatContract. The activity forwards taps on send, quick replies,
 * the call menu item and the offline banner. The presenter calls back to show messages as a
 * cursor, the driver's name, plate and photo, or the loading state, and to dial or text the
 * driver. Unsent input is kept as a draft through PreferenceUtils, saved in onStop and restored in
 * onCreate.
 */
package com.zalnonia.passenger.chat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.utils.ImageDownloader;
import com.solrazo.passenger.utils.ImageUrlsHelper;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.chat.ChatModule;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.utils.SupportUtils;

public class ChatActivity extends ATrackedActivity implements DialogInterface.OnClickListener, TextWatcher, View.OnClickListener, ChatContract.IView {
    /**
     * Stored as the application's foreground activity while this screen is started, and cleared
     * again in onStop.
     */
    public static final String TAG = ChatActivity.class.getCanonicalName();
    private ChatAdapter adapter;
    @BindView(R.id.riv_collapsed_driver_image)
    RoundedImageView mImageDriverPhoto;
    @BindView(R.id.send_btn)
    ImageButton mSendBtn;
    @BindView(R.id.tex_collapsed_name)
    TextView mTvDriverName;
    @BindView(R.id.tex_collapsed_plate_number)
    TextView mTvDriverPlateNumber;
    @BindView(R.id.user_input_text)
    EditText mUserInputText;
    ChatContract.IPresenter presenter;

    /**
     * The extra keys must match the ones read in onCreate.
     */
    public static Intent createIntent(Context context, String bookingCode, String chatId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chat_id", chatId);
        intent.putExtra("booking_code", bookingCode);
        return intent;
    }

    /**
     * Each chat pending intent uses the booking code's hashCode as its request code, since extras
     * do not count when Android matches pending intents. So each booking gets its own pending intent.
     */
    public static PendingIntent createPendingIntent(Context context, String bookingCode, String chatId) {
        // String.valueOf turns a null booking code into the text 'null', so hashCode never fails
        // here and all null codes share one request code.
        return PendingIntent.getActivity(context, String.valueOf(bookingCode).hashCode(), createIntent(context, bookingCode, chatId), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_2);
        setSupportActionBar(toolbar);
        setActionBarHomeBtn(true);
        setActionBarTitle("");
        String bookingCode = getIntent().getStringExtra("booking_code");
        String chatId = getIntent().getStringExtra("chat_id");
        // finish() only schedules the close. The rest of onCreate still runs, so the chat module
        // is still built with the empty or null values.
        if (TextUtils.isEmpty(bookingCode) || TextUtils.isEmpty(chatId)) {
            finish();
        }
        // presenter is null until this injection, so the injection must come before the presenter
        // calls below.
        PassengerApplication.from(this).getComponent().createChatComponent(new ChatModule(this, this, bookingCode, chatId, this)).inject(this);
        this.presenter.setPendingRefresh(true);
        this.presenter.initLoaders();
        this.presenter.loadBooking();
        // The adapter starts without a cursor; showMessages swaps data in once the presenter
        // delivers it.
        this.adapter = new ChatAdapter(this, null, 0);
        ((ListView) findViewById(R.id.adapter)).setAdapter(this.adapter);
        this.mSendBtn.setOnClickListener(this);
        findViewById(R.id.on_click_listener).setOnClickListener(this);
        String savedMessage = PreferenceUtils.getDraftMessage(this);
        this.mUserInputText.setText(savedMessage);
        this.mUserInputText.setSelection(savedMessage.length());
        String textInput = this.mUserInputText.getText().toString();
        // The listener is attached only after the draft is set, so that setText does not reach
        // afterTextChanged. The send button's first state is therefore set by hand here.
        this.mSendBtn.setEnabled(!TextUtils.isEmpty(textInput));
        this.mUserInputText.addTextChangedListener(this);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chat_activity_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the call item is handled here. Every item, this one included, is still passed on to
        // the base class.
        switch (item.getItemId()) {
            case R.id.chat_activity_view_2:
                this.presenter.callDriver();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void dialPhone(String phone, String fallback) {
        AnalyticsManager.getInstance().trackCallDriver();
        // Both numbers go to SupportUtils.firstNonEmpty, and the number it returns is dialed;
        // sendSms below picks its number the same way.
        SupportUtils.dialNumber(this, SupportUtils.firstNonEmpty(phone, fallback));
    }

    @Override
    public void sendSms(String phone, String fallback) {
        AnalyticsManager.getInstance().trackSmsDriver();
        // Opens the messaging app through a VIEW intent on an sms: URI with no fragment.
        startActivity(new Intent("android.intent.action.VIEW", Uri.fromParts("sms", SupportUtils.firstNonEmpty(phone, fallback), null)));
    }

    @Override
    public void clearBookingNotification(String bookingCode) {
        // The notification id is the booking code's hashCode. A null code throws
        // NullPointerException here.
        NotificationManagerCompat.from(this).cancel(bookingCode.hashCode());
    }

    @Override
    public void showLoading(boolean active) {
        if (active) {
            showProgressDialog(getString(R.string.chat_activity_text), true);
        } else {
            hideProgressDialog();
        }
    }

    @Override
    public void onClick(View v) {
        if (isSafe() && v != null) {
            switch (v.getId()) {
                case R.id.on_click_listener:
                    showOptionsDialog(getResources().getStringArray(R.array.chat_activity_options), this, findViewById(R.id.on_click_listener));
                    break;
                // The text is read before the field and the stored draft are cleared. Clearing the
                // field also disables the send button through afterTextChanged.
                case R.id.send_btn:
                    String message = this.mUserInputText.getText().toString();
                    this.mUserInputText.setText("");
                    PreferenceUtils.setDraftMessage(this, "");
                    sendMessage(message, null);
                    break;
                // This id is the offline banner, which internetConnectionChange wires to this
                // listener.
                case R.id.chat_activity_view:
                    this.presenter.messageDriver();
                    break;
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (isSafe()) {
            String[] options = getResources().getStringArray(R.array.chat_activity_options);
            // An index past the end of the options array is ignored. Example: which 2 sends
            // options[2] with car type pax_car_3, while a fifth option would be sent with a null
            // car type.
            if (which < options.length) {
                sendMessage(options[which], getCarTypeForIndex(which));
            }
        }
    }

    private String getCarTypeForIndex(int index) {
        // Indexes 0 to 3 map to fixed car type codes; any other index gives null.
        switch (index) {
            case 0:
                return "pax_car_1";
            case 1:
                return "pax_car_2";
            case 2:
                return "pax_car_3";
            case 3:
                return "pax_car_4";
            default:
                return null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int betfore, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isSafe()) {
            // The button follows the raw text, so whitespace alone enables it. Yet sendMessage
            // trims '   ' to an empty string and sends nothing.
            this.mSendBtn.setEnabled(!TextUtils.isEmpty(s));
        }
    }

    private void sendMessage(String message, String cartype) {
        // A null message skips the trim and then fails the isEmpty check, so nothing is sent.
        if (message != null) {
            message = message.trim();
        }
        if (isSafe() && !TextUtils.isEmpty(message)) {
            this.presenter.sendMessage(message, cartype);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        PassengerApplication.getInstance().setForegroundActivity(TAG);
        // Each start asks for a refresh and clears this booking's notification, including when the
        // screen returns from the background.
        this.presenter.setPendingRefresh(true);
        this.presenter.clearBookingNotification();
    }

    @Override
    protected void onStop() {
        // Undoes the foreground marker set in onStart.
        PassengerApplication.getInstance().setForegroundActivity(null);
        if (this.mUserInputText != null) {
            String message = this.mUserInputText.getText().toString().trim();
            // The trimmed text is always saved as the draft. An emptied field clears any older
            // stored draft.
            PreferenceUtils.setDraftMessage(this, message);
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard is shown on each resume and hidden on each pause.
        KeyboardUtils.showKeyboard(this, this.mUserInputText);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void internetConnectionChange(boolean isConnected) {
        super.internetConnectionChange(isConnected);
        // The banner is hidden while online and shown while offline, and the presenter's active
        // flag follows the same connection state. The click listener is set again on every change.
        if (isSafe()) {
            View view = findViewById(R.id.chat_activity_view);
            view.setVisibility(isConnected ? View.GONE : View.VISIBLE);
            view.setOnClickListener(this);
            this.presenter.setActive(isConnected);
        }
    }

    private void showOptionsDialog(String[] options, DialogInterface.OnClickListener listener, View anchor) {
        if (isSafe() && options != null && options.length != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(options, listener);
            AlertDialog alert = builder.create();
            ListView listView = alert.getListView();
            if (listView != null) {
                listView.setDivider(new ColorDrawable(Color.GRAY));
                listView.setDividerHeight(1);
                listView.setFooterDividersEnabled(false);
                listView.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
            }
            // Dimming behind the dialog is turned off, so the chat behind it is not darkened.
            alert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            alert.show();
            if (anchor != null) {
                // Place the dialog at the bottom start of the window, just above the anchor view.
                int[] loc = new int[2];
                anchor.getLocationInWindow(loc);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(alert.getWindow().getAttributes());
                params.gravity = Gravity.BOTTOM | Gravity.START;
                // Example on a 1080 by 1920 display, with a 100-pixel-wide anchor at window
                // position (40, 1700): x is 40 - 50 = -10, and y is 1920 - 1700 = 220, measured up
                // from the bottom because of BOTTOM gravity. Width is 1080 * 5 / 6 = 900, using
                // integer division.
                params.x = loc[0] - (anchor.getWidth() / 2);
                Point size = new Point();
                getWindowManager().getDefaultDisplay().getSize(size);
                params.y = size.y - loc[1];
                params.width = (size.x * 5) / 6;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                alert.getWindow().setAttributes(params);
            }
        }
    }

    @Override
    public void showMessages(Cursor data) {
        // The presenter supplies the cursor; this activity only hands it to the adapter.
        this.adapter.swapCursor(data);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showChatUnavailable() {
        // An unavailable chat closes the screen without showing any message.
        finish();
    }

    @Override
    public void setDriverName(String driverName) {
        this.mTvDriverName.setText(driverName);
    }

    @Override
    public void setDriverPlate(String driverPlate) {
        this.mTvDriverPlateNumber.setText(driverPlate);
    }

    @Override
    public void showDriverDetails(String driverPhotoUrl, String fleetPictureIs, String fleetPictureKey) {
        String pictureUrl;
        // A direct photo URL wins; otherwise a URL is built from the fleet picture values. When
        // both are empty nothing is loaded, and the view keeps its current image.
        if (!TextUtils.isEmpty(driverPhotoUrl)) {
            ImageDownloader.getPicasso(this).load(driverPhotoUrl).fit().placeholder(R.drawable.chat_activity_icon).centerCrop().into(this.mImageDriverPhoto);
        } else if (!TextUtils.isEmpty(fleetPictureIs)) {
            pictureUrl = ImageUrlsHelper.buildDriverPictureUrl(fleetPictureIs, fleetPictureKey);
            ImageDownloader.getPicasso(this).load(pictureUrl).fit().placeholder(R.drawable.chat_activity_icon).centerCrop().into(this.mImageDriverPhoto);
        }
    }
}
