/*
 * Shows seven day cells, Sunday first, and colours each one by whether that day is selected in a
 * seven-entry boolean array. The array is either set directly or decoded from a bitmask. When the
 * clickable attribute is true, a tap flips one day, repaints all seven cells and notifies the
 * item-click listener, which can read the result through getWeeks. Cell size, text size, margin
 * and clickable come from the HitchRouteWeek styled attributes, with dimension resources as
 * fallbacks.
 */
package com.zalnonia.passenger.hitch.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnonia.passenger.R;

public class HitchRouteWeekView extends LinearLayout implements View.OnClickListener{

    @BindView(R.id.txt_sunday)
    TextView mSundayTextView;

    @BindView(R.id.txt_monday)
    TextView mMondayTextView;

    @BindView(R.id.txt_tuesday)
    TextView mTuesdayTextView;

    @BindView(R.id.txt_wednesday)
    TextView mWednesdayTextView;

    @BindView(R.id.txt_thursday)
    TextView mThursdayTextView;

    @BindView(R.id.txt_friday)
    TextView mFridayTextView;

    @BindView(R.id.txt_saturday)
    TextView mSaturdayTextView;

    /**
     * One entry per day, with index 0 for Sunday through 6 for Saturday; all false at the start.
     */
    private boolean[] weeks = getDefaultWeeks();

    private int itemSize;
    private int textSize;
    private int itemMargin;
    /**
     * Attribute index 3, default false; cells get this view as their click listener only when it
     * is true.
     */
    private boolean clickable;
    private IOnItemClickListener itemClickListener;

    public interface IOnItemClickListener {
        void onItemClick();
    }

    public HitchRouteWeekView(Context context) {
        super(context);
    }

    public HitchRouteWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HitchRouteWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public static boolean[] getDefaultWeeks() {
        return new boolean[]{false, false, false, false, false, false, false};
    }

    private void init(AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.view_hitch_route_week_view, this, true);

        // Binding must follow the inflate, because it looks up the day cells inside the inflated
        // layout.
        ButterKnife.bind(this);

