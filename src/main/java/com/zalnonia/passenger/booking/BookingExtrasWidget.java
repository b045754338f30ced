/*
 * A booking-screen panel that shows and edits the extras of the current booking: pick-up time (now
 * or scheduled), promo code, notes, delivery details, expense tag and payment method, plus the
 * confirm button. Every value is read through the listener's BookingBundleUtil, and the widget
 * keeps no booking copy of its own, so updateBookingViews must be called after the booking or taxi
 * type changes. Scheduling runs as a chain: showDatePicker prepares pendingDateTime, onDateSet
 * stores the day and opens showTimePicker, and onTimeSet checks the full time before writing it
 * back through the listener. The draft time and a notify flag are kept with the view state, and
 * onAttachedToWindow re-links any open picker to this instance. Row taps and refreshes do nothing
 * until setListener has been called.
 */
package com.zalnonia.passenger.booking;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.booking.utils.BookingUtils;
import com.zalnonia.passenger.grabwork.BookingTagWidget;
import com.zalnonia.passenger.hitch.utils.HitchDateUtils;
import com.zalnonia.passenger.hitch.utils.HitchRolloutUtils;
import com.zalnonia.passenger.utils.DeliveryDetailsUtils;
import com.zalnonia.passenger.utils.TypefaceUtils;
import com.zalnonia.passenger.utils.UIUtils;
import com.zalnonia.passenger.wallet.CardImgResUtils;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own handler for row clicks and for both picker dialogs, so all of their callbacks
 * land on the fields below.
 */
