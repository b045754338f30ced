/*
 * Shows the order-confirmation screen for a food delivery. It takes a booking, restaurant, menu
 * list, taxi type and address from its arguments, keeps only dishes with a positive quantity, and
 * computes their subtotal once in onCreate. It then fills a dish list, tax, fee and total rows
 * from that subtotal. The fragment acts as the view for a presenter built in onCreate and
 * registered between onStart and onStop. Edits to address, expense tag, promo, remarks and payment
 * update the shared booking, which is later handed to the host activity through IFragmentCallback.
 */
package com.zalnonia.passenger.grabfood.orderDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.geopip4j.utils.GsonUtils;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.DeliveryData;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;
import com.solrazo.passenger.rest.model.grabfood.menu.Menu;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabfood.base.BaseFragmentActivity;
import com.zalnonia.passenger.grabfood.dialog.GfConfirmOrderTimeoutDialog;
import com.zalnonia.passenger.grabfood.orderDetail.adapter.GfConfirmOrderAdapter;
import com.zalnonia.passenger.grabfood.orderDetail.dialog.GfPromoDialog;
import com.zalnonia.passenger.grabfood.orderDetail.presenter.GfConfirmOrderPresenter;
import com.zalnonia.passenger.grabfood.orderDetail.presenter.IGfConfirmOrderPresenter;
import com.zalnonia.passenger.grabfood.orderDetail.view.IGfConfirmView;
import com.zalnonia.passenger.grabfood.utils.GfCommon;
import com.zalnonia.passenger.grabwork.PreferenceGrabworkRepository;
import com.zalnonia.passenger.wallet.CardImgResUtils;
import com.zalnonia.passenger.wallet.CashlessManager;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class GfConfirmOrderFragment extends ASafeFragment implements View.OnClickListener,
        BaseFragmentActivity.OnBackPressListener, GfConfirmOrderTimeoutDialog.IDialogCallback,
        GfPromoDialog.IGfPromoCallback, IGfConfirmView {

    public static final String TAG = GfConfirmOrderFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read back in onCreate; the two sets of calls must
     * use the same keys.
     */
    private static final String EXTRA_MENU_LIST = "EXTRA_MENU_LIST";
    private static final String EXTRA_BOOKING = "EXTRA_BOOKING";
    private static final String EXTRA_TAXI_TYPE = "EXTRA_TAXI_TYPE";
    private static final String EXTRA_RESTAURANT = "EXTRA_RESTAURANT";
    private static final String EXTRA_DETAIL_ADDRESS = "EXTRA_DETAIL_ADDRESS";
    /**
     * Keys for the saved-instance bundle written in onSaveInstanceState and read in onViewCreated.
     */
    private static final String DATA_DETAIL = "DATA_DETAIL";
    private static final String DATA_BOOKING = "DATA_BOOKING";

    /**
     * Booking edited in place by the promo, remarks, expense, payment and address handlers, and
     * returned to the presenter and host.
     */
    private Booking booking;
    private TaxiType taxiType;
    private TranslateAnimation slideAnimation;
    private View contentView;

    private TextView timeView;
    private TextView totalView;
    private ImageView paymentIconView;
    private TextView paymentTypeView;
    private TextView taxView;
    private View taxRow;
    private TextView totalPriceView;
    private TextView dropOffView;
    private TextView addressView;
    private TextView expenseTagView;
    private TextView promoCodeView;
    private TextView remarksView;
    private TextView estimatedTimeView;

    /**
     * Set only when the host context implements IFragmentCallback; every use checks for null and
     * skips the call otherwise.
     */
    private IFragmentCallback callback;
    /**
     * Taken from the last selected dish in onCreate, so it stays null if no dish has a positive
     * quantity.
     */
    private String currencyCode;
    private String detailAddress;
    /**
     * Holds only dishes with quantity above zero; the same list instance is given to the adapter
     * and to the presenter through getDishes.
     */
    private List<Dish> dishes = new ArrayList<>();
    /**
     * Pre-tax, pre-fee sum of price times quantity over the selected dishes, computed once in
     * onCreate.
     */
    private float totalPrice;
    private IGfConfirmOrderPresenter presenter;

    private Restaurant restaurant;

    /**
     * Booking and taxi type are stored as Parcelable directly, while restaurant and menu list are
     * wrapped with Parcels so onCreate must unwrap them.
     */
    public static GfConfirmOrderFragment newInstance(Booking booking, Restaurant restaurant,
                                                     List<Menu> menuList, TaxiType taxiType,
                                                     String detailAddress) {
        GfConfirmOrderFragment fragment = new GfConfirmOrderFragment();
        Bundle args = new Bundle();
        Parcelable pMenuList = Parcels.wrap(menuList);
        args.putParcelable(EXTRA_BOOKING, booking);
        args.putParcelable(EXTRA_TAXI_TYPE, taxiType);
        args.putParcelable(EXTRA_RESTAURANT, Parcels.wrap(restaurant));
        args.putParcelable(EXTRA_MENU_LIST, pMenuList);
        args.putString(EXTRA_DETAIL_ADDRESS, detailAddress);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "GRABFOOD_CONFIRM_ORDER";
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    public interface IFragmentCallback {
        void onDetailAddressRequested(String detailAddress);

        void onPromoRequested(Booking currentBooking);

        void onExpenseRequested(Booking currentBooking);

        void onRemarksRequested(String remarks);

        void onOrderConfirmed(Booking booking);

        void onRestaurantCheckRequested(String detailAddress, Booking booking);

        void onContinue();
    }

    public GfConfirmOrderFragment() {
        // Requires empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        booking = getArguments().getParcelable(EXTRA_BOOKING);
        taxiType = getArguments().getParcelable(EXTRA_TAXI_TYPE);
        restaurant = Parcels.unwrap(getArguments().getParcelable(EXTRA_RESTAURANT));
        restaurant = Parcels.unwrap(getArguments().getParcelable(EXTRA_RESTAURANT));
        detailAddress = getArguments().getString(EXTRA_DETAIL_ADDRESS);

        Parcelable pMenuList = getArguments().getParcelable(EXTRA_MENU_LIST);
        List<Menu> menuList = Parcels.unwrap(pMenuList);


        // Walks every dish of every menu, keeping those ordered; e.g. estimated price "12.5" with
        // quantity 2 adds 25 to totalPrice. An empty or null price string counts as 0, but the
        // dish is still listed.
        if (menuList != null && menuList.size() > 0) {
            for (Menu item : menuList) {
                for (Dish dish : item.getDishes()) {
                    if (dish.getQuantity() > 0) {
                        currencyCode = dish.getCurrencyCode();
                        float price = 0;
                        if (dish.getEstimatedPrice() != null &&
                                dish.getEstimatedPrice().length() != 0)
                            price = Float.parseFloat(dish.getEstimatedPrice());
                        totalPrice += price * dish.getQuantity();
                        dishes.add(dish);
                    }
                }
            }
        }

        // The presenter receives this fragment as its view, so it must be created after the fields
        // above are filled.
        presenter = new GfConfirmOrderPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gf_confirm_order, container, false);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.gf_confirm_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.Adapter adapter = new GfConfirmOrderAdapter(dishes);
        recyclerView.setAdapter(adapter);

        addressView = (TextView) view.findViewById(R.id.gf_confirm_address);
        expenseTagView = (TextView) view.findViewById(R.id.gf_confirm_expense_tag);
        promoCodeView = (TextView) view.findViewById(R.id.gf_confirm_promo_code);
        remarksView = (TextView) view.findViewById(R.id.gf_confirm_remarks);

        paymentIconView = (ImageView) view.findViewById(R.id.gf_confirm_payment_icon);
        paymentTypeView = (TextView) view.findViewById(R.id.gf_confirm_payment_type);

        totalView = (TextView) view.findViewById(R.id.total_price);
        timeView = (TextView) view.findViewById(R.id.gf_time);

        taxView = (TextView) view.findViewById(R.id.gf_tax);
        taxRow = view.findViewById(R.id.gf_tax_row);
        totalPriceView = (TextView) view.findViewById(R.id.gf_total_price);
        dropOffView = (TextView) view.findViewById(R.id.gf_drop_off_address);
        estimatedTimeView = (TextView) view.findViewById(R.id.gf_estimated_delivery_time);

        view.findViewById(R.id.gf_confirm_continue).setOnClickListener(this);
        // Continue can only be pressed when at least one dish was selected in onCreate.
        view.findViewById(R.id.gf_confirm_continue).setEnabled(!dishes.isEmpty());
        addressView.setOnClickListener(this);
        view.findViewById(R.id.gf_confirm_expense_tag_wrapper).setOnClickListener(this);
        view.findViewById(R.id.gf_confirm_promo_wrapper).setOnClickListener(this);
        view.findViewById(R.id.gf_confirm_promo_action).setOnClickListener(this);
        view.findViewById(R.id.gf_confirm_remarks_wrapper).setOnClickListener(this);

        contentView = view.findViewById(R.id.dialog_gf_confirm_container);
        // Slides the content up from 250 pixels below its resting position to 0 over 350 ms at
        // constant speed.
        slideAnimation = new TranslateAnimation(0, 0, 250, 0);
        slideAnimation.setDuration(350);
        slideAnimation.setInterpolator(new LinearInterpolator());
        contentView.startAnimation(slideAnimation);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setActionBarTitle(getString(R.string.gf_confirm_a_booking_config_header));
        // Fallback delivery fee when the booking has no lower fare.
        final int zero = 0;
        // Without both booking and restaurant, none of the price, address or saved-state fields
        // are filled.
        if (booking != null && restaurant != null) {
            totalView.setText(CurrencyUtils.formatFloat(totalPrice));

            String taxString = restaurant.getRestaurantData().getTax();
            // The tax string is used as a multiplier on the subtotal, not divided by 100. With
            // subtotal 25 and tax "0.1", the tax row shows 2.5; an empty string gives 0 and hides
            // the row.
            float taxPercentage = TextUtils.isEmpty(taxString) ? 0 : Float.parseFloat(taxString);
            String priceWithTax = CurrencyUtils.formatFloat(totalPrice * taxPercentage);

            taxView.setText(priceWithTax);
            taxRow.setVisibility(taxPercentage == 0 ? View.GONE : View.VISIBLE);

            dropOffView.setText(booking.getDropOff().getAddress());
            estimatedTimeView.setText(String.valueOf(restaurant.getRestaurantData().
                    getEstimatedDeliveryTime()));

            // These presenter calls run after onCreateView has bound every text view they could
            // update.
            presenter.showFare();
            presenter.showExpenseTag();
            presenter.updatePaymentOptions();

            // The lower fare is truncated to an int, so 3.9 becomes 3. With subtotal 25 and tax
            // 0.1, the total is 25 + 3 + 2.5 = 30.5, shown after the currency code.
            int delvFee = booking.getLowerFare() != null ? booking.getLowerFare().intValue() : zero;
            float totalCost = totalPrice + delvFee + totalPrice * taxPercentage;
            totalPriceView.setText(currencyCode + " " + CurrencyUtils.formatFloat(totalCost));

            remarksView.setText(booking.getRemarks());
            promoCodeView.setText(booking.getPromoCode());

            addressView.setText(detailAddress);

            // After recreation, remarks, promo and delivery detail from the saved state replace
            // the values just copied from the arguments' booking.
            if (savedInstanceState != null) {
                String detail = savedInstanceState.getString(DATA_DETAIL);
                Booking savedBooking = savedInstanceState.getParcelable(DATA_BOOKING);
                if (savedBooking != null) {
                    setRemarks(savedBooking.getRemarks());
                    onPromoConfirmed(savedBooking.getPromoCode());
                }
                setDeliveryDetail(detail);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored when isSafe reports false.
        if (!isSafe()) {
            return;
        }
        switch (v.getId()) {
            case R.id.gf_confirm_address:
                if (callback != null) {
                    callback.onDetailAddressRequested(addressView.getText().toString());
                }
                break;
            case R.id.gf_confirm_continue:
                AnalyticsManager.getInstance().trackGrabFoodConfirmOrder(restaurant.getId());
                // Analytics is recorded before the presenter starts confirming the order.
                presenter.confirmOrder();
                break;
            case R.id.gf_confirm_expense_tag_wrapper:
                if (callback != null) {
                    callback.onExpenseRequested(booking);
                }
                break;
            case R.id.gf_confirm_promo_wrapper:
                if (callback != null) {
                    callback.onPromoRequested(booking);
                }
                break;
            case R.id.gf_confirm_promo_action:
                // Opens the promo dialog directly with this fragment as its callback, whereas the
                // promo wrapper row asks the host instead.
                GfPromoDialog.show(getActivity(), false, booking, this);
                break;
            case R.id.gf_confirm_remarks_wrapper:
                if (callback != null) {
                    callback.onRemarksRequested(remarksView.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The typed detail is serialized into the booking only when it has no delivery data yet;
     * existing data is kept, but the address text is updated in every case.
     */
    public void setDeliveryDetail(String detail) {
        if (!isSafe()) {
            return;
        }

        if (TextUtils.isEmpty(booking.getDeliveryData())) {
            DeliveryData deliveryData = new DeliveryData();
            deliveryData.setLocationDetail(detail);
            String details = GsonUtils.getInstance().toJson(deliveryData);
            booking.setDeliveryData(details);
        }

        addressView.setText(detail);
    }

    /**
     * Applies an expense selection from an Intent to the booking. A "PERSONAL" tag clears code and
     * description. A "BUSINESS" tag sets the receipt flag to false, and any other tag reads it
     * from the stored preference for the group id. The tag icon and label are then refreshed.
     */
    public void onExpenseResult(Intent data) {
        if (!isSafe()) {
            return;
        }

        // Missing group id defaults to 0.
        int userGroupId = data.getIntExtra("EXTRA_GROUP_ID", 0);
        String expenseTag = data.getStringExtra("EXTRA_TAG");
        String expenseCode = data.getStringExtra("EXTRA_CODE");
        String expenseDescription = data.getStringExtra("EXTRA_DESCRIPTION");

        booking.setExpenseTag(expenseTag);
        booking.setExpenseCode("PERSONAL".equals(expenseTag) ?
                null : expenseCode);
        booking.setExpenseDescription(
                "PERSONAL".equals(expenseTag) ?
                        null : expenseDescription);
        booking.setUserGroupId(userGroupId);
        boolean isBusiness = "BUSINESS".equals(expenseTag);
        booking.setSendReceiptToConcur(isBusiness
                ? false
                : PreferenceGrabworkRepository.isConcurEnabledForTag(getContext(), userGroupId)
        );
        setExpenseTag(expenseTag);

        AnalyticsManager.getInstance().trackExpenseTagSelected(null, null, expenseTag, booking.getExpenseCode(),
                booking.getExpenseDescription(), userGroupId, getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the interface leave callback null, so address, expense,
        // promo, remarks, confirm and back actions are not forwarded.
        if (context instanceof IFragmentCallback) {
            callback = (IFragmentCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, getDishes falls back to an empty list instead of returning this field.
        dishes = null;
    }

    @Override
    public void onPromoConfirmed(String inputPromoCode) {
        if (!isSafe()) {
            return;
        }

        // The promo flag follows the code: an empty or null code marks the booking as having no
        // promo.
        booking.setPromo(!TextUtils.isEmpty(inputPromoCode));
        booking.setPromoCode(inputPromoCode);
        promoCodeView.setText(inputPromoCode);
    }

    public void setRemarks(String remarks) {
        if (!isSafe()) {
            return;
        }

        booking.setRemarks(remarks);
        remarksView.setText(remarks);
    }

    @Override
    public Booking getBooking() {
        return booking;
    }

    @Override
    public void setFare(String formattedPrice) {
        if (!isSafe()) {
            return;
        }

        timeView.setText(formattedPrice);
    }

    @Override
    public void setExpenseTag(String expenseTag) {
        if (!isSafe()) {
            return;
        }

        // Three cases: "BUSINESS" gets the bag icon and localized label; any other non-empty tag
        // except "PERSONAL" gets the bag icon and the raw tag text; null, empty or "PERSONAL" gets
        // the personal icon and label.
        if (TextUtils.equals(expenseTag, "BUSINESS")) {
            expenseTagView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_business_bag, 0, 0, 0);
            expenseTagView.setText(getString(R.string.fragment_gf_confirm_order_business_expense));
        } else if (!TextUtils.equals(expenseTag, "PERSONAL") &&
                !TextUtils.isEmpty(expenseTag)) {

            expenseTagView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_business_bag, 0, 0, 0);
            expenseTagView.setText(expenseTag);
        } else {
            expenseTagView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ehailing_personal, 0, 0, 0);
            expenseTagView.setText(getString(R.string.fragment_gf_confirm_order_personal_expense));
        }
    }

    @Override
    public Restaurant getRestaurant() {
        return restaurant;
    }

    @Override
    public String getLocationDetail() {
        if (!isSafe()) {
            return "";
        }

        // Reads the address shown on screen, trimmed, rather than the detailAddress argument, so
        // edits made after creation are included.
        return addressView.getText().toString().trim();
    }

    @Override
    public String getSubTotal() {
        if (!isSafe()) {
            return "";
        }

        // Rounds the float subtotal to the nearest whole number, e.g. 25.5 becomes "26" and 25.4
        // becomes "25".
        return String.valueOf(Math.round(totalPrice));
    }

    @Override
    public List<Dish> getDishes() {
        // Returns a fresh empty list when detached or unsafe, so callers never receive null.
        if (!isSafe() || dishes == null) {
            return new ArrayList<>();
        }

        return dishes;
    }

    @Override
    public void proceedToNext() {
        if (!isSafe()) {
            return;
        }

        if (callback != null) {
            // The booking time is saved only when a host callback exists to receive the confirmed
            // booking.
            PreferenceUtils.setGfBookingTime(getContext(), System.currentTimeMillis());
            callback.onOrderConfirmed(booking);
        }
    }

    @Override
    public void showClosedDialog() {
        if (!isSafe()) {
            return;
        }

        // Puts the restaurant's displayed service hours into the message of the closed dialog,
        // whose confirm button leads to onConfirm.
        String hours = getString(R.string.close_config_hours, restaurant.getRestaurantData().
                getServiceHours().getDisplayedHours());
        GfConfirmOrderTimeoutDialog.show(getActivity(), hours, this);
    }

    @Override
    public TaxiType getTaxiType() {
        return taxiType;
    }

    @Override
    public void navigateToMenu(String restaurantId, Booking currentBooking) {
        // Uses the booking's drop-off location to query the restaurant's open state; a null
        // booking makes no request.
        if (!isSafe() || currentBooking == null) {
            return;
        }

        GrabFoodAPI api = GrabFoodAPI.getInstance();

        api.getRestaurantOpen(restaurantId, GfCommon.formatLatLng(currentBooking.getDropOff()));
    }

    @Override
    public void setCashlessSelected(boolean isCashlessSelected) {
        if (!isSafe()) {
            return;
        }

        // For cashless payment, the icon comes from the card type of the booking's payment type
        // id; otherwise a generic payment icon is shown.
        if (isCashlessSelected) {
            String paymentTypeId = CashlessManager.getInstance().getCardType(booking.
                    getPaymentTypeId());
            int paymentTypeRes = CardImgResUtils.getCardIconRes(paymentTypeId);
            paymentIconView.setImageResource(paymentTypeRes);
        } else {
            paymentIconView.setImageResource(R.drawable.ic_payment);
        }
    }

    @Override
    public void setPaymentOptions(boolean cardExists, boolean cashSelected) {
        if (!isSafe()) {
            return;
        }

        // Text priority: an existing card shows its display value, otherwise cash shows the cash
        // label, otherwise the add-card prompt.
        paymentTypeView.setText(cardExists ? CashlessManager.getInstance().
                getPaymentDisplayValue(booking.getPaymentTypeId()) :
                cashSelected ? getResources().getString(R.string.txt_cash) :
                        getResources().getString(R.string.editBooking_ccv_addCard));
    }

    @Override
    public void setPaymentNote(String cardType) {
        if (isSafe()) {
            // Any failed payments clear the payment type id. The payment type is set to the card
            // type only when the booking reports cashless, and is null otherwise.
            booking.setPaymentTypeID(CashlessManager.getInstance().hasFailedPayments() ?
                    null : cardType);
            booking.setPaymentType(booking.isCashless() ? CashlessManager.getInstance()
                    .getCardType(booking.getPaymentTypeId()) : null);

            // Asks the presenter to refresh the payment row after the booking's payment fields
            // change.
            presenter.updatePaymentOptions();
        }
    }

    @Override
    public void onConfirm() {
        if (!isSafe()) {
            return;
        }

        if (callback != null) {
            callback.onContinue();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the trimmed address text and the current booking so onViewCreated can restore the
        // remarks, promo and delivery detail.
        outState.putString(DATA_DETAIL, addressView.getText().toString().trim());
        outState.putParcelable(DATA_BOOKING, booking);
    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater) {
        // Removes menu items added by the activity or other fragments, so this screen shows no
        // options of its own.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration is paired with unregister in onStop, limiting the presenter's listening to
        // the started period.
        presenter.register();
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.unregister();
    }

    @Override
    public boolean handleBackPress() {
        // Records the back action, then hands the current address text and booking to the host. It
        // returns false in every case.
        AnalyticsManager.getInstance().trackGrabFoodConfirmOrderBack();

        if (callback != null) {
            callback.onRestaurantCheckRequested(getLocationDetail(), booking);
        }

        return false;
    }
}
