/*
 * Runs the bottom booking panel: a card for the chosen ride service that the user can tap or drag
 * upward to open a full service picker list, while the card, buttons and dim background fade as
 * the list rises. Touch input goes through a ContainerTouchController, which calls back onTap,
 * shouldStartDrag, onDrag and onDragEnd. Heights are applied directly or through a 400 ms
 * ValueAnimator, and both routes go through applyDragHeight, which turns a pixel height into a
 * 0..1 offset. hideLoading measures minHeight, midHeight and the first maxHeight, and creates the
 * selected service holder and drag icon, so it must run before setSelectedTaxiType,
 * setFareDetails, setFareRange or setNavEnabled. When an animation ends fully collapsed or fully
 * open, the presenter switches to normal or hailing mode.
 */
package com.zalnonia.passenger.booking.bottomNavigation.new_;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.v3.models.IService;
import com.solrazo.passenger.rest.v3.models.Quote;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.units.services.FaresUtils;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingExtrasWidget;
import com.zalnonia.passenger.booking.TripFareData;
import com.zalnonia.passenger.booking.bottomNavigation.IBottomNavView;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerView;
import com.zalnonia.passenger.booking.taxitype.delegate.GrabServiceViewDelegate;
import com.zalnonia.passenger.di.component.booking.IBookingComponentProvider;
import com.zalnonia.passenger.di.component.booking.NewBottomNavigationComponent;
import com.zalnonia.passenger.di.module.booking.NewBottomNavigationModule;
import com.zalnonia.passenger.utils.UIUtils;
import com.zalnonia.passenger.widget.TripFareWidget;
import com.zalnonia.passenger.widget.bubble.BubblePopupWindow;
import com.squareup.picasso.Picasso;

/**
 * Serves as IBottomNavView for the presenter and as DragListener for the touch controller; many
 * view methods either forward straight to the presenter or are left empty.
 */
public final class NewBottomNavCustomView extends FrameLayout implements IBottomNavView, ContainerTouchController.DragListener
{
    /**
     * Injected, then handed to the booking extras widget as its listener in init.
     */
    IBookingManagement bookingManagement;

    @BindDimen(R.dimen.booking_bubble_margin_right)
    int mBubbleMarginRight;

    @BindDimen(R.dimen.booking_status_card_top_margin)
    int mTopMargin;

    @BindDimen(R.dimen.drag_icon_top_padding)
    int mDragIconTopPadding;

    @BindView(R.id.book_now_btn)
    TextView mActionButton;

    @BindView(R.id.booking_extras)
    BookingExtrasWidget mBookingExtras;

    @BindView(R.id.close_btn)
    ImageView mCloseBtn;

    @BindView(R.id.dim_bg_image)
    ImageView mDimBgImage;

    @BindView(R.id.selected_service_surge_indicator)
    TextView mSelectedServiceSurgeIndicator;

    @BindView(R.id.selected_taxi_currency)
    TextView mSelectedTaxiCurrencyView;

    @BindView(R.id.selected_taxi_eta)
    TextView mSelectedTaxiEtaTv;

    @BindView(R.id.selected_taxi_fare)
    TextView mSelectedTaxiFareTv;

    @BindView(R.id.selected_taxi_type_background)
    View mSelectedTaxiTypeBg;

    @BindView(R.id.selected_taxi_type_item)
    ViewGroup mSelectedTaxiTypeItem;

    @BindView(R.id.taxi_picker_container)
    FrameLayout mTaxiListContainer;

    @BindView(R.id.taxi_picker_view)
    TransportServicePickerView mTaxiPickerView;

    @BindView(R.id.tv_grab_now)
    TextView mTvGrabNow;
    Picasso                     picasso;
    /**
     * Receives every user action from this view and decides mode changes, back handling and grab
     * now availability.
     */
    INewBottomNavPresenter      presenter;
    WatchTower                  watchTower;
    /**
     * Holds the grab now tooltip seen flag and the pooling flag passed to the selected service
     * holder.
     */
    PreferenceUtils          preferenceUtils;
    @BindView(R.id.container_pool)
    FrameLayout  mPoolingViewContainer;


