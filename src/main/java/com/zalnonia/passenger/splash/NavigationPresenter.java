/*
 * Decides which screens a splash starts once the current booking has loaded, collecting their
 * intents in pendingIntents and handing the whole list to the view in showNavigationIntents.
 * loadCurrentBooking subscribes to the loader, and its result picks an entry screen from the
 * session. routeBooking then adds screens by booking state and routeDeepLink adds reward screens
 * from the deep link. Most paths start the list at once, but a booking in one of the three waiting
 * states first fetches the location and taxi types asynchronously, and addLocatingIntent or that
 * request's error handler starts the list later. The fields booking and hasActiveBooking carry
 * state between these steps, so routeBooking has to run before routeDeepLink.
 */
package com.zalnonia.passenger.splash;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import com.solrazo.passenger.PassengerConstants;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.db.utils.ChatMsgDbAsyncHelper;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.solrazo.passenger.rest.model.TaxiTypeResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.LatLngUtils;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.BuildConfig;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;
import com.zalnonia.passenger.chat.ChatActivity;
import com.zalnonia.passenger.deeplink.DeepLinkingBookingParams;
import com.zalnonia.passenger.gcm.GCMManager;
import com.zalnonia.passenger.locate.locating.LocatingActivityData;
import com.zalnonia.passenger.locate.locating.LocatingActivityIntentCreator;
import com.zalnonia.passenger.loyalty.V3.details.RewardV3DetailsData;
import com.zalnonia.passenger.loyalty.details.RewardDetailsData;
import com.zalnonia.passenger.loyalty.utils.RewardsActivityData;
import com.zalnonia.passenger.rating.RateTripActivity;
import com.zalnonia.passenger.register.simplifiedregistration.SimplifiedRegisterActivity;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.tracking.TrackingActivityIntentCreator;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.loader.CurrentBookingLoaderManager;

import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * navigating blocks a second loadCurrentBooking, and nothing here clears pendingIntents, so an
 * instance routes only once.
 */
public final class NavigationPresenter extends RxPresenter
{
    private static final String TAG = NavigationPresenter.class.getSimpleName();

    private Context context;
    private SplashContract.View splashView;
    private Intent intent;
    private CurrentBookingLoaderManager loaderManager;
    /**
     * Intents in the order their screens were added, handed to the view as is: the entry screen
     * first and any inbox screen last. The 8 is only an initial capacity.
     */
    List<Intent> pendingIntents;
    private PassengerStorage passengerStorage;
    private IntermediatePassengerAPI passengerAPI;
    /**
     * Non-null only after fetchTaxiTypes, which tells loadCurrentBooking that starting the screens
     * is left to addLocatingIntent or the taxi type error handler.
     */
    private Booking booking;
    private DeepLinkingHelper deepLinkingHelper;
    private IBookingDao bookingDao;
    private SDKLocationProvider locationProvider;
    private PreferenceUtils preferenceUtils;
    /**
     * Set by routeBooking for the four active states and read by routeDeepLink and
     * buildRewardsData as the in-transit flag, so it means something only after routeBooking has
     * run.
     */
    boolean hasActiveBooking;
    private WatchTower watchTower;
    /**
     * Set by the first loadCurrentBooking: the splash navigates each time one of its steps ends
     * after the others (a late answer, the animation's end), but the screens start once.
     */
    private boolean navigating;

    NavigationPresenter(IRxBinder rxBinder, Context context,
                        SplashContract.View splashView,
                        Intent intent,
                        CurrentBookingLoaderManager loaderManager,
                        PassengerStorage passengerStorage,
                        IntermediatePassengerAPI passengerAPI,
                        DeepLinkingHelper deepLinkingHelper,
                        IBookingDao bookingDao,
                        SDKLocationProvider sdkLocationProvider,
                        PreferenceUtils preferenceUtils,
                        WatchTower watchTower)
    {
        super(rxBinder);
        this.context = context;
        this.splashView = splashView;
        this.intent = intent;
        this.loaderManager = loaderManager;
        pendingIntents = new ArrayList<>(8);
        this.passengerStorage = passengerStorage;
        this.passengerAPI = passengerAPI;
        this.deepLinkingHelper = deepLinkingHelper;
        this.bookingDao = bookingDao;
        this.locationProvider = sdkLocationProvider;
        this.preferenceUtils = preferenceUtils;
        this.watchTower = watchTower;
    }