public class BookingExtrasWidget extends LinearLayout implements DialogInterface.OnCancelListener, View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * One fragment tag is shared by the date and the time dialog, so the findFragmentByTag check
     * in showDatePicker refuses to open a new picker while either is showing, and
     * onAttachedToWindow can find whichever one is open.
     */
    private static final String dialogTag = BookingExtrasWidget.class.getSimpleName();

    @BindView(R.id.layout_advance)
    View mAdvanceLayout;
    @BindView(R.id.text_booking_advance)
    TextView mAdvanceBookingText;
    @BindView(R.id.text_booking_current)
    TextView mCurrentBookingText;

    @BindView(R.id.layout_promo)
    View mPromoLayout;
    @BindView(R.id.label_hint_promo)
    View mPromoHint;
    @BindView(R.id.label_promo)
    View mPromoLabel;
    @BindView(R.id.text_promo_code)
    TextView mPromoCodeText;

    @BindView(R.id.layout_notes)
    View mNoteLayout;
    @BindView(R.id.label_hint_notes)
    View mNoteHint;
    @BindView(R.id.label_notes)
    View mNoteLabel;
    @BindView(R.id.text_predefined_remark)
    TextView mNotesText;

    @BindView(R.id.text_warning)
    TextView mWarningText;
    @BindView(R.id.text_delivery_details)
    TextView mDeliveryNotesText;


    @BindView(R.id.icon_payment_type)
    ImageView mPaymentTypeIcon;
    @BindView(R.id.icon_payment_card)
    ImageView mPaymentCardIcon;
    @BindView(R.id.text_payment_type)
    TextView mPaymentTypeText;


    @BindView(R.id.layout_booking_current)
    View mCurrentBookingView;
    @BindView(R.id.layout_booking_advance)
    View mAdvanceBookingView;
    @BindView(R.id.layout_tag)
    BookingTagWidget mTagWidget;
    @BindView(R.id.button_book_now)
    Button mConfirmBook;

    /**
     * Source of all booking data and receiver of user actions; null until setListener, and the
     * null checks in onClick, updateBookingViews and the two time setters turn those paths into
     * no-ops before then.
     */
    private IBookingManagement listener;

    /**
     * Last time confirmed on the non-hitch path of onTimeSet, or reset to now by onCancel; when
     * the taxi type is not hitch it seeds both pickers, which fall back to the current time while
     * it is null.
     */
    private Calendar selectedDateTime;
    /**
     * Draft date-time built across the two dialogs: cloned in showDatePicker, day set in
     * onDateSet, hour and minute set in onTimeSet. It is saved as epoch millis with the view state
     * so a picker answering after recreation still has its draft.
     */
    private Calendar pendingDateTime;
    /**
     * Taken from showDatePicker's argument; only applyPickedTime reads it, calling onBookingReset
     * after the hitch time is stored when it is true.
     */
    private boolean notifyAfterTimeSet;

    public BookingExtrasWidget(Context context) {
        super(context);
    }

    public BookingExtrasWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookingExtrasWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BookingExtrasWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Inflates the layout with this view as parent and attaches it, so every bound child is a
        // descendant of the widget itself.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_booking_extras, this, true);
        // In edit mode (layout preview) work stops after inflation: no divider lookup through
        // getActivity, no binding and no click listeners.
        if (!isInEditMode()) {
            setShowDividers(SHOW_DIVIDER_MIDDLE);
            setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));

            // ButterKnife fills the @BindView fields through BookingExtrasWidget_ViewBinding,
            // which also wires the confirm button to onBookingNowClick; the listener setup below
            // relies on those fields already being set.
            ButterKnife.bind(this);

            mCurrentBookingView.setOnClickListener(this);
            mAdvanceBookingView.setOnClickListener(this);
            mTagWidget.setOnClickListener(this);
            // Promo and notes rows are looked up by id here rather than through their bound
            // fields; layout_account has no field and is only reached this way.
            findViewById(R.id.layout_promo).setOnClickListener(this);
            findViewById(R.id.layout_notes).setOnClickListener(this);
            mDeliveryNotesText.setOnClickListener(this);
            findViewById(R.id.layout_account).setOnClickListener(this);

            // Seeds selectedDateTime only if a listener was set before inflation finished;
            // otherwise it stays null and the pickers start from the current time.
            if (listener != null) {
                selectedDateTime = getDateTime();
            }
        }
    }

    /**
     * True when at least one extras row (time, promo, notes, delivery details) is shown.
     */
    public boolean hasExtras() {
        return mAdvanceLayout.getVisibility() == VISIBLE || mPromoLayout.getVisibility() == VISIBLE
                || mNoteLayout.getVisibility() == VISIBLE || mDeliveryNotesText.getVisibility() == VISIBLE;
    }

    /**
     * Must come before any refresh or picker call, since every getter and updateBookingViews read
     * through this listener.
     */
    public void setListener(IBookingManagement listener) {
        this.listener = listener;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The superclass state is wrapped under "superState"; onRestoreInstanceState unwraps it
        // under the same key, and without that the base class would receive this Bundle instead of
        // its own state.
        Bundle state = new Bundle();
        state.putParcelable("superState", super.onSaveInstanceState());
        // The key is written only when a draft exists, so on restore its absence leaves
        // pendingDateTime untouched (null on a fresh view); selectedDateTime is not saved at all.
        if (pendingDateTime != null) {
            state.putLong("pendingDateTime", pendingDateTime.getTimeInMillis());
        }
        state.putBoolean("notifyAfterTimeSet", notifyAfterTimeSet);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            if (bundle.containsKey("pendingDateTime")) {
                pendingDateTime = DateTimeUtils.calendarFromMillis(bundle.getLong("pendingDateTime"));
            }
            // getBoolean returns false when the key is missing.
            notifyAfterTimeSet = bundle.getBoolean("notifyAfterTimeSet");
            state = bundle.getParcelable("superState");
        }
        // A state that is not a Bundle is passed to the superclass unchanged.
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            // An open picker is kept by the platform fragment manager across recreation; this
            // registers the current widget as its callback so a pick made afterwards reaches
            // onDateSet or onTimeSet, and the date picker's minimum is moved up to the current
            // moment.
            Fragment dialogFragment = getActivity().getFragmentManager().findFragmentByTag(dialogTag);
            if (dialogFragment != null) {
                if (dialogFragment instanceof DatePickerDialog) {
                    ((DatePickerDialog) dialogFragment).setMinDate(DateTimeUtils.now());
                    ((DatePickerDialog) dialogFragment).setOnDateSetListener(this);
                } else if (dialogFragment instanceof TimePickerDialog) {
                    ((TimePickerDialog) dialogFragment).setOnTimeSetListener(this);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every row tap is ignored until a listener is set.
        if (listener != null) {
            switch (view.getId()) {
                case R.id.layout_notes:
                    listener.showNotesDialog(mNotesText.getText().toString());
                    break;
                case R.id.layout_tag:
                    listener.openTagBooking(getBooking());
                    break;
                case R.id.layout_promo:
                    listener.onPromoCodeClick();
                    break;
                case R.id.layout_booking_current:
                    AnalyticsManager.getInstance().trackCurrentBookingClick();
                    // 0L stands for no scheduled time: setBookingDateTime turns it into a null
                    // pick-up time.
                    setBookingDateTime(0L);
                    break;
                case R.id.layout_booking_advance:
                    AnalyticsManager.getInstance().trackAdvanceBookingClick();
                    // false means applyPickedTime will not call onBookingReset for this pick.
                    showDatePicker(false);
                    break;
                case R.id.text_delivery_details:
                    // make sure pick-up & dropoff address are available
                    if (getPickUp() == null || getDropOff() == null) {
                        Toast.makeText(getContext(), R.string.booking_extras_delivery_details_toast, Toast.LENGTH_LONG).show();
                    } else {
                        // The details dialog goes through the support fragment manager, while both
                        // pickers use the platform one.
                        DeliveryDetailsDialogFragment.showDeliveryDetails(getActivity().getSupportFragmentManager(), getBooking());
                    }
                    break;
                case R.id.layout_account:
                    listener.openPaymentMethods();
                    break;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setInputBackground(AutoCompleteTextView input) {
        input.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_selector_update));
    }

    public void showDatePicker(boolean isAfterTimePicked) {
        // Flushes queued fragment transactions so a dialog shown or removed a moment ago is
        // visible to the lookup below; without it a quick double tap could open two pickers.
        getActivity().getFragmentManager().executePendingTransactions();

        if (getActivity().getFragmentManager().findFragmentByTag(dialogTag) == null) {

            final DatePickerDialog dialogFragment = new DatePickerDialog();
            // For non-hitch types the picker starts at the last confirmed time, or at the current
            // time when none exists.
            final Calendar now = selectedDateTime == null ? DateTimeUtils.now() : selectedDateTime;
            final TaxiType taxiType = getTaxiType();

            final Calendar selectedCalendar;

            // Hitch types ignore selectedDateTime and start from a time computed by HitchDateUtils
            // from the rollout's advance booking time and the bundle's hitch pick-up time.
            if (taxiType != null && taxiType.isGrabHitch()) {
                int advancedBookingTime = HitchRolloutUtils.getAdvancedBookingTime(taxiType.getId(), getContext());
                long hitchPickUpTime = getHitchPickUpTime();
                selectedCalendar = HitchDateUtils.getScheduledTime(advancedBookingTime, hitchPickUpTime);
            } else {
                selectedCalendar = now;
            }

            // Cloned so the day and time written by the callbacks do not alter selectedDateTime or
            // the calendar returned by HitchDateUtils.
            pendingDateTime = (Calendar) selectedCalendar.clone();

            notifyAfterTimeSet = isAfterTimePicked;

            // The zero-based Calendar.MONTH is passed unchanged, and onDateSet writes the picker's
            // month straight back into Calendar.MONTH.
            dialogFragment.initialize(this, selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));
            dialogFragment.setOnDateSetListener(this);
            dialogFragment.setOnCancelListener(this);
            dialogFragment.setMinDate(DateTimeUtils.now());

            // The maximum counts days from today. For hitch, a configured 3 becomes 2, giving
            // today plus 2 days (3 selectable days); zero or a negative value falls back to 6.
            // Other types allow today plus 7 days.
            Calendar maxDate = DateTimeUtils.now();
            if (taxiType != null && taxiType.isGrabHitch()) {
                int preBookingDays = HitchRolloutUtils.getPreBookingDays(taxiType.getId(), getContext());
                preBookingDays = preBookingDays > 0 ? preBookingDays - 1 : 6;
                maxDate.add(Calendar.DAY_OF_MONTH, preBookingDays);
            } else {
                maxDate.add(Calendar.DAY_OF_MONTH, 7);
            }

            dialogFragment.setMaxDate(maxDate);

            dialogFragment.show(getActivity().getFragmentManager(), dialogTag);
        }
    }

    private void showTimePicker() {
        // Hour and minute are seeded from the same sources as in showDatePicker, not from the day
        // picked in onDateSet, which stays in pendingDateTime. The final false asks for a 12-hour
        // clock.
        Calendar now = selectedDateTime == null ? DateTimeUtils.now() : selectedDateTime;
        TaxiType taxiType = getTaxiType();

        Calendar selectedCalendar;

        if (taxiType != null && taxiType.isGrabHitch()) {
            int advancedBookingTime = HitchRolloutUtils.getAdvancedBookingTime(taxiType.getId(), getContext());
            long hitchPickUpTime = getHitchPickUpTime();
            selectedCalendar = HitchDateUtils.getScheduledTime(advancedBookingTime, hitchPickUpTime);
        } else {
            selectedCalendar = now;
        }

        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this, selectedCalendar.get(Calendar.HOUR_OF_DAY), selectedCalendar.get(Calendar.MINUTE), false);

        // Uses the shared tag, so onAttachedToWindow can find this dialog after recreation.
        timePickerDialog.show(getActivity().getFragmentManager(), dialogTag);
    }

    /**
     * Path for current and non-hitch bookings: 0L clears the pick-up time, any other value is
     * stored as epoch millis. Without a listener nothing happens.
     */
    private void setBookingDateTime(long millis) {
        if (listener != null) {
            listener.setPickUpTime(millis == 0L ? null : millis);
            updateBookingViews();
            listener.onBookingFinished();
        }
    }

    /**
     * Hitch counterpart of setBookingDateTime: stores the time through setHitchPickUpTime instead
     * of setPickUpTime and may also call onBookingReset; selectedDateTime is not updated on this
     * path.
     */
    private void applyPickedTime(long millis) {
        if (listener != null) {
            listener.setHitchPickUpTime(millis);
            updateBookingViews();
            listener.onBookingFinished();
            if (notifyAfterTimeSet) {
                listener.onBookingReset();
            }
        }
    }

    /**
     * Recomputes every row from the listener's booking and taxi type on each call, so it can be
     * repeated after any booking change.
     */
    public void updateBookingViews() {
        if (listener != null) {
            updatePaymentViews();
            updateTagWidget();
            updateAdvanceViews();
            updatePromoViews();
            updateNoteViews();
            updateWarningViews();

            TaxiType taxiType = getTaxiType();
            Booking booking = getBooking();

            // Validity starts from BookingUtils.isBookingReady; for delivery types it is replaced
            // further down, not combined with it.
            boolean isBookingValid = BookingUtils.isBookingReady(booking, taxiType);

            if (taxiType != null) {
                mConfirmBook.setText(getContext().getString(R.string.booking_book_ride_cab_type, taxiType.getName()));
            }

            boolean doDelivery = taxiType != null && taxiType.doDelivery();
            mDeliveryNotesText.setVisibility(doDelivery ? VISIBLE : GONE);

            //Delivery details
            String recipientAddress = null;
            String recipientContact = null;
            String recipientName = null;
            if (doDelivery) {
                recipientAddress = booking.getDeliveryAddress();
                recipientName = booking.getDeliveryName();
                recipientContact = booking.getDeliveryPhoneNum();

                String deliveryInfo = DeliveryDetailsUtils.buildDeliveryDetails(getActivity(), booking);

                mDeliveryNotesText.setSingleLine(false);
                if (TextUtils.isEmpty(recipientAddress) && TextUtils.isEmpty(deliveryInfo)) {
                    mDeliveryNotesText.setText(null);
                    mDeliveryNotesText.setTypeface(TypefaceUtils.getHintTypeface(getContext()));
                }

                if (TextUtils.isEmpty(recipientAddress) && !TextUtils.isEmpty(deliveryInfo)) {
                    mDeliveryNotesText.setSingleLine(true);
                    mDeliveryNotesText.setText(deliveryInfo);
                    mDeliveryNotesText.setTypeface(TypefaceUtils.getContentTypeface(getContext()));
                }

                if (!TextUtils.isEmpty(recipientAddress) && !TextUtils.isEmpty(deliveryInfo)) {
                    mDeliveryNotesText.setText(deliveryInfo);
                    mDeliveryNotesText.setTypeface(TypefaceUtils.getContentTypeface(getContext()));
                }
            }

            // For delivery types the button depends only on recipient name and phone: a booking
            // that isBookingReady rejects is still enabled when both are present.
            if (doDelivery) {
                isBookingValid = !TextUtils.isEmpty(recipientName) && !TextUtils.isEmpty(recipientContact);
            }

            mConfirmBook.setEnabled(isBookingValid);
        }
    }

    private void updateTagWidget() {
        Booking booking = getBooking();

        mTagWidget.bindTag(booking.getExpenseTag(), booking.isGrabFood() ? 2 : 1);
        mTagWidget.setConcurIconVisible(booking.isSendReceiptToConcur());
    }

    /**
     * Outcome of this method: a card id shows the card icon and the credit-card type icon; no card
     * id hides the card icon and shows the cash icon, whatever text was chosen. Example: cashless
     * selected but not usable while cash is allowed yields the cash label and no card id.
     */
    private void updatePaymentViews() {
        String cardId = null;
        String cardDisplay = null;

        TaxiType type = getTaxiType();
        Booking booking = getBooking();

        // With no taxi type the payment row is left as it was.
        if (type != null) {
            CashlessManager cashlessManager = getCashlessManager();
            String cardType = cashlessManager.getCardType(booking.getPaymentTypeId());
            // A payment type whose card type equals this literal skips the availability checks and
            // shows the primary payment type directly, without updating the card icon.
            if("Android Pay".equalsIgnoreCase(cardType)) {
                cardId = cashlessManager.getPrimaryPaymentTypeId();
                cardDisplay = cashlessManager.getPaymentDisplayValue(cardId);
            } else {
                boolean cashAvailable = type.isCashPaymentAvailable();
                // Card payment counts only if the taxi type accepts cards, a primary card exists,
                // the booking's payment type is usable and cashless is available overall.
                boolean cashlessAvailable = type.isCardPaymentAvailable() && cashlessManager.hasPrimaryCard() &&
                        cashlessManager.isPaymentTypeUsable(booking.getPaymentTypeId()) &&
                        cashlessManager.isCashlessAvailable();

                Resources res = getResources();
                if (booking.isCashlessSelected()) {
                    if (cashlessAvailable) {
                        cardId = cashlessManager.getPrimaryPaymentTypeId();
                        cardDisplay = cashlessManager.getPaymentDisplayValue(cardId);
                        updatePaymentCardIcon();
                    } else {
                        cardDisplay = cashAvailable ? res.getString(R.string.book_paymenttype_cash) :
                                res.getString(R.string.book_paymenttype_no_payment_mode);
                    }
                } else {
                    // Without a cashless selection, cash wins over the card when the taxi type
                    // allows both.
                    if (cashAvailable) {
                        cardDisplay = res.getString(R.string.book_paymenttype_cash);
                    } else if (cashlessAvailable) {
                        cardId = cashlessManager.getPrimaryPaymentTypeId();
                        cardDisplay = cashlessManager.getPaymentDisplayValue(cardId);
                        updatePaymentCardIcon();
                    } else {
                        cardDisplay = res.getString(R.string.book_paymenttype_no_payment_mode);
                    }
                }
            }
            mPaymentCardIcon.setVisibility(TextUtils.isEmpty(cardId) ? View.GONE : View.VISIBLE);
            mPaymentTypeIcon.setImageResource(TextUtils.isEmpty(cardId) ?
                    R.drawable.ic_cash_light : R.drawable.ic_credit_card_gray_stroke_about);
            mPaymentTypeText.setText(cardDisplay);
        }
    }

    private void updatePaymentCardIcon() {
        CashlessManager cashlessManager = getCashlessManager();

        // The icon comes from the card type of the booking's own payment type id, read from the
        // shared CashlessManager instance.
        String cardType = cashlessManager.getCardType(getBooking().getPaymentTypeId());
        int resId = CardImgResUtils.getCardIconRes(cardType);
        mPaymentCardIcon.setImageResource(resId);
    }

    /**
     * With a booking date the advance row shows it formatted; without one it shows the book-now
     * string. The two rows mirror each other: every typeface, color and background set on one is
     * the opposite choice on the other.
     */
    private void updateAdvanceViews() {
        TaxiType taxiType = getTaxiType();
        Calendar selectedDate = getDateTime();
        boolean showDate = selectedDate != null;
        boolean allowAdvanceBooking = taxiType != null && taxiType.isAdvance();
        mAdvanceLayout.setVisibility(allowAdvanceBooking ? VISIBLE : GONE);

        if (allowAdvanceBooking) {
            Typeface boldFont = TypefaceUtils.getBoldTypeface(getContext());
            Typeface regularFont = TypefaceUtils.getRegularTypeface(getContext());
            mCurrentBookingText.setTypeface(showDate ? boldFont : regularFont);
            mCurrentBookingText.setTextColor(ContextCompat.getColor(getContext(), showDate ? R.color.light_grey : R.color.highlight_booking_info_inactive));
            mAdvanceBookingText.setTypeface(showDate ? regularFont : boldFont);
            mAdvanceBookingText.setTextColor(ContextCompat.getColor(getContext(), !showDate ? R.color.light_grey : R.color.highlight_booking_info_inactive));
            mAdvanceBookingText.setText(showDate ? DateTimeUtils.formatDayMonthTime(selectedDate) : getContext().getString(R.string.book_now_text));
            mCurrentBookingView.setBackgroundResource(showDate ? android.R.color.transparent : R.drawable.quone_bg);
            mAdvanceBookingView.setBackgroundResource(!showDate ? android.R.color.transparent : R.drawable.quone_bg);
        }
    }

    private void updatePromoViews() {
        TaxiType taxiType = getTaxiType();
        boolean allowPromo = taxiType != null && taxiType.isPromoAllowed();
        // The whole row depends only on the taxi type, while the inner views follow whether a code
        // exists; INVISIBLE keeps space reserved for the code and its label while the hint is
        // shown.
        mPromoLayout.setVisibility(allowPromo ? VISIBLE : GONE);

        String promoCode = getPromoCode();
        boolean promoCodeEmpty = TextUtils.isEmpty(promoCode);
        mPromoCodeText.setText(promoCodeEmpty ? null : promoCode);
        mPromoCodeText.setVisibility(promoCodeEmpty ? View.INVISIBLE : View.VISIBLE);
        mPromoHint.setVisibility(promoCodeEmpty ? View.VISIBLE : View.GONE);
        mPromoLabel.setVisibility(promoCodeEmpty ? View.INVISIBLE : View.VISIBLE);
    }

    private void updateNoteViews() {
        TaxiType taxiType = getTaxiType();
        boolean allowNotes = taxiType != null && taxiType.isNotesAllowed();
        mNoteLayout.setVisibility(allowNotes ? VISIBLE : GONE);

        Booking booking = getBooking();
        String remarks = booking.getRemarks();

        // Same hint-versus-content switch as the promo row, driven by the booking's remarks.
        boolean isRemarksEmpty = TextUtils.isEmpty(remarks);

        mNotesText.setText(isRemarksEmpty ? null : remarks);

        mNotesText.setVisibility(isRemarksEmpty ? View.INVISIBLE : View.VISIBLE);
        mNoteLabel.setVisibility(isRemarksEmpty ? View.INVISIBLE : View.VISIBLE);
        mNoteHint.setVisibility(isRemarksEmpty ? View.VISIBLE : View.GONE);
    }

    private void updateWarningViews() {
        TaxiType taxiType = getTaxiType();
        // A missing taxi type maps to an empty message, which hides the warning row.
        String warningMessage = taxiType == null ? "" : taxiType.getWarningMessage();

        mWarningText.setText(warningMessage);
        mWarningText.setVisibility(TextUtils.isEmpty(warningMessage) ? View.GONE : View.VISIBLE);
    }

    private CashlessManager getCashlessManager() {
        return CashlessManager.getInstance();
    }

    /**
     * Requires the widget's context to be a FragmentActivity; any other context makes this cast
     * throw.
     */
    private FragmentActivity getActivity() {
        return (FragmentActivity) getContext();
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
        // pendingDateTime is set by showDatePicker and restored with the view state. A callback
        // arriving without it is ignored.
        if (pendingDateTime != null) {
            pendingDateTime.set(Calendar.MONTH, month);
            pendingDateTime.set(Calendar.YEAR, year);
            pendingDateTime.set(Calendar.DAY_OF_MONTH, day);
            // Only the day has been stored; the time dialog supplies hour and minute before
            // anything reaches the listener.
            showTimePicker();
        }
    }

    @Override
    public void onTimeSet(TimePickerDialog dialog, int hourOfDay, int minute, int second) {
        // Hitch path: the draft must be at least the rollout's advance booking minutes ahead,
        // otherwise a toast states the requirement and nothing is stored. The minute count both
        // picks the plural form and fills it in.
        if (pendingDateTime != null) {
            pendingDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            pendingDateTime.set(Calendar.MINUTE, minute);

            TaxiType taxiType = getTaxiType();
            if (taxiType != null && taxiType.isGrabHitch()) {

                final int advancedBookingTime = HitchRolloutUtils.getAdvancedBookingTime(taxiType.getId(), getContext());

                if (!HitchDateUtils.isAtLeastMinutesAhead(advancedBookingTime, pendingDateTime.getTimeInMillis())) {
                    String timeInfo = getResources().getQuantityString(R.plurals.booking_extra_advanced_booking_time, advancedBookingTime, advancedBookingTime);

                    Toast.makeText(getActivity(), getActivity().getString(R.string.booking_extra_advanced_booking_body, timeInfo), Toast.LENGTH_LONG).show();
                } else {
                    applyPickedTime(pendingDateTime.getTimeInMillis());
                    listener.onBookingPaused();
                }

            } else if (DateTimeUtils.now().after(pendingDateTime)) {
                Toast.makeText(getActivity(), R.string.booking_extra_advanced_non_grab_hitch_invalid_body, Toast.LENGTH_LONG).show();
            } else {
                if (taxiType.isAdvance()) {
                    // Minutes are truncated: 29 minutes 50 seconds ahead counts as 29. With a
                    // minimum interval of 30, 29 <= 30 shows a warning toast, yet the time is
                    // still stored below; an interval of 0 or less skips the check.
                    long millisToBooking = pendingDateTime.getTimeInMillis() - DateTimeUtils.now().getTimeInMillis();
                    long minutesToBooking = TimeUnit.MILLISECONDS.toMinutes(millisToBooking);

                    if (taxiType.getMinInterval() > 0 && minutesToBooking <= taxiType.getMinInterval()) {
                        String duration = getContext().getString(UIUtils.getDurationIconRes(taxiType.getMinInterval()), UIUtils.convertDurationUnit(taxiType.getMinInterval()));
                        String minIntervalWarn = getContext().getString(R.string.toast_book_time_min_interval_requirement, duration);
                        Toast.makeText(getContext(), minIntervalWarn, Toast.LENGTH_LONG).show();
                    }
                }

                // selectedDateTime now shares the draft instance, so later pickers seed from it
                // until showDatePicker clones a fresh draft.
                selectedDateTime = pendingDateTime;
                setBookingDateTime(selectedDateTime.getTimeInMillis());
                // Called after setBookingDateTime has already notified onBookingFinished.
                listener.onBookingPaused();
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only the date dialog is given this listener. Cancelling it resets the seed to now;
        // non-hitch types also fall back to a current booking, while hitch types keep their stored
        // time.
        selectedDateTime = DateTimeUtils.now();

        TaxiType taxiType = getTaxiType();
        if (taxiType == null || !taxiType.isGrabHitch()) {
            setBookingDateTime(0L);
        }
    }

    @OnClick(R.id.button_book_now)
    public void onBookingNowClick() {
        // Reached through the debounced click listener that BookingExtrasWidget_ViewBinding puts
        // on the confirm button.
        listener.onBookingConfirmed();
    }

    /**
     * Every getter below goes through the listener's bundle, so each one needs setListener to have
     * been called.
     */
    private BookingBundleUtil getBookingBundle() {
        return listener.getBookingBundleUtil();
    }

    private Booking getBooking() {
        return getBookingBundle().getBooking();
    }

    private TaxiType getTaxiType() {
        return getBookingBundle().getSelectedTaxiType();
    }

    private Calendar getDateTime() {
        return getBooking().getDateTime();
    }

    public String getPromoCode() {
        return getBooking().getPromoCode();
    }

    private PointOfInterest getPickUp() {
        return getBooking().getPickUp();
    }

    private PointOfInterest getDropOff() {
        return getBooking().getDropOff();
    }

    public long getHitchPickUpTime() {
        return getBookingBundle().getHitchPickUpTime();
    }
}