    /**
     * Set only by setCanOpenTaxiPicker; together with maxHeight > minHeight it gates every height
     * change in applyDragHeight.
     */
    private boolean                       canOpenTaxiPicker;
    /**
     * Becomes exactly 0 or 1 only when a height maps to fully collapsed or fully open; heights in
     * between leave it unchanged, so it holds the last end the panel reached.
     */
    private float                         pickerOffset;
    private ContainerTouchController      touchController;
    /**
     * Panel heights in pixels: minHeight is the card height plus its bottom margin, midHeight is
     * 1.5 card heights, and maxHeight follows the picker list height, bounded by listHeightLimit
     * once that is known.
     */
    private int                           maxHeight;
    private int                           minHeight;
    private int                           midHeight;
    /**
     * Height of the list container, 0 until the first layout pass set up in hideLoading.
     */
    private int                           listHeightLimit;
    private NewBottomNavigationComponent  component;
    private GrabServiceViewDelegate.ServiceViewHolder selectedServiceHolder;
    private Drawable                      dragIconDrawable;
    private BubblePopupWindow             grabNowBubble;
    /**
     * Most recently started height animation, checked in setPeekHeight so a snap-open does not
     * start while another animation runs.
     */
    private ValueAnimator                 heightAnimator;
    /**
     * Opening uses a lower overshoot tension than closing, so it overshoots its end height less.
     */
    private TimeInterpolator              expandInterpolator   = new OvershootInterpolator(0.8f);
    private TimeInterpolator              collapseInterpolator = new OvershootInterpolator(1.f);
    /**
     * Shared by every height animator; each animated int height is applied as if it came from a
     * drag.
     */
    private ValueAnimator.AnimatorUpdateListener updateListener     = new ValueAnimator.AnimatorUpdateListener()
    {
        @Override
        public void onAnimationUpdate(ValueAnimator animation)
        {
            applyDragHeight((int) animation.getAnimatedValue());
        }
    };

    /**
     * One instance is reused across all animators, so lastPosition persists between them:
     * onPositionSettled fires only when pickerOffset differs from its value at the previous
     * animation end. Both start at 0, so a first animation that ends collapsed notifies nothing.
     */
    private AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter()
    {

        float lastPosition;

        @Override
        public void onAnimationEnd(Animator animation)
        {
            if (pickerOffset != lastPosition)
            {
                onPositionSettled();
            }
            lastPosition = pickerOffset;
        }
    };

    public NewBottomNavCustomView(Context context)
    {
        this(context, null);
    }

    public NewBottomNavCustomView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so init runs exactly once however the view is
     * created.
     */
    public NewBottomNavCustomView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * If the Context supplies a booking component, a subcomponent wrapping this view injects the
     * fields; otherwise component stays null and the injected fields stay null.
     */
    private void init(Context context)
    {
        if (context instanceof IBookingComponentProvider) {
            component = ((IBookingComponentProvider) context).getBookingComponent()
                    .buildNewBottomNavigationComponent(new NewBottomNavigationModule(this));
            component.inject(this);
        }

        LayoutInflater.from(getContext()).inflate(R.layout.taxi_container, this, true);
        // Binding must follow inflation because the bound views come from the taxi_container
        // layout.
        ButterKnife.bind(this);
        mTaxiPickerView.setComponent(component);
        // The controller watches touches on the list container and the selected card, and reports
        // taps and drags back to this view.
        touchController = new ContainerTouchController(mTaxiListContainer, mSelectedTaxiTypeItem, this);
        mBookingExtras.setListener(bookingManagement);

    }

