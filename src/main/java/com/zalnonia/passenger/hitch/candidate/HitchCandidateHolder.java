/*
 * Holds the views of one candidate row and fills them from the booking inside a candidate. The
 * constructor binds the annotated fields and then makes the avatar oval. bindCandidate then writes
 * the name, the gender icon, the pick-up time, both addresses, both distances, the avatar, the
 * fare and the payment icon. A null candidate or booking returns before any view is touched, so a
 * recycled row keeps what it showed before.
 */
package com.zalnonia.passenger.hitch.candidate;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.model.hitch.HitchGetCandidatesResponse;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.zalnonia.passenger.R;

import java.util.Calendar;

public class HitchCandidateHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.gender_icon)
  ImageView mGender;

  @BindView(R.id.name)
  TextView mName;

  @BindView(R.id.time)
  TextView mTimeTextView;

  @BindView(R.id.pick_up)
  TextView mPickUpTextView;

  @BindView(R.id.drop_off)
  TextView mDropOffTextView;

  @BindView(R.id.currency_price)
  TextView mCurrencyPriceTextView;

  @BindView(R.id.pick_up_distance)
  TextView mPickUpDistanceTextView;

  @BindView(R.id.drop_off_distance)
  TextView mDropOffDistanceTextView;

  @BindView(R.id.pay_type_image)
  ImageView mPayTypeImageView;

  @BindView(R.id.header_image)
  RoundedImageView mHeaderImageView;

  /**
   * Taken from the item view in the constructor, and used only to create the Picasso loads.
   */
  private Context context;

  public HitchCandidateHolder(View itemView) {
    super(itemView);
    // Binding has to come first, because mHeaderImageView stays null until ButterKnife assigns it.
    ButterKnife.bind(this, itemView);
    context = itemView.getContext();
    mHeaderImageView.setOval(true);
  }

  public final void bindCandidate(HitchGetCandidatesResponse.HitchCandidate candidate) {
    if (candidate == null) {return;}
    HitchBooking hitchBooking = candidate.getBooking();
    if(hitchBooking == null) {return;}

    Resources resources = itemView.getResources();
    String name = hitchBooking.getPassengerName();
    // A null or empty passenger name shows the anonymous string.
    mName.setText(TextUtils.isEmpty(name) ? resources.getString(R.string.anonymous) : name);

    // Any value other than exactly "female", including null, gets the male icon.
    if ("female".equals(hitchBooking.getPassengerGender())) {
      mGender.setImageResource(R.drawable.ic_female);
    } else {
      mGender.setImageResource(R.drawable.ic_male);
    }

    // The pick-up time is in seconds, and multiplying by a long literal gives milliseconds as a
    // long. For example, 90 becomes 90000.
    long startTimeStamp = hitchBooking.getPickUpTime() * 1000L;
    Calendar userTime = Calendar.getInstance();
    userTime.setTimeInMillis(startTimeStamp);
    // The formatted time is upper-cased before it is shown.
    String strTime = DateTimeUtils.formatTime(userTime).toUpperCase();
    mTimeTextView.setText(strTime);

    PointOfInterest pickUp = hitchBooking.getPickUp();
    PointOfInterest dropOff = hitchBooking.getDropOff();
    // A missing pick-up or drop-off point gives an empty address and an empty city code.
    String pickUpText = pickUp != null ? pickUp.getAddress() : "";
    String dropOffText = dropOff != null ? dropOff.getAddress() : "";
    String pickUpCity = pickUp != null ? pickUp.getCityCode() : "";
    String dropOffCity = dropOff != null ? dropOff.getCityCode() : "";
    // The city prefix is added only if both city codes are non-empty and the booking is intercity.
    // The result is the city code, then the colon string, then the address.
    if (!TextUtils.isEmpty(pickUpCity) && !TextUtils.isEmpty(dropOffCity) && hitchBooking.isIntercity()) {
      pickUpText = pickUpCity + resources.getString(R.string.colon) + (pickUpText);
      dropOffText = dropOffCity + resources.getString(R.string.colon) + (dropOffText);
    }

    mPickUpTextView.setText(pickUpText);
    mDropOffTextView.setText(dropOffText);

    double pickUpDistance = hitchBooking.getPickUpDistance();
    // Metres are divided by 1000 and shown with two decimals and a grouping separator, so 12345
    // gives "12.35 km". Zero or a negative distance gives "0km".
    String pickUpDistanceText = pickUpDistance > 0 ? String.format("%1$,.2f km", pickUpDistance / 1000) : "0km";
    mPickUpDistanceTextView.setText(resources.getString(R.string.hitch_candidates_distance_away, pickUpDistanceText));

    double dropOffDistance = hitchBooking.getDropOffDistance();
    String dropOffDistanceText = dropOffDistance > 0 ? String.format("%1$,.2f km", dropOffDistance / 1000) : "0km";
    mDropOffDistanceTextView.setText(resources.getString(R.string.hitch_candidates_distance_away, dropOffDistanceText));

    String avatarUrl = hitchBooking.getPassengerAvatar();
    if (TextUtils.isEmpty(avatarUrl)) {
      // Use default avatar if there is no avatar URL
      Picasso.with(context).load(R.drawable.ic_avatar).resizeDimen(R.dimen.avatar_width, R.dimen.avatar_width).into(mHeaderImageView);
    } else {
      // Use error placeholder if image loading failed
      Picasso.with(context).load(avatarUrl).error(R.drawable.ic_avatar).resizeDimen(R.dimen.avatar_width, R.dimen.avatar_width).placeholder(R.drawable.ic_avatar).into(mHeaderImageView);
    }

    // Joins the currency symbol and the formatted original fare with one space.
    mCurrencyPriceTextView.setText(hitchBooking.getBookingCurrencySymbol() + " " + hitchBooking.getFormattedOriginalFare());
    String paymentType = hitchBooking.getBookingPaymentType();
    // Only "Cashless" and "Cash" set an icon. Any other value clears the image.
    if ("Cashless".equals(paymentType)) {
      mPayTypeImageView.setImageResource(R.drawable.ic_card_svg);
    } else if ("Cash".equals(paymentType)) {
      mPayTypeImageView.setImageResource(R.drawable.ic_cash_svg);
    } else {
      mPayTypeImageView.setImageDrawable(null);
    }
  }
}