    public void loadCurrentBooking()
    {
        if (navigating)
        {
            return;
        }
        navigating = true;

        // The raw Consumer receives an Object that is cast to Booking. Its parameter named booking
        // hides the field, which is why the field is reached as NavigationPresenter.this.booking.
        Consumer consumer = new Consumer()
        {
            @Override
            public void accept(Object booking) throws Exception
            {
                Booking currentBooking = (Booking) booking;
                handleCurrentBooking(currentBooking);
            }

            public void handleCurrentBooking(Booking currentBooking) throws Exception
            {
                // The session check picks the entry screen before any other screen is added, so
                // the entry intent sits first in pendingIntents.
                boolean hasSession = passengerStorage.hasSessionId();
                AnalyticsManager.getInstance().setUserLoggedIn(hasSession);
                addEntryIntent(hasSession);
                if (!hasSession)
                {
                    // Without a session the booking and the deep link are ignored: only the
                    // registration screen and any inbox screen start, then the splash closes.
                    showNavigationIntents();
                    splashView.finishWithTransition();
                }
                else
                {
                    // routeBooking must come before routeDeepLink because it sets
                    // hasActiveBooking, which the reward screens read as their in-transit flag.
                    routeBooking(currentBooking, new ChatMsgDbAsyncHelper());
                    routeDeepLink();
                    // A booking still waiting for a driver starts the screens once its locating
                    // screen is added (addLocatingIntent), or once that fails.
                    if (NavigationPresenter.this.booking == null)
                    {
                        // fetchTaxiTypes sets the booking field synchronously before its request
                        // runs, so for the waiting states the field is already non-null at this
                        // check, and the screens wait for the response.
                        showNavigationIntents();
                    }
                }
            }
        };


        // On error the message is logged, and only the entry screen and any inbox intent start.
        loaderManager.observeCurrentBooking().compose(asyncCallWithinLifecycle()).subscribe(consumer,
                new CancellationConsumer()
                {
                    @Override
                    public void onError(Exception ex) throws Exception
                    {
                        Logger.error(TAG, ex.getMessage());
                        boolean hasSession = passengerStorage.hasSessionId();
                        addEntryIntent(hasSession);
                        showNavigationIntents();
                        if (!hasSession)
                        {
                            // On both paths this presenter finishes the splash only when there is
                            // no session.
                            splashView.finishWithTransition();
                        }
                    }
                });
    }

    /**
     * With a session this adds the booking screen, carrying the tier upgrade and booking link
     * extras when they apply. Without one it adds the simplified registration screen.
     */
    void addEntryIntent(boolean hasSession)
    {
        if (hasSession)
        {
            Intent intent = BookingTaxiActivity.createIntent(context);
            addTierUpgradeExtra(intent);
            addBookingLinkExtra(intent);
            pendingIntents.add(intent);
        }
        else
        {
            pendingIntents.add(SimplifiedRegisterActivity.createIntent(context));
        }
    }

    void addTierUpgradeExtra(Intent intent)
    {
        // The tier check reads the view's launch intent, while the booking link, chat and inbox
        // checks read the injected intent field. A missing actionTypeText reads as 0 and adds
        // nothing; only 105 sets the dialog extra.
        Intent actionTypeIntent = splashView.getLaunchIntent();
        if (actionTypeIntent != null)
        {
            int inboxId = actionTypeIntent.getIntExtra("actionTypeText", 0);
            if (inboxId == 105)
            {
                intent.putExtra("showTierUpgradedDialog", true);
            }
        }
    }