    private void showGrabNowTooltip()
    {
        // The tooltip shows only until the seen flag is stored.
        if (!preferenceUtils.isSeenGrabNowToolTip())
        {
            // Waits for a pre-draw pass because the grab now button has no measured width before
            // layout.
            mTvGrabNow.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener()
                    {
                        @Override
                        public boolean onPreDraw()
                        {
                            // Dismisses any bubble still showing, so repeated passes never stack
                            // two bubbles.
                            dismissGrabNowTooltip();
                            // A zero width means the button is not measured yet; the listener
                            // stays and retries on the next pre-draw.
                            if (mTvGrabNow.getMeasuredWidth() > 0)
                            {
                                grabNowBubble = new BubblePopupWindow(getContext());

                                View bubbleContentView = View.inflate(getContext(), R.layout.view_simple_bubble_content, null);
                                TextView tooTip = (TextView) bubbleContentView.findViewById(R.id.tv_tooltip);
                                tooTip.setText(getContext().getString(R.string.booking_mode_tooltip_message,
                                        getContext().getString(R.string.booking_mode_tooltip_grabnow)));
                                grabNowBubble.initBubble(bubbleContentView);
                                grabNowBubble.setBubbleColor(
                                        ContextCompat.getColor(getContext(), R.color.taxi_black));

                                // With content width 300, button width 100 and margin 16, the y
                                // offset is 200 + 16 = 216 and the x offset is 300 - 50 - 16 =
                                // 234, using integer division for the half width.
                                int offsetYmainButtons = Math.abs(grabNowBubble.getContentWidth()
                                        - mTvGrabNow.getMeasuredWidth()) + mBubbleMarginRight;
                                int offsetXmainButtons = grabNowBubble.getContentWidth() -
                                        mTvGrabNow.getMeasuredWidth() / 2  - mBubbleMarginRight;

                                grabNowBubble.showAtAnchor(mTvGrabNow, Gravity.TOP, offsetXmainButtons, offsetYmainButtons);

                                // Removing the listener and storing the flag means the bubble is
                                // shown at most once.
                                mTvGrabNow.getViewTreeObserver().removeOnPreDrawListener(this);
                                preferenceUtils.setSeenGrabNowToolTip(true);
                            }
                            // Returning true lets the current frame draw.
                            return true;
                        }
                    }
            );
        }
    }

    private void dismissGrabNowTooltip()
    {
        if (grabNowBubble != null && grabNowBubble.isShowing()) {
            grabNowBubble.dismiss();
            grabNowBubble = null;
        }
    }


    @OnClick(R.id.book_now_btn)
    public void onBookingActionClicked()
    {
        presenter.onBookClicked();
    }

    @OnClick(R.id.tv_grab_now)
    public void onClickGrabNow()
    {
        presenter.onHailClicked();
    }

    @OnClick(R.id.close_btn)
    public void onCloseTaxiTypesList()
    {
        presenter.handleBack();
    }

    @Override
    public void showFareBreakdown()
    {
        // Animates down to minHeight, leaving only the card, while hideFareBreakdown animates up
        // to maxHeight.
        animateToHeight(getCurrentHeight(), minHeight);
    }

    @Override
    public void hideFareBreakdown()
    {
        animateToHeight(getCurrentHeight(), maxHeight);
    }

    /**
     * Visible panel height is the container height minus the picker's translation; a container of
     * 800 with translation 700 gives 100.
     */
    private int getCurrentHeight(){
        return  (int) (mTaxiListContainer.getHeight() - mTaxiPickerView.getTranslationY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // Default handling still runs, but only the controller's result decides whether this view
        // keeps receiving the gesture.
        super.onTouchEvent(ev);
        return touchController.onTouchEvent(ev);
    }

    @Override
    public void onTap()
    {
        expandTaxiList();
    }

    @Override
    public boolean shouldStartDrag()
    {
        // A drag begins only when the presenter's back handling returns true.
        return presenter.handleBack();
    }

    @Override
    public void onDrag(float diff)
    {
        presenter.onSlide(diff);
    }

    @Override
    public void setPeekHeight(float diff)
    {
        // Clamps the new height to the range minHeight to maxHeight. With min 100, mid 150 and max
        // 500, a current height of 140 and a diff of 20 give 160; that is above mid, moving upward
        // from collapsed with no animation running, so a snap from 150 to 500 starts.
        int targetHeight = (int) (getCurrentHeight() + diff);
        if (targetHeight > maxHeight)
        {
            targetHeight = maxHeight;
        }
        else if (targetHeight < minHeight)
        {
            targetHeight = minHeight;
        }
        else if (targetHeight > midHeight && diff > 0 && pickerOffset == 0
                && (heightAnimator == null || !heightAnimator.isRunning()))
        {
            animateToHeight(midHeight, maxHeight);
        }
        // The clamped height is still applied immediately, and the animator's frames replace it
        // afterwards.
        applyDragHeight(targetHeight);
    }

    @Override
    public void setupGrabNowButton(boolean shouldShowButton)
    {
        if (UIUtils.isGrabNowEnabled(watchTower))
        {
            if (presenter.canGrabNow(shouldShowButton) && presenter.isHailingSupported())
            {
                mTvGrabNow.setVisibility(View.VISIBLE);
                mTvGrabNow.setAlpha(1f);
                showGrabNowTooltip();
            }
            else
            {
                mTvGrabNow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDragEnd(float verticalVelocity)
    {
        // The pointer is reset before settling so the next gesture starts fresh.
        touchController.resetPointer();
        int normalizedPosition = getCurrentHeight();
        // At or above midHeight, a non-negative velocity opens fully and a negative one collapses;
        // below midHeight the panel always collapses. With mid 180, current 200 and velocity -3,
        // the target is minHeight.
        int targetPosition = normalizedPosition >= midHeight ? (verticalVelocity >= 0 ? maxHeight : minHeight) : minHeight;
        animateToHeight(normalizedPosition, targetPosition);
    }

    private void animateToHeight(int start, int end)
    {
        touchController.resetPointer();
        // When start equals end, nothing animates, so the settle logic runs directly and the
        // presenter mode is still updated.
        if (start != end)
        {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
            heightAnimator = valueAnimator;
            valueAnimator.addUpdateListener(updateListener);
            valueAnimator.addListener(animatorListener);
            // The interpolator is chosen by direction: growing heights expand, shrinking heights
            // collapse.
            valueAnimator.setInterpolator(start < end ? expandInterpolator : collapseInterpolator);
            valueAnimator.setDuration(400);
            valueAnimator.start();
        }
        else
        {
            onPositionSettled();
        }
    }

    private void onPositionSettled(){
        // Only the exact ends count: collapsed returns the presenter to normal mode and refreshes
        // the picker page, while fully open switches to hailing.
        if (pickerOffset == 0 )
        {
            presenter.setNormalMode();
            mTaxiPickerView.refreshPage();
        }
        else if (pickerOffset == 1)
        {
            presenter.setHailingMode();
        }
    }

    private void applyDragHeight(int height)
    {
        if (isPickerDraggable())
        {
            // Maps height to an offset: min 100, max 500 and height 300 give 0.5. Heights above
            // max are capped at 1, and heights below min, such as overshoot at the end of a
            // collapse, give a negative offset that is not snapped.
            int heightRange = maxHeight - minHeight;
            float targetOffset = Math.min((height - minHeight) / (float) heightRange, 1f);

            if (targetOffset == 0)
            {
                pickerOffset = 0;
            }
            else if (targetOffset == 1)
            {
                pickerOffset = 1;
            }

            updateLayoutForOffset(targetOffset);
            setPickerAlpha(targetOffset);
            // Both the picker and the card shift by the current height minus the requested one, so
            // getCurrentHeight afterwards equals height; going from 300 to 350 lowers both
            // translations by 50.
            int currTranslation = getCurrentHeight();
            mSelectedTaxiTypeItem.setTranslationY(mSelectedTaxiTypeItem.getTranslationY()  + currTranslation - height);

            // The card background grows with the offset and reaches its 1.2 cap once the offset is
            // 0.2.
            mSelectedTaxiTypeBg.setScaleX(Math.min(1.2f, 1 + targetOffset));
            mSelectedTaxiTypeBg.setScaleY(Math.min(1.2f, 1 + targetOffset));
            mTaxiPickerView.setTranslationY(currTranslation + mTaxiPickerView.getTranslationY() - height);
        }
    }

    private boolean isPickerDraggable()
    {
        // Dragging needs measured heights with room to open, plus the open flag.
        return maxHeight > minHeight && canOpenTaxiPicker;
    }


    private void setPickerAlpha(float targetOffset)
    {
        mTaxiPickerView.setAlpha(targetOffset);
        // The picker is removed from layout only at an offset of exactly 0.
        mTaxiPickerView.setVisibility(targetOffset == 0 ? GONE : VISIBLE);
    }

    private void updateLayoutForOffset(float targetOffset)
    {
        float counterOffset = 1 - targetOffset;
        mDimBgImage.setAlpha(targetOffset);
        // The close button stays transparent below half open; an offset of 0.5 gives alpha 0.5.
        mCloseBtn.setAlpha(targetOffset < 0.5f ? 0 : targetOffset);
        mCloseBtn.setVisibility(targetOffset > 0 ? VISIBLE : GONE);
        // Buttons and card stay fully opaque while the offset is below 0.2, then fade linearly; an
        // offset of 0.5 gives alpha 0.5.
        float offsetBtn = counterOffset > 0.8f ? 1 : counterOffset;
        mActionButton.setAlpha(offsetBtn);
        mSelectedTaxiTypeItem.setAlpha(offsetBtn);
        // These views become GONE only at an offset of exactly 1; negative offsets give a counter
        // offset above 1 and stay visible.
        int visibility = counterOffset > 0 ? VISIBLE : GONE;
        mActionButton.setVisibility(visibility);

        // The grab now button mirrors the action button only when the feature is on, hailing is
        // supported and canGrabNow(true) holds.
        if (UIUtils.isGrabNowEnabled(watchTower) && presenter.isHailingSupported() && presenter.canGrabNow(true))
        {
            mTvGrabNow.setAlpha(offsetBtn);
            mTvGrabNow.setVisibility(visibility);
        }
        else
        {
            mTvGrabNow.setVisibility(GONE);
        }

        mSelectedTaxiTypeItem.setVisibility(visibility);
        mSelectedTaxiTypeBg.setVisibility(visibility);
    }

    private void expandTaxiList()
    {
        animateToHeight(getCurrentHeight(), maxHeight);
    }

    @Override
    public void setCanOpenTaxiPicker(boolean canOpenTaxiPicker)
    {
        this.canOpenTaxiPicker = canOpenTaxiPicker;
        // The drag handle and card background update at once to reflect the new flag.
        setPickerEnabled(canOpenTaxiPicker);
    }

    @Override
    public void setButtonsVisible(boolean actionVisible, boolean grabNowBtnVisible)
    {
        presenter.updateActionButton(actionVisible, grabNowBtnVisible);
    }

    @Override
    public void setSurgeState(boolean surgeVisibility, String fareText, boolean activated, boolean enabled)
    {
        // The book button's visibility, label and activated and enabled states all come from the
        // surge state.
        mActionButton.setVisibility(surgeVisibility ? View.VISIBLE : View.GONE);
        mActionButton.setText(fareText);
        mActionButton.setActivated(activated);
        mActionButton.setEnabled(enabled);
    }

    @Override
    public void setFareDetails(Float etaMins, Float fare, Float fareItemActualValue, Float exponent)
    {
        // Requires the holder created in hideLoading.
        selectedServiceHolder.showPriceChange(etaMins, fare, fareItemActualValue, exponent);
    }

    @Override
    public void setFareRange(Float etaMins, Float minFare)
    {
        selectedServiceHolder.showSinglePrice(etaMins, minFare);
    }

    @Override
    public void setTripFare(TripFareData tripFareData)
    {
        presenter.onFareDataChanged(tripFareData);
    }

    @Override
    public void setErrorMessage(String errorMessage)
    {
    }

    @Override
    public void showTaxiPicker()
    {
        expandTaxiList();
    }

    @Override
    public void setSelectedTaxiType(IService serviceId)
    {
        // Requires hideLoading to have run, since it creates both the holder and the drag icon.
        selectedServiceHolder.bind(serviceId);

        final Quote quote = serviceId.displayFare();
        final FareSurgeType mQuoteSurgetype = quote != null ? quote.noticeType() : null;
        // A notice counts only when the display fare has a notice type whose isSurge is true.
        boolean hasNoticeType = mQuoteSurgetype != null && mQuoteSurgetype.isSurge();
        // The drag handle shows only when the picker is draggable and no surge notice is shown.
        dragIconDrawable.setAlpha(isPickerDraggable() && !hasNoticeType ? 255 : 0);
        mSelectedServiceSurgeIndicator.setVisibility(hasNoticeType ? View.VISIBLE : View.GONE);

        // Stays empty when there is no surge notice, and the indicator is hidden in that case.
        String surgeMsg = "";
        if (quote != null && hasNoticeType) {
            // The additional booking fee is scaled by the currency exponent, and the two notice
            // templates are read through LeanplumSyncedVariables, each given a string resource.
            surgeMsg = FaresUtils.surgeNotice(mQuoteSurgetype, quote.currency().symbol(),
                    FaresUtils.scaleByExponent(quote.additionalBookingFee(), quote.currency().exponent()),
                    LeanplumSyncedVariables.getLpSurgeNoticeString(getContext().getString(R.string.lp_surge_notice_string)),
                    LeanplumSyncedVariables.getLpSurgeNoticeVBString(getContext().getString(R.string.lp_surge_notice_vb_string))
            );
        }
        mSelectedServiceSurgeIndicator.setText(surgeMsg);
    }

    @Override
    public void setSelectedTaxiType(String serviceId) {
        // This overload only forwards the id to the presenter.
        presenter.selectTaxiType(serviceId);
    }

    @Override
    public void setTransportationServicesListHeight(int listHeight)
    {

        // Before layout, maxHeight is at least twice midHeight; after it, the list height is
        // capped by the container and raised to at least midHeight. With limit 800 and mid 180, a
        // list of 1000 gives 800 and a list of 100 gives 180.
        if (listHeightLimit == 0)
        {
            maxHeight = Math.max(listHeight,midHeight *2);
        }else
        {
            maxHeight = Math.max(Math.min(listHeight, listHeightLimit), midHeight);
        }
    }

    @Override
    public boolean isTaxiPickerVisible()
    {
        // Whether the pooling container is shown is passed to the presenter, which gives the
        // answer.
        boolean baseVisible = mPoolingViewContainer != null && mPoolingViewContainer.isShown();
        return presenter.handleDismiss(baseVisible);
    }

    @Override
    public void hideLoading()
    {
        // Measurement waits for the next layout pass; the listener runs once and then removes
        // itself.
        mTaxiListContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {

                int itemHeight = mSelectedTaxiTypeItem.getHeight();
                int bottomMargin = ((MarginLayoutParams) mSelectedTaxiTypeItem.getLayoutParams()).bottomMargin;
                // A card of 120 with a bottom margin of 16 gives minHeight 136 and midHeight 180.
                minHeight = itemHeight + bottomMargin;
                listHeightLimit = mTaxiListContainer.getHeight();
                // Keeps a maxHeight already reported by the list.
                if (maxHeight == 0) {
                    maxHeight = listHeightLimit;
                }
                midHeight = (int) (itemHeight * 1.5);
                // The picker starts with its top at the card's top and hidden.
                mTaxiPickerView.setTranslationY(mSelectedTaxiTypeItem.getTop());
                mTaxiPickerView.setVisibility(GONE);
                mTaxiPickerView.addOnLayoutChangeListener(new OnLayoutChangeListener()
                {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
                    {
                        int newHeight = bottom - top;
                        int oldHeight = oldBottom - oldTop;
                        int diff = newHeight - oldHeight;
                        // When the picker's height changes, both translations shift by the
                        // difference to keep the panel height steady; growth from 400 to 500
                        // lowers both by 100, and maxHeight is recomputed.
                        mTaxiPickerView.setTranslationY(mTaxiPickerView.getTranslationY() - diff);
                        mSelectedTaxiTypeItem.setTranslationY(mSelectedTaxiTypeItem.getTranslationY() - diff);
                        setTransportationServicesListHeight(newHeight);
                    }
                });
                // API 16 renamed the removal method; older devices need the deprecated name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    mTaxiListContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                else
                {
                    mTaxiListContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        // The holder binds to the selected card and is created here rather than in init.
        selectedServiceHolder = new GrabServiceViewDelegate.ServiceViewHolder(mSelectedTaxiTypeItem, picasso, preferenceUtils.isPoolingFlagEnabled(), null, null);
        initDragIcon();
        // Runs right away, while the heights above are set only when the layout pass fires.
        setPickerEnabled(isPickerDraggable());
        setNavEnabled(true);
    }

    @Override
    public void setNavEnabled(boolean navEnabled)
    {
        if (navEnabled)
        {
            // Enabling hides the surge indicator until setSelectedTaxiType shows it again.
            mSelectedServiceSurgeIndicator.setVisibility(View.GONE);
        }
        selectedServiceHolder.setLoading(!navEnabled);
    }

    @Override
    public void hideTaxiPicker()
    {
        // Joins the currency view's text and the fare view's text into one string for the pooling
        // options.
        final String fare = mSelectedTaxiCurrencyView.getText().toString() + mSelectedTaxiFareTv.getText().toString();
        presenter.showPoolingOptions(getContext(), fare);
    }

    private void initDragIcon(){
        // Without a layered background, dragIconDrawable stays null.
        Drawable background = mSelectedTaxiTypeItem.getBackground();
        if (background instanceof  LayerDrawable) {
        final LayerDrawable layers = (LayerDrawable) background;
        dragIconDrawable = layers.findDrawableByLayerId(R.id.drag_icon);
            // Before API 23 the drag icon layer is centred manually through layer insets
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mSelectedTaxiTypeItem.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // With width 400, side paddings of 20 each and a 40 px icon, the left and
                        // right insets are (400 - 40 - 40) / 2 = 160.
                        final int left = (mSelectedTaxiTypeItem.getWidth() - mSelectedTaxiTypeItem.getPaddingLeft() - mSelectedTaxiTypeItem.getPaddingRight() - dragIconDrawable.getIntrinsicWidth()) / 2;
                        final int bottom = mSelectedTaxiTypeItem.getHeight() - mSelectedTaxiTypeItem.getPaddingTop() - mSelectedTaxiTypeItem.getPaddingBottom() - mDragIconTopPadding
                                - dragIconDrawable.getIntrinsicHeight();
                        // Insets the layer at index 1, which fixes the icon's top at
                        // mDragIconTopPadding.
                        layers.setLayerInset(1, left, mDragIconTopPadding, left, bottom);
                        // Insets are computed from the first measured size only.
                        mSelectedTaxiTypeItem.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public void showPoolingButton(boolean isBreakDownVisible)
    {
    }
     
    private void setPickerEnabled(boolean canOpenTaxiPicker)
    {
        // Null checks are needed because setCanOpenTaxiPicker can run before hideLoading sets up
        // the icon.
        if (dragIconDrawable != null)
        {
            dragIconDrawable.setAlpha(canOpenTaxiPicker ? 255 : 0);
        }
        if (mSelectedTaxiTypeBg != null)
        {
            // INVISIBLE hides the background but keeps its layout space.
            mSelectedTaxiTypeBg.setVisibility(canOpenTaxiPicker ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void collapse()
    {
        // Collapsing is left to the presenter's back handling.
        presenter.handleBack();
    }

    /**
     * This and the other empty overrides below make those interface calls have no effect on this
     * view.
     */
    @Override
    public void saveState(Bundle bundle)
    {
    }

    @Override
    public void hideBottomNav()
    {
    }

    public void setCurrency(String symbol)
    {
    }

    @Override
    public void setFare(SpannableStringBuilder fare){
        // The spannable is unused; the call only asks the presenter to show the fare.
        presenter.showFare();
    }

    @Override
    public void setFare(String fare)
    {
    }

    @Override
    public void refreshTaxiTypes(){
        // Refreshing only asks the presenter for the reward fare.
        presenter.showRewardFare();
    }

    @Override
    public void setRewardFare(String currency, String fare, String eta, String surgeNoticeText)
    {
    }

    @Override
    public void setMode(TripFareWidget.Mode mode)
    {
    }

    @Override
    public void setPoolingEnabled(boolean show)
    {
    }

    @Override
    public void hidePoolingButton()
    {
    }

    @Override
    public void setFareSurge(FareSurgeType surgeType, String title, double surgeMultiplier)
    {
    }

    @Override
    public void applyFadeTransition(ArgbEvaluator evaluator, float offsetPosition)
    {
    }

    @Override
    public void setFareNoticeMessage(String message)
    {
    }

    @Override
    public void showTripFare(){
    }

    @Override
    public void setBookNowEnabled(boolean enabled)
    {
    }

    @Override
    public void expand()
    {

    }
    @Override
    public void onBackPressed()
    {

    }

    /**
     * Reports no fare height; the extras layout getters below likewise return null or zero.
     */
    @Override
    public int getFareHeight()
    {
        return 0;
    }

    @Override
    public BookingExtrasWidget getBookingExtrasWidget()
    {
        return mBookingExtras;
    }

    @Override
    public void showBottomNav(){}

    @Override
    public void setExtrasVisible(boolean isUp, boolean isSurge){}

    @Override
    public View getExtrasLayout()
    {
        return null;
    }

    public float getExtrasLayoutTranslationY()
    {
        return 0;
    }

    @Override
    public int getExtrasLayoutHeight()
    {
        return 0;
    }

    @Override
    public float getExtrasLayoutMaxY()
    {
        return 0;
    }

    @Override
    public void setBottomOffset(float bottomOffset)
    {

    }

    @Override
    public void attachContainer(ViewGroup container)
    {
        // Any earlier child is removed, so the container holds only the latest attached view.
        mPoolingViewContainer.setVisibility(VISIBLE);
        mPoolingViewContainer.removeAllViews();
        mPoolingViewContainer.addView(container);
    }

    @Override
    public void resetLayout()
    {
        // Hides the container but keeps its child, which makes isTaxiPickerVisible see it as not
        // shown.
        mPoolingViewContainer.setVisibility(GONE);
    }

    @Override
    public void showLoading()
    {
        // Starting the loading state only asks the presenter to observe max ages.
        presenter.observeMaxAges();
    }

    @Override
    public View getBottomViewForToolTip()
    {
        return getSelectedTaxiTypeItem();
    }

    public ViewGroup getSelectedTaxiTypeItem()
    {
        return mSelectedTaxiTypeItem;
    }
}
