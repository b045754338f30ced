/*
 * Binding that assigns each view field of a BookingExtrasWidget from its view tree and hooks the
 * confirm button to onBookingNowClick. The constructor does every lookup at once; unbind reverses
 * it by clearing the fields and the button's listener, and it may run only once.
 */
package com.zalnonia.passenger.booking;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabwork.BookingTagWidget;

public class BookingExtrasWidget_ViewBinding implements Unbinder {
  /**
   * Widget being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private BookingExtrasWidget target;

  /**
   * Kept so unbind can remove the click listener even after mConfirmBook has been nulled.
   */
  private View confirmBookView;

  public BookingExtrasWidget_ViewBinding(BookingExtrasWidget target) {
    // Uses the widget as both the target and the root searched for ids.
    this(target, target);
  }

  public BookingExtrasWidget_ViewBinding(final BookingExtrasWidget target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field in
    // that error.
    target.mAdvanceLayout = Utils.findRequiredView(source, R.id.layout_advance, "field 'mAdvanceLayout'");
    target.mAdvanceBookingText = Utils.findRequiredViewAsType(source, R.id.text_booking_advance, "field 'mAdvanceBookingText'", TextView.class);
    target.mCurrentBookingText = Utils.findRequiredViewAsType(source, R.id.text_booking_current, "field 'mCurrentBookingText'", TextView.class);
    target.mPromoLayout = Utils.findRequiredView(source, R.id.layout_promo, "field 'mPromoLayout'");
    target.mPromoHint = Utils.findRequiredView(source, R.id.label_hint_promo, "field 'mPromoHint'");
    target.mPromoLabel = Utils.findRequiredView(source, R.id.label_promo, "field 'mPromoLabel'");
    target.mPromoCodeText = Utils.findRequiredViewAsType(source, R.id.text_promo_code, "field 'mPromoCodeText'", TextView.class);
    target.mNoteLayout = Utils.findRequiredView(source, R.id.layout_notes, "field 'mNoteLayout'");
    target.mNoteHint = Utils.findRequiredView(source, R.id.label_hint_notes, "field 'mNoteHint'");
    target.mNoteLabel = Utils.findRequiredView(source, R.id.label_notes, "field 'mNoteLabel'");
    target.mNotesText = Utils.findRequiredViewAsType(source, R.id.text_predefined_remark, "field 'mNotesText'", TextView.class);
    target.mWarningText = Utils.findRequiredViewAsType(source, R.id.text_warning, "field 'mWarningText'", TextView.class);
    target.mDeliveryNotesText = Utils.findRequiredViewAsType(source, R.id.text_delivery_details, "field 'mDeliveryNotesText'", TextView.class);
    target.mPaymentTypeIcon = Utils.findRequiredViewAsType(source, R.id.icon_payment_type, "field 'mPaymentTypeIcon'", ImageView.class);
    target.mPaymentCardIcon = Utils.findRequiredViewAsType(source, R.id.icon_payment_card, "field 'mPaymentCardIcon'", ImageView.class);
    target.mPaymentTypeText = Utils.findRequiredViewAsType(source, R.id.text_payment_type, "field 'mPaymentTypeText'", TextView.class);
    target.mCurrentBookingView = Utils.findRequiredView(source, R.id.layout_booking_current, "field 'mCurrentBookingView'");
    target.mAdvanceBookingView = Utils.findRequiredView(source, R.id.layout_booking_advance, "field 'mAdvanceBookingView'");
    target.mTagWidget = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'mTagWidget'", BookingTagWidget.class);
    // Looked up once as a plain View and then cast, so a single lookup serves both the field and
    // the click binding.
    view = Utils.findRequiredView(source, R.id.button_book_now, "field 'mConfirmBook' and method 'onBookingNowClick'");
    target.mConfirmBook = Utils.castView(view, R.id.button_book_now, "field 'mConfirmBook'", Button.class);
    confirmBookView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBookingNowClick();
      }
    });
  }

  @Override
  public void unbind() {
    BookingExtrasWidget target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdvanceLayout = null;
    target.mAdvanceBookingText = null;
    target.mCurrentBookingText = null;
    target.mPromoLayout = null;
    target.mPromoHint = null;
    target.mPromoLabel = null;
    target.mPromoCodeText = null;
    target.mNoteLayout = null;
    target.mNoteHint = null;
    target.mNoteLabel = null;
    target.mNotesText = null;
    target.mWarningText = null;
    target.mDeliveryNotesText = null;
    target.mPaymentTypeIcon = null;
    target.mPaymentCardIcon = null;
    target.mPaymentTypeText = null;
    target.mCurrentBookingView = null;
    target.mAdvanceBookingView = null;
    target.mTagWidget = null;
    target.mConfirmBook = null;

    // Clearing the listener drops the anonymous class's reference to the widget.
    confirmBookView.setOnClickListener(null);
    confirmBookView = null;
  }
}