    /**
     * A booking link (screenType BOOKING) that opened the app fills the booking screen's booking.
     */
    void addBookingLinkExtra(Intent bookingIntent)
    {
        // A null intent, a link without data, or a screenType other than BOOKING leaves the
        // booking screen without the extra. For example, ?screenType=BOOKING adds it and
        // ?screenType=REWARD does not.
        Uri link = intent == null ? null : intent.getData();
        if (link != null && "BOOKING".equals(link.getQueryParameter("screenType")))
        {
            bookingIntent.putExtra(BookingTaxiActivity.EXTRA_BOOKING_LINK, new DeepLinkingBookingParams(link));
        }
    }

    /**
     * A null booking, a completed one and the UNKNOWN state all clear the stored chat messages.
     * States not listed in the switch add nothing.
     */
    void routeBooking(Booking booking, ChatMsgDbAsyncHelper chatMsgDbAsyncHelper)
    {
        if (booking != null)
        {
            Logger.debug(TAG,
                    "Returned bookingId: " + booking.getBookingId() + ", state: " +
                            booking.getState());
            switch (booking.getState())
            {
                case PENDING_NOMINATION:
                case BROADCAST:
                case BIDDING:
                    // Waiting states add nothing now; the locating screen is added later from the
                    // taxi type response.
                    fetchTaxiTypes(booking);
                    break;
                case CONFIRMED:
                case AWARDED:
                case PICKING_UP:
                case DROPPING_OFF:
                    // Active states add tracking, then a chat screen when the injected intent asks
                    // for one, and mark the ride as in transit.
                    addTrackingIntent(booking);
                    addChatIntent(intent, booking);
                    hasActiveBooking = true;
                    break;
                case COMPLETED:
                    addRateTripIntent(booking);
                    chatMsgDbAsyncHelper.deleteAll(context);
                    break;
                case ADVANCE_AWARDED:
                    routeScheduledBooking(booking);
                    break;
                case UNKNOWN:
                    chatMsgDbAsyncHelper.deleteAll(context);
                    break;
            }
        }
        else
        {
            chatMsgDbAsyncHelper.deleteAll(context);
        }
    }

