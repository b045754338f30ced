/*
 * A panel that shows the allocated driver's photo, name, plate, vehicle type and rating. Its child
 * views come from an XML layout inflated in onFinishInflate and bound by ButterKnife; show fills
 * them and makes the panel visible. Clicks go through onClick to the one
 * OnClickLocatedWidgetListener. Whether the click comes from the done button or from the whole
 * panel depends on the mode display is given. In the non-completed mode, a progress animation runs
 * and hides the panel when it ends.
 */
package com.zalnonia.passenger.locate.located;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.R;
import com.solrazo.passenger.model.Driver;
import com.solrazo.passenger.utils.ImageDownloader;
import com.solrazo.passenger.utils.ImageUrlsHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.ATrackedActivity;

public class LocatedWidget extends CoordinatorLayout implements View.OnClickListener {

    /**
     * The bar climbs from 0 to 1000 over 10000 ms, which is 100 progress units per second, and
     * then the panel hides itself.
     */
    private static int progressMax = 1000;
    private static int animationDuration = 10000;

    @BindView(R.id.driverPhoto)
    RoundedImageView mDriverPhoto;
    @BindView(R.id.driverName)
    TextView mDriverName;
    @BindView(R.id.plateNumber)
    TextView mPlateNumber;
    @BindView(R.id.vehicleType)
    TextView mTaxiTypeName;
    @BindView(R.id.done_btn)
    Button mDoneButton;
    @BindView(R.id.tap_anywhere_text)
    View mTapAnyWhereText;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;

    private OnClickLocatedWidgetListener clickListener;

    public LocatedWidget(Context context) {
        super(context);
    }

    public LocatedWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocatedWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_located_widget, this, true);
        ButterKnife.bind(this);
        setBackgroundResource(R.color.located_widget_background_resource_color);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, clicks are silently ignored.
        if (clickListener == null) {
            return;
        }
        clickListener.onWidgetClicked();
    }

    public void show(final ATrackedActivity activity, final Driver driver, String taxiTypeName,
                     String driverImageSize) {
        // show always passes showCompleted as true, so the done button is the click target and no
        // progress animation starts.
        display(activity, driver, true, taxiTypeName, driverImageSize);
    }

    private void display(final ATrackedActivity activity, final Driver driver, boolean showCompleted, String taxiTypeName, String driverImageSize) {
        // Nothing changes when the driver or activity is missing or the activity's isSafe check
        // returns false.
        if (driver == null || activity == null || !activity.isSafe()) {
            return;
        }

        setVisibility(View.VISIBLE);

        if (!showCompleted) {
            startProgressAnimation();
        }
        //setting done button visibility
        setOnClickListener(showCompleted ? null : this);
        mDoneButton.setOnClickListener(showCompleted ? this : null);
        mDoneButton.setText(showCompleted ? R.string.located_widget_done_button_text : R.string.new_bottom_nav_presenter_impl_done_button_text);
        mDoneButton.setVisibility(showCompleted ? View.VISIBLE : View.GONE);

        //setting tap anywhere text visibility
        mTapAnyWhereText.setVisibility(showCompleted ? View.GONE : View.VISIBLE);

        mDriverName.setText(driver.getName());
        mPlateNumber.setText(driver.getVehiclePlateNumber());

        // The fleet name is appended in parentheses; for example, "Sedan" with fleet "Blue"
        // becomes "Sedan (Blue)". A null or empty fleet name leaves the text unchanged.
        if (!TextUtils.isEmpty(driver.getFleetName())) {
            taxiTypeName = taxiTypeName + " (" + driver.getFleetName() + ")";
        }
        mTaxiTypeName.setText(taxiTypeName);

        String imageUrl = ImageUrlsHelper.getDriverImageUrl(driver, driverImageSize);
        // Picasso shows the placeholder icon until the photo loads, then scales the photo to fill
        // the view with a center crop.
        ImageDownloader.getPicasso(activity)
                .load(imageUrl)
                .fit()
                .placeholder(R.drawable.driver_info_dialog_fragment_icon)
                .centerCrop()
                .into(mDriverPhoto);
        final Float rating = driver.getRating();
        // The null check runs first, so unboxing the rating for the comparison cannot throw. A
        // rating of 0 is treated like no rating and hides the bar, while 4.5 shows four and a half
        // stars in read-only indicator mode.
        if (rating != null && rating != 0) {
            mRatingBar.setVisibility(View.VISIBLE);
            mRatingBar.setIsIndicator(true);
            mRatingBar.setRating(driver.getRating());
        } else {
            mRatingBar.setVisibility(View.GONE);
        }
    }

    private void startProgressAnimation() {
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(progressMax);

        ObjectAnimator progressBarAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, progressMax);
        progressBarAnimator.setDuration(animationDuration);
        progressBarAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        progressBarAnimator.start();
    }

    public void setOnClickLocatedWidgetListener(OnClickLocatedWidgetListener listener) {
        this.clickListener = listener;
    }

    public interface OnClickLocatedWidgetListener {
        void onWidgetClicked();
    }


}