        // attribute indices: item size, text size, item margin, clickable
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HitchRouteWeek);
        this.itemSize = a.getDimensionPixelSize(0,   getResources().getDimensionPixelSize(R.dimen.hitch_route_week_view_item_size));
        this.textSize = a.getDimensionPixelSize(1,   getResources().getDimensionPixelSize(R.dimen.hitch_route_week_view_text_size));
        this.itemMargin = a.getDimensionPixelSize(2,  getResources().getDimensionPixelSize(R.dimen.hitch_route_week_view_item_margin));
        this.clickable = a.getBoolean(3, false);
        a.recycle();

        // One LayoutParams instance is shared by all seven cells: itemSize square, with itemMargin
        // on the left of each cell.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
        params.leftMargin = this.itemMargin;
        this.mSundayTextView.setLayoutParams(params);
        this.mMondayTextView.setLayoutParams(params);
        this.mTuesdayTextView.setLayoutParams(params);
        this.mWednesdayTextView.setLayoutParams(params);
        this.mThursdayTextView.setLayoutParams(params);
        this.mFridayTextView.setLayoutParams(params);
        this.mSaturdayTextView.setLayoutParams(params);
        // getDimensionPixelSize returns pixels, so the text size is set in px units.
        this.mSundayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.mMondayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.mTuesdayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.mWednesdayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.mThursdayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.mFridayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.mSaturdayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);


        if (clickable) {
            mSundayTextView.setOnClickListener(this);
            mMondayTextView.setOnClickListener(this);
            mTuesdayTextView.setOnClickListener(this);
            mWednesdayTextView.setOnClickListener(this);
            mThursdayTextView.setOnClickListener(this);
            mFridayTextView.setOnClickListener(this);
            mSaturdayTextView.setOnClickListener(this);
        }
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Ignores null or arrays shorter than 7; extra entries are kept but never read. The caller's
     * array itself is stored, so later taps change that array.
     */
    public void setWeek(boolean[] weeks) {
        if (weeks == null || weeks.length < 7) {
            return;
        }
        this.weeks = weeks;
        updateViews();
    }

    /**
     * Bit i of scheduleWeek selects day i, with Sunday in bit 0.
     */
    public void setWeek(int scheduleWeek) {
        setWeek(decodeWeeks(scheduleWeek));
    }

    /**
     * Returns the live array, so changing it changes this view's state without a repaint.
     */
    public boolean[] getWeeks() {
        return weeks==null?getDefaultWeeks():weeks;
    }

    /**
     * decode the weeks int into a 7 element boolean array
     *
     * @param scheduleWeek the weeks int
     * @return Boolean array to represent which days are set
     */
    private boolean[] decodeWeeks(int scheduleWeek) {
        // For example, 62 (binary 0111110) gives Monday to Friday true and Sunday and Saturday
        // false; bits above 6 are ignored.
        boolean result[] = new boolean[7];

        for (int i = 0; i < result.length; i++) {
            result[i] = ((1 << i) & scheduleWeek) > 0;
        }

        return result;
    }

    // selected days: white text on the checked background; others: grey text on the normal background
    private void updateViews() {
        // Not called from init, so the cells keep the layout's own look until the first setWeek or
        // tap.
        mSundayTextView.setTextColor(weeks[0] ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.hitch_route_week_view_sunday_text_view_color));
        mMondayTextView.setTextColor(weeks[1] ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.hitch_route_week_view_sunday_text_view_color));
        mTuesdayTextView.setTextColor(weeks[2] ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.hitch_route_week_view_sunday_text_view_color));
        mWednesdayTextView.setTextColor(weeks[3] ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.hitch_route_week_view_sunday_text_view_color));
        mThursdayTextView.setTextColor(weeks[4] ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.hitch_route_week_view_sunday_text_view_color));
        mFridayTextView.setTextColor(weeks[5] ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.hitch_route_week_view_sunday_text_view_color));
        mSaturdayTextView.setTextColor(weeks[6] ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.hitch_route_week_view_sunday_text_view_color));

        mSundayTextView.setBackgroundResource(weeks[0] ? R.drawable.hitch_route_week_view_sunday_text_view_2 : R.drawable.hitch_route_week_view_sunday_text_view);
        mMondayTextView.setBackgroundResource(weeks[1] ? R.drawable.hitch_route_week_view_sunday_text_view_2 : R.drawable.hitch_route_week_view_sunday_text_view);
        mTuesdayTextView.setBackgroundResource(weeks[2] ? R.drawable.hitch_route_week_view_sunday_text_view_2 : R.drawable.hitch_route_week_view_sunday_text_view);
        mWednesdayTextView.setBackgroundResource(weeks[3] ? R.drawable.hitch_route_week_view_sunday_text_view_2 : R.drawable.hitch_route_week_view_sunday_text_view);
        mThursdayTextView.setBackgroundResource(weeks[4] ? R.drawable.hitch_route_week_view_sunday_text_view_2 : R.drawable.hitch_route_week_view_sunday_text_view);
        mFridayTextView.setBackgroundResource(weeks[5] ? R.drawable.hitch_route_week_view_sunday_text_view_2 : R.drawable.hitch_route_week_view_sunday_text_view);
        mSaturdayTextView.setBackgroundResource(weeks[6] ? R.drawable.hitch_route_week_view_sunday_text_view_2 : R.drawable.hitch_route_week_view_sunday_text_view);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_sunday:
                weeks[0] = !weeks[0];
                break;
            case R.id.txt_monday:
                weeks[1] = !weeks[1];
                break;
            case R.id.txt_tuesday:
                weeks[2] = !weeks[2];
                break;
            case R.id.txt_wednesday:
                weeks[3] = !weeks[3];
                break;
            case R.id.txt_thursday:
                weeks[4] = !weeks[4];
                break;
            case R.id.txt_friday:
                weeks[5] = !weeks[5];
                break;
            case R.id.txt_saturday:
                weeks[6] = !weeks[6];
                break;
        }
        updateViews();

        if (itemClickListener != null) {
            itemClickListener.onItemClick();
        }
    }
}