    /**
     * A null or unmatched screenType adds nothing. REWARD and MYREWARDS go on to the details step
     * below, while the third handled type adds one screen and returns.
     */
    void routeDeepLink()
    {
        boolean membershipEnabledAndNotOptedOut =
                passengerStorage.isMembershipEnabled() &&
                        !passengerStorage.isMembershipOptedOut();
        String screenType = deepLinkingHelper.getScreenType();
        if (screenType != null)
        {
            switch (screenType)
            {
                case "REWARD":
                    break;
                case "MYREWARDS":
                    // MYREWARDS adds the rewards list on tab 0 ahead of the details screen only
                    // for an enabled, not opted-out membership. For example, MYREWARDS with reward
                    // id 7 gives the list, then the details for 7.
                    if (membershipEnabledAndNotOptedOut)
                    {
                        RewardsActivityData data = buildRewardsData()
                                .selectedTab(0)
                                .build();
                        addRewardsIntent(data);
                    }
                    break;

                case "GRABPAY":
                    // Adds only the view's screen for this type, through addMyRewardsIntent, and
                    // skips the details step.
                    addMyRewardsIntent();
                    return;

                default:
                    return;
            }

            // Both "REWARD" and "MYREWARDS" continue here and open the reward details screen
            int rewardId = 0;

            try
            {
                // A missing or non-numeric reward id is caught and leaves rewardId at 0, so the
                // details screen still opens with id 0; "12" gives 12.
                rewardId = Integer.parseInt(deepLinkingHelper.getRewardId());
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

            // The rewardsV3 flag picks which details screen is added, and both get the same reward
            // id and in-transit flag. The string round trip on the V3 path yields rewardId
            // unchanged.
            if (watchTower.isEnabled(BuildConfig.rewardsV3)) {
                addRewardV3DetailsIntent(
                        RewardV3DetailsData.builder().rewardId(Integer.parseInt(String.valueOf(rewardId)))
                                .setRideInTransit(hasActiveBooking)
                                .build());

            } else {
                addRewardDetailsIntent(
                        RewardDetailsData.builder()
                                .rewardId(rewardId)
                                .setRideInTransit(hasActiveBooking)
                                .build());
            }
        }

    }

    /**
     * A scheduled booking opens tracking once its pickup is less than 30 minutes away; otherwise
     * an advance notification is scheduled and no screen is added. Example: a pickup at 10:45
     * becomes 10:15, which is before 10:20 now, so tracking opens; a pickup at 11:00 gives 10:30,
     * so only the notification is scheduled.
     */
    void routeScheduledBooking(Booking booking)
    {
        Calendar pickupTime = booking.getDateTime();
        pickupTime.add(Calendar.MINUTE, -30);
        if (pickupTime.before(DateTimeUtils.now()))
        {
            addTrackingIntent(booking);
        }
        else
        {
            GCMManager.getInstance().scheduleAdvanceNotification(context, booking);
        }
    }

    private void addTrackingIntent(Booking booking)
    {
        pendingIntents.add(TrackingActivityIntentCreator.createIntent(context, booking));
    }

    /**
     * The chat screen needs both actionTypeText 200 and a non-blank extraChatId in the given
     * intent. Either one alone, or a null intent, adds nothing.
     */
    void addChatIntent(Intent intent, Booking booking)
    {
        if (intent != null)
        {
            boolean hasChatAction = intent.getIntExtra("actionTypeText", 0) == 200;
            boolean hasChatId = !StringUtils.isBlank(
                    intent.getStringExtra("extraChatId"));
            if (hasChatAction && hasChatId)
            {
                pendingIntents.add(
                        ChatActivity.createIntent(context,
                                booking.getBookingId(),
                                intent.getStringExtra("extraChatId")));
            }
        }
    }

    /**
     * The rate screen is added only while the time since the stored last-seen time is at most
     * PassengerConstants.longTimeoutMillis; a later launch skips it.
     */
    private void addRateTripIntent(Booking booking)
    {
        long currentTime = System.currentTimeMillis();
        long lastSeenRateTripTime = preferenceUtils.getLastSeenRateTripScreen();
        if (currentTime - lastSeenRateTripTime <=
                PassengerConstants.longTimeoutMillis)
        {
            pendingIntents.add(RateTripActivity.createIntent(context, booking.getBookingId()));
        }
    }

    private void addRewardsIntent(RewardsActivityData data)
    {
        pendingIntents.add(splashView.getRewardsActivityIntent(data));
    }

    private void addRewardDetailsIntent(RewardDetailsData data)
    {
        pendingIntents.add(splashView.getRewardDetailsIntent(data));
    }

    private void addRewardV3DetailsIntent(RewardV3DetailsData data)
    {
        pendingIntents.add(splashView.getRewardV3DetailsIntent(data));
    }

    private void addMyRewardsIntent()
    {
        pendingIntents.add(splashView.getGrabPayIntent());
    }

    /**
     * Called from showNavigationIntents, so the inbox screen for actionTypeText 100 lands last in
     * the list.
     */
    void addActionTypeIntent(Intent intent)
    {
        if (intent != null)
        {
            int inboxId = intent.getIntExtra("actionTypeText", 0);
            if (inboxId == 100)
            {
                pendingIntents.add(splashView.getInboxIntent());
            }
        }
    }

    /**
     * blockingGet waits on the calling thread until the location single emits or fails, so
     * routeDeepLink blocks here. The analytics event is 115 for an opted-out member and 113
     * otherwise, and the MYREWARDS caller overrides the tab 1 default with 0.
     */
    private RewardsActivityData.Builder buildRewardsData()
    {
        Location location = locationProvider.getLocationSingle().blockingGet();
        return RewardsActivityData.builder()
                .analyticsEvent(passengerStorage.isMembershipOptedOut() ? 115 : 113)
                .setReferencePoint(location == null ?
                        null :
                        LatLngUtils.fromLocation(location))
                .selectedTab(1)
                .setOutedOut(passengerStorage.isMembershipOptedOut())
                .setUsingRewardId(passengerStorage.getUsingRewardId())
                .setUsingUserRewardId(passengerStorage.getUsingUserRewardId())
                .setInTransit(hasActiveBooking)
                .setFromPromoField(false);

    }

    /**
     * The booking is kept in a field because addLocatingIntent reads it when the response arrives.
     * A failed location or taxi type request is logged, and the screens start without the locating
     * screen.
     */
    private void fetchTaxiTypes(Booking booking)
    {
        this.booking = booking;
        locationProvider.getLocationSingle()
                .flatMap(new Function<Location, SingleSource<TaxiTypeResponse>>()
                {
                    @Override
                    public SingleSource<TaxiTypeResponse> apply(Location location) throws Exception
                    {
                        // Taxi types are requested for the device's current location, not for the
                        // booking's pickup.
                        return passengerAPI.requestTaxiTypes(location.getLatitude(), location.getLongitude());
                    }
                })
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<TaxiTypeResponse>()
                {
                    @Override
                    public void accept(TaxiTypeResponse response) throws Exception
                    {
                        handleTaxiTypeResponse(response);
                    }

                    public void handleTaxiTypeResponse(TaxiTypeResponse response) throws Exception
                    {
                        // A successful response hands its taxi type list to addLocatingIntent,
                        // which also starts the screens.
                        addLocatingIntent(response.getTaxiTypeList());
                    }
                }, new CancellationConsumer()
                {
                    @Override
                    public void onError(Exception e) throws Exception
                    {
                        Logger.logException(TAG, e);
                        showNavigationIntents();
                    }
                });
    }

