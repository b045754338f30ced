/*
 * Displays a trip's pickup, drop-off and optional second drop-off addresses in three text views
 * that are inflated and bound only after the widget's own XML inflation finishes. Callers pass all
 * three strings at once. An empty drop-off falls back to a "pick destination" prompt. An empty
 * second drop-off hides that row and gives the first drop-off the final-destination pin. One
 * setter shows the strings as given; the other title-cases each one first.
 */
package com.zalnonia.passenger.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.R;

public class PickupDropoffWidget extends LinearLayout {

    @BindView(R.id.pick_up)
    TextView mPickUpTextView;

    @BindView(R.id.drop_off)
    TextView mDropOffTextView;

    @BindView(R.id.second_drop_off)
    TextView mSecondDropOffTextView;

    public PickupDropoffWidget(Context context) {
        this(context, null);
    }

    public PickupDropoffWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, but binding waits until onFinishInflate, so the three text-view
     * fields stay null until then and neither setter may be called earlier.
     */
    public PickupDropoffWidget(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        // With attachToRoot true the layout's children are added into this LinearLayout, and
        // binding has to come after so the @BindView ids can be found among them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_trip_pickup_drop_off, this, true);
        ButterKnife.bind(this);
    }

    public void setPickupDropoffText(String pickUpText, String dropOffText, String secondDropOffText) {

        mPickUpTextView.setText(pickUpText);

        // A null or empty drop-off shows the prompt string instead of leaving the row blank.
        mDropOffTextView.setText(TextUtils.isEmpty(dropOffText) ? getContext().getString(R.string.pick_dst) : dropOffText);
        // With no second stop, the drop-off row gets the drop-off pin and the second row is
        // removed from layout; with one, it gets the first-stop pin and the second row shows the
        // extra address.
        if (TextUtils.isEmpty(secondDropOffText)) {
            mDropOffTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropoff_location_pin, 0, 0, 0);
            mSecondDropOffTextView.setVisibility(GONE);
        } else {
            mDropOffTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_first_stop_pin, 0, 0, 0);
            mSecondDropOffTextView.setVisibility(VISIBLE);
            mSecondDropOffTextView.setText(secondDropOffText);
        }

    }

    /**
     * Same flow as setPickupDropoffText, but every shown string is passed through title-casing,
     * including the fallback prompt when the drop-off is empty.
     */
    public void setPickupDropoffLocalized(String pickUpText, String dropOffText, String secondDropOffText) {

        mPickUpTextView.setText(StringUtils.toTitleCase(pickUpText));
        mDropOffTextView.setText(StringUtils.toTitleCase((TextUtils.isEmpty(dropOffText) ? getContext().getString(R.string.pick_dst) : dropOffText)));

        if (TextUtils.isEmpty(secondDropOffText)) {
            mDropOffTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropoff_location_pin, 0, 0, 0);
            mSecondDropOffTextView.setVisibility(GONE);
        } else {
            mDropOffTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_first_stop_pin, 0, 0, 0);
            mSecondDropOffTextView.setVisibility(VISIBLE);
            mSecondDropOffTextView.setText(StringUtils.toTitleCase(secondDropOffText));
        }
    }
}
