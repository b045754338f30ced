/*
 * Shows a top-up promotion card whose layout follows two pieces of state: whether the user has
 * opted in, and the remaining usage balance. init inflates the layout into this view, binds the
 * children and installs a rounded GradientDrawable that later calls recolour. Each opt-in change
 * goes through notifyCallback, which reports the state to the Callback and then reapplies the type
 * chosen by updateMessageType; setUsageBalance reapplies it too. setUpABTestUI sets an A/B type
 * directly, and that type lasts until the next opt-in change or balance update replaces it.
 */
package com.zalnonia.passenger.wallet.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.utils.DateTimeUtils;
import com.zalnonia.passenger.R;

public class TopUpCreditMessageView extends LinearLayout {

    @BindView(R.id.ivTopupMessageImage)
    ImageView mMessageTypeImageView;

    @BindView(R.id.tvMessage)
    TextView mMessageTextView;

    @BindView(R.id.tvSubMessage)
    TextView mSubMessageTextView;

    @BindView(R.id.tvTopupJoinNow)
    TextView mJoinStateTextView;

    @BindView(R.id.llTopupTimesCount)
    LinearLayout mTimesCountWrapper;

    @BindView(R.id.tvPromotionTimesCount)
    TextView mPromotionTimesCountTextView;

    @BindView(R.id.tvABPromoCounter)
    TextView mAbPromotionCounterTextView;

    @BindView(R.id.llPromotionLeftIconWrapper)
    View mLeftPromotionIconView;

    @BindView(R.id.btnMoreDetails)
    View mMoreDetailsButton;

    /**
     * May be null; opt-in changes then only show in the layout.
     */
    private Callback callback;
    private boolean optedIn;
    /**
     * updateMessageType treats -1 as an expired promotion; any other value, 0 included, counts as
     * not expired.
     */
    private int usageBalance;

    public TopUpCreditMessageView(Context context) {
        super(context);
        init();
    }