    public void addLocatingIntent(List<TaxiType> taxiTypeList)
    {
        // With a null context or booking nothing is added, and this path does not start the
        // screens.
        if (context != null && booking != null)
        {
            boolean isILikeItFast = false;
            if (!TextUtils.isEmpty(booking.getBookingId()))
            {
                isILikeItFast =
                        booking.getBookingId().equals(PreferenceUtils.getILikeItFast(context));
            }

            clampPickUpTime(booking);
            saveBooking(booking);
            // The locating screen opens without supply pooling, with no fare surge notice and no
            // additional fare.
            LocatingActivityData locatingActivityData =
                    LocatingActivityData.builder()
                            .setBooking(booking)
                            .setAvailableTaxiTypes(taxiTypeList)
                            .setSupplyPooling(false)
                            .setSupplyPoolingResponse((SupplyPoolingResponse) null)
                            .setFareNoticeType(FareSurgeType.NONE)
                            .setAdditionalFare(0.0d).build();
            pendingIntents.add(LocatingActivityIntentCreator.createIntent(context, locatingActivityData));

            showNavigationIntents();
        }
    }

    /**
     * Example: a stored pickup time one minute before now becomes null, a future one is kept and a
     * null one stays null. A time equal to now is kept, because the test is strictly less than.
     */
    private void clampPickUpTime(Booking booking)
    {
        Long clampPickUpTime = booking.getPickUpTime();
        if (clampPickUpTime != null &&
                clampPickUpTime <
                        DateTimeUtils.now().getTimeInMillis())
        {
            clampPickUpTime = null;
        }
        booking.setPickUpTime(clampPickUpTime);
    }

    private void saveBooking(Booking booking)
    {
        // The save runs on the io scheduler and nothing waits for it, so the locating screen can
        // start before the booking is stored.
        bookingDao.saveBooking(booking)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Every path that starts screens goes through here, and the view gets the whole list in the
     * order the steps added to it.
     */
    private void showNavigationIntents()
    {
        addActionTypeIntent(intent);
        splashView.startIntents(pendingIntents);
    }
}
