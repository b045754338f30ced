/*
 * Shows the driver who accepted a hitch booking and lets the passenger move on to trip tracking.
 * The view inflates and binds its own layout when it is inflated from XML. setupView must run
 * before the start-trip button is pressed, because it stores the booking that onNextClick tracks
 * and passes to the tracking screen. setMutualFriend can be called later, once the friend list has
 * arrived.
 */
package com.zalnonia.passenger.hitch.locate;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.R;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchFaceBookFriend;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.hitch.tracking.HitchTrackingActivity;
import com.zalnonia.passenger.hitch.widget.HitchMutualFriendView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HitchLocatingSuccessView extends FrameLayout
{

    @BindView (R.id.hitch_passenger_locating_driver_vehicle_avatar)
    ImageView   mDriverVehicleAvatar;

    @BindView (R.id.hitch_passenger_locating_driver_avatar)
    RoundedImageView mDriverAvatar;

    @BindView (R.id.hitch_passenger_locating_driver_name)
    TextView mDriverName;

    @BindView (R.id.hitch_passenger_locating_driver_vehicle_model)
    TextView    mDriverVehicleModel;

    @BindView (R.id.hitch_passenger_locating_driver_rating)
    RatingBar   mDriverRating;

    @BindView (R.id.hitch_passenger_locating_driver_vehicle_plate_number)
    TextView   mDriverVehiclePlateNumber;

    @BindView(R.id.hitch_passenger_locating_driver_start_trip)
    Button  mNext;

    @BindView(R.id.hitch_mutual_friend_view)
    HitchMutualFriendView mHitchMutualFriendView;

    private HitchBooking booking;

    public HitchLocatingSuccessView(Context context) {
        super(context);
    }

    public HitchLocatingSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HitchLocatingSuccessView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Content is added only here, so only XML inflation fills the view; creating it with one
        // of the constructors in code leaves it empty and its bound fields null.
        bindViews();

    }

    private void bindViews()
    {
        // Inflating with this as the root attaches the layout as children of this FrameLayout and
        // returns this, so the binding finds every id inside this view.
        ButterKnife.bind(this, inflate(getContext(), R.layout.view_passenger_locating_success, this));
    }

    public void setupView(HitchBooking hitchBooking) {
        this.booking = hitchBooking;
        String url = hitchBooking.getDriverAvatar();
        // A null or empty URL skips loading, and the view keeps whatever image it already shows.
        if (!TextUtils.isEmpty(url)) {
            // The grey drawable shows while loading and on failure, and the image is resized to a
            // square of the avatar dimension on both sides.
            Picasso.with(getContext()).load(url).error(R.drawable.button_grey_selector)
                    .resizeDimen(R.dimen.grab_cab_driver_avatar_size, R.dimen.grab_cab_driver_avatar_size)
                    .placeholder(R.drawable.button_grey_selector).into(mDriverAvatar);
        }

        url = hitchBooking.getDriverVehicleAvatar();
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(getContext()).load(url).fit().into(mDriverVehicleAvatar);
        }

        String name = hitchBooking.getDriverName();
        // A null or empty name shows the default driver name instead.
        mDriverName.setText(TextUtils.isEmpty(name) ? getContext().getString(R.string.hitch_driver_default_name) : name);

        mDriverVehicleModel.setText(hitchBooking.getDriverVehicleModel());

        mDriverVehiclePlateNumber.setText(hitchBooking.getDriverVehiclePlateNumber());

        // The booking rating is halved for the rating bar.
        float driverRating = (float) (hitchBooking.getDriverRating() / 2.0);
        // For example, a booking rating of 9 becomes 4.5 on the bar.
        mDriverRating.setRating(driverRating);
    }

    public void setMutualFriend(ArrayList<HitchFaceBookFriend> friends) {
        // A null or empty list leaves the view unchanged; it is never hidden here, so friends
        // shown earlier stay visible. The null check covers calls after the bindings are cleared.
        if (friends != null && friends.size() > 0 && mHitchMutualFriendView != null ) {
            mHitchMutualFriendView.setVisibility(VISIBLE);
            mHitchMutualFriendView.setFriend(friends);
        }
    }

    @OnClick (R.id.hitch_passenger_locating_driver_start_trip)
    public void onNextClick() {
        // If setupView never ran, the booking is null and an empty code is tracked.
        AnalyticsManager.getInstance().trackHitchLocatingNext(booking == null ? "": booking.getBookingCode());
        // The view must be inflated with an Activity as its context, or this cast throws
        // ClassCastException.
        Activity activity = (Activity) getContext();
        if( activity != null) {
            HitchTrackingActivity.start(activity, booking);
            // Finishing after the tracking screen starts means back does not return to the
            // locating screen.
            activity.finish();
        }
    }
}