    public TopUpCreditMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopUpCreditMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor. The 4 dp corner radius becomes pixels through the density, e.g.
     * 8 px at density 2. The background has to stay a GradientDrawable for setBackground(int).
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_top_up_credit_message_view, this, true);
        ButterKnife.bind(this);

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.WHITE);
        gd.setCornerRadius(4 * getResources().getDisplayMetrics().density);

        // setBackground(Drawable) exists only from API 16, so older devices use the deprecated
        // setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(gd);
        } else {
            setBackgroundDrawable(gd);
        }

    }

    /**
     * Reports opted in and redraws even when the view is already opted in.
     */
    public void optIn() {
        optedIn = true;
        notifyCallback();
    }

    /**
     * Toggles, so a second tap on the join view opts back out.
     */
    @OnClick(R.id.tvTopupJoinNow)
    public void onClickPromoAction() {
        optedIn = !optedIn;
        notifyCallback();
    }

    @OnClick(R.id.btnMoreDetails)
    public void onClickMoreDetails() {
        if (callback != null) {
            callback.onMoreDetailsClicked();
        }
    }

    private void notifyCallback() {
        if (callback != null) {
            callback.onOptInChanged(optedIn);
        }

        updateMessageType();
    }


    /**
     * The callback fires even when the value does not change.
     */
    public void setOptIn(boolean optedIn) {
        this.optedIn = optedIn;
        notifyCallback();
    }

    /**
     * Forces opted in without calling the callback. Having topped up picks the zero-balance type;
     * otherwise the low-balance type is used.
     */
    public void setUpABTestUI(boolean hasToppedUp) {
        optedIn = true;
        int messageType = hasToppedUp ? MESSAGE_TYPE_AB_ZERO_BALANCE : MESSAGE_TYPE_AB_LOW_BALANCE;
        setMessageType(messageType);
    }

    public void setLeftPromotionIconViewVisibility(boolean visible) {
        mLeftPromotionIconView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Null or empty text hides the main message line.
     */
    public void setMessage(String message) {
        mMessageTextView.setText(message);
        mMessageTextView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }

    public void setSubMessage(String message) {
        mSubMessageTextView.setText(message);
    }

    /**
     * expiryDateInSecond is scaled from seconds to milliseconds, and null is passed on as null.
     * Both strings are built, and days == -1 picks the one without a day count. The line is hidden
     * when offerTitle is null or empty, whatever the expiry.
     */
    public void setExpiryMessage(String offerTitle, Long expiryDateInSecond, int days) {
        String expiryDateString = DateTimeUtils.formatLongDate(DateTimeUtils.calendarFromNullableMillis(expiryDateInSecond == null ? null : expiryDateInSecond * 1000L));
        String expiryMessageWithDays = getResources().getString(R.string.top_up_credit_message_view_expiry_message_with_days, expiryDateString, days);
        String expiryMessage = getResources().getString(R.string.top_up_credit_message_view_expiry_message, expiryDateString);
        expiryMessage = days != -1 ? expiryMessageWithDays : expiryMessage;
        mSubMessageTextView.setText(offerTitle + "\n" + expiryMessage);
        mSubMessageTextView.setVisibility(TextUtils.isEmpty(offerTitle) ? GONE : VISIBLE);
    }

    /**
     * Reapplies the type, so a balance of -1 moves an opted-in view to the expired layout.
     */
    public void setUsageBalance(int usageBalance) {
        this.usageBalance = usageBalance;
        mAbPromotionCounterTextView.setText(String.format(getContext().getString(R.string.top_up_credit_message_view_ab_promotion_counter_text_view_text), usageBalance));
        mPromotionTimesCountTextView.setText(String.valueOf(usageBalance));
        updateMessageType();
    }

    /**
     * Works in two passes: the first sets colours, texts, the join view, the A/B counter and the
     * button; the second chooses between the type image and the times-count wrapper. The join view
     * is made visible first and hidden again by both A/B types. Types 1 and 2, and any other
     * value, take the default branch with white text on a fixed background colour.
     */
    private void setMessageType(int type) {
        float density = getResources().getDisplayMetrics().density;

        ViewGroup.LayoutParams params = mJoinStateTextView.getLayoutParams();
        // Only the normal type stretches the join view to full width and 44 dp tall, e.g. 132 px
        // at density 3; other types wrap their content.
        params.width = type == MESSAGE_TYPE_NORMAL ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        params.height = type == MESSAGE_TYPE_NORMAL ? (int) (44f * density) : LayoutParams.WRAP_CONTENT;
        mJoinStateTextView.setLayoutParams(params);
        mJoinStateTextView.setVisibility(VISIBLE);

        switch (type) {
            case MESSAGE_TYPE_NORMAL:
                int padding = (int) (10f * density);
                mJoinStateTextView.setBackgroundResource(R.drawable.top_up_credit_message_view_join_state_text_view);
                mJoinStateTextView.setText(R.string.top_up_credit_message_view_join_state_text_view_text_2);
                mJoinStateTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.hitch_plan_date_dialog_fragment_repeat_desc_text_view_color_2));
                mJoinStateTextView.setPadding(padding, padding, padding, padding);

                mMessageTypeImageView.setImageResource(R.drawable.top_up_credit_message_view_message_type_image_view_2);
                mMessageTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.top_up_credit_message_view_message_text_view_color));
                mSubMessageTextView.setVisibility(VISIBLE);

                mAbPromotionCounterTextView.setVisibility(GONE);
                mMoreDetailsButton.setVisibility(GONE);
                setBackground(Color.WHITE);
                break;
            // Keeps whatever type image was set before; the second switch hides it anyway.
            case MESSAGE_TYPE_AB_ZERO_BALANCE:
                setBackground(Color.WHITE);
                mMessageTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.top_up_credit_message_view_message_text_view_color));
                mJoinStateTextView.setVisibility(GONE);
                mAbPromotionCounterTextView.setVisibility(VISIBLE);
                mMoreDetailsButton.setVisibility(VISIBLE);
                break;
            case MESSAGE_TYPE_AB_LOW_BALANCE:
                setBackground(Color.WHITE);
                mMessageTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.top_up_credit_message_view_message_text_view_color));
                mJoinStateTextView.setVisibility(GONE);
                mAbPromotionCounterTextView.setVisibility(VISIBLE);
                mMessageTypeImageView.setImageResource(R.drawable.top_up_credit_message_view_message_type_image_view_2);
                mMoreDetailsButton.setVisibility(VISIBLE);
                break;
            default:
                mJoinStateTextView.setBackgroundColor(Color.TRANSPARENT);
                mJoinStateTextView.setText(R.string.top_up_credit_message_view_join_state_text_view_text);
                mJoinStateTextView.setTextColor(Color.WHITE);
                mJoinStateTextView.setPadding(0, 0, 0, 0);

                mMessageTypeImageView.setImageResource(R.drawable.top_up_credit_message_view_message_type_image_view);
                mMessageTextView.setTextColor(Color.WHITE);
                mSubMessageTextView.setVisibility(GONE);

                mAbPromotionCounterTextView.setVisibility(GONE);
                mMoreDetailsButton.setVisibility(GONE);
                setBackground(0xFF33C066);
                break;
        }

        // Values outside the five types leave the image and the wrapper as they were.
        switch (type) {
            case MESSAGE_TYPE_NORMAL:
            case MESSAGE_TYPE_OPT_IN_PROMOTION_EXPIRED:
            case MESSAGE_TYPE_AB_LOW_BALANCE:
                mMessageTypeImageView.setVisibility(VISIBLE);
                mTimesCountWrapper.setVisibility(GONE);
                break;
            case MESSAGE_TYPE_OPT_IN_PROMOTION_NOT_EXPIRED:
                mMessageTypeImageView.setVisibility(GONE);
                mTimesCountWrapper.setVisibility(VISIBLE);
                break;
            case MESSAGE_TYPE_AB_ZERO_BALANCE:
                mMessageTypeImageView.setVisibility(GONE);
                mTimesCountWrapper.setVisibility(GONE);
                break;
        }
    }

    /**
     * Recolours the drawable installed in init; with any other background drawable this cast
     * fails.
     */
    private void setBackground(int color) {
        GradientDrawable background = (GradientDrawable) getBackground();
        background.setColor(color);
    }

    /**
     * Never yields the A/B types: not opted in gives normal, opted in with balance -1 gives
     * expired, and any other balance gives not expired.
     */
    private void updateMessageType() {
        if (!optedIn) {
            setMessageType(MESSAGE_TYPE_NORMAL);
        } else if (usageBalance == -1) {
            setMessageType(MESSAGE_TYPE_OPT_IN_PROMOTION_EXPIRED);
        } else {
            setMessageType(MESSAGE_TYPE_OPT_IN_PROMOTION_NOT_EXPIRED);
        }
    }


    public static final int MESSAGE_TYPE_NORMAL = 0;
    public static final int MESSAGE_TYPE_OPT_IN_PROMOTION_EXPIRED = 1;
    public static final int MESSAGE_TYPE_OPT_IN_PROMOTION_NOT_EXPIRED = 2;
    public static final int MESSAGE_TYPE_AB_ZERO_BALANCE = 3;
    public static final int MESSAGE_TYPE_AB_LOW_BALANCE = 4;

    public interface Callback {
        void onOptInChanged(boolean optedIn);
        void onMoreDetailsClicked();
    }
}
