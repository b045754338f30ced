/*
 * Drives the membership screen from rewards repository calls and event-bus replies. subscribe()
 * shows progress and asks the repository for membership at the last known location.
 * onGetMembership takes the reply, caches it, keeps its reward info URL, renders the summary and
 * then lays out the tier rows through showTierProgress. loadTierPrivileges fetches per-tier
 * privileges as an Rx stream, and the opt-out reply reaches onOptedOut, which marks the cached
 * copy and closes the screen. Most entry points read the weakly held view once and do nothing if
 * it has been collected.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.support.annotation.NonNull;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.rewards.TierPrivilege;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.rest.model.rewards.OptOutOfMembershipResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.squareup.otto.Subscribe;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;

public class MembershipPresenter extends RxPresenter implements MembershipContract.IPresenter
{
    /**
     * Held weakly so the presenter does not keep the screen alive; methods copy it into a local
     * once and return early when it is null.
     */
    @NonNull private final WeakReference<MembershipContract.IView> view;
    @NonNull private final IRewardsRepository rewardsRepository;
    @NonNull private final SDKLocationProvider locationProvider;
    /**
     * Null until a successful membership reply arrives. It is set before rendering, and
     * getMembershipUrl falls back to a fixed address while it is null.
     */
    private String rewardInfoUrl;

    public MembershipPresenter(@NonNull MembershipContract.IView view, @NonNull IRewardsRepository rewardsRepository, @NonNull SDKLocationProvider locationProvider,
            @NonNull IRxBinder rxBinder)
    {
        super(rxBinder);
        this.view = new WeakReference<>(view);
        this.rewardsRepository = rewardsRepository;
        this.locationProvider = locationProvider;

    }

    /**
     * Only re-posts the cached membership. Because of the view check, nothing is posted after the
     * view is gone.
     */
    private void publishCachedMembership()
    {
        final MembershipContract.IView currentView = view.get();
        if (currentView != null)
        {

            rewardsRepository.publishMembership();
        }
    }

    @Override public void loadTierPrivileges()
    {
        final MembershipContract.IView currentView = view.get();
        if (currentView != null)
        {
            // doOnSubscribe shows the tier spinner as the request starts, and both the success and
            // the error consumer hide it, so it is cleared on either outcome.
            rewardsRepository.fetchTierPrivileges()
                             .compose(asyncCallWithinLifecycle())
                             .doOnSubscribe(new Consumer<Disposable>()
                             {
                                 @Override public void accept(Disposable disposable) throws Exception
                                 {
                                     currentView.showTierProgress(true);
                                 }
                             }).subscribe(new Consumer<List<TierPrivilege>>()
            {
                @Override public void accept(List<TierPrivilege> tierPrivileges) throws Exception
                {
                    currentView.showTierProgress(false);
                    for (TierPrivilege tierAndPrivilege : tierPrivileges)
                    {
                        // Tiers are matched by exact lowercase string, and anything else, such as
                        // "member", is skipped. For a reply of [gold, member, silver], only the
                        // gold and silver setters are called.
                        switch (tierAndPrivilege.tier())
                        {
                            case "gold":
                                currentView.setGoldPrivileges(tierAndPrivilege.privilegesEntitled());
                                break;
                            case "silver":
                                currentView.setSilverPrivileges(tierAndPrivilege.privilegesEntitled());
                                break;
                            case "platinum":
                                currentView.setPlatinumPrivileges(tierAndPrivilege.privilegesEntitled());
                                break;
                            default:
                                break;
                        }
                    }
                }
            }, new Consumer<Throwable>()
            {
                // Clears the spinner and shows a toast. The stream ends here, so another attempt
                // needs a new loadTierPrivileges call.
                @Override public void accept(Throwable throwable) throws Exception
                {
                    currentView.showTierProgress(false);
                    currentView.showErrorToast();
                }
            });

        }
    }

    /**
     * The progress shown here is hidden only in the success branch of onGetMembership, which
     * handles the repository's reply.
     */
    @Override public void subscribe()
    {
        MembershipContract.IView currentView = view.get();
        if (currentView != null)
        {
            currentView.showProgress();
            rewardsRepository.requestMembership(locationProvider.getLastLocation());
        }
    }

    /**
     * Only opts out of GrabRewards. The view check just gates the call.
     */
    @Override public void optOutOfGrabRewards()
    {
        MembershipContract.IView currentView = view.get();
        if (currentView != null)
        {
            rewardsRepository.optOutOfGrabRewards();
        }
    }

    /**
     * Event-bus handler. On failure it shows the error and re-posts the cached membership. On
     * success it caches the response before rendering, so the cached copy is stored even if
     * rendering throws.
     */
    @Subscribe
    public void onGetMembership(MembershipResponse response)
    {
        MembershipContract.IView currentView = view.get();
        if (currentView != null)
        {
            if (!response.isSuccess())
            {
                currentView.showError();
                publishCachedMembership();
            }
            else
            {
                // Save to cache
                PassengerStorage.getInstance().saveMembership(response);

                // Stored before any view call, so getMembershipUrl returns the server URL even if
                // the rendering below throws.
                rewardInfoUrl = response.getRewardInfoURL();
                currentView.hideProgress();

                // Any exception from rendering or tier progress is logged under GET_TIER and not
                // rethrown, for example an index error when the next-tier list is shorter than
                // showTierProgress reads. The cache, the URL and the hidden progress stay as
                // already set.
                try
                {
                    currentView.showMembershipInfo(response.getCurrentTier().getTier(), response.getBalance(), response.getCumulativePoints(), response.getExpiringPoints(),
                            response.getPeriodEndDateMillis(), response.getMyRewardCount(), response.getRewardInfoURL());
                    currentView.showLatestRewards(response.getFeaturedRewards());

                    // Work out the tier progress
                    MembershipResponse.Tier currentTier = response.getCurrentTier();
                    List<MembershipResponse.Tier> nextTier = response.getNextTier();

                    if (nextTier != null)
                    {
                        showTierProgress(currentTier, response.getCumulativePoints(), nextTier);
                    }
                }
                catch (Exception e)
                {
                    Logger.logException("GET_TIER", e);
                }

            }
        }
    }

    /**
     * Sets state, point target and tier name on the four tier rows. Rows below the current tier
     * get state 3 with 0 and null, and the row just above gets 2. Rows further up get 4. nextTiers
     * is read from the next tier upward: three entries for member, two for silver, one for gold
     * and none for platinum. An unknown tier string changes nothing.
     */
    public void showTierProgress(MembershipResponse.Tier currentTier, int currentPoints, List<MembershipResponse.Tier> nextTiers)
    {
        MembershipContract.IView currentView = view.get();

        switch (currentTier.getTier())
        {
            case "member":
            {
                // first step progress towards Silver
                MembershipResponse.Tier silverPrivileges = nextTiers.get(0);
                // A member works towards silver, so the basic and silver rows both get state 2
                // with the silver requirement as target.
                currentView.setBasicTierInfo(2, silverPrivileges.getTierPointRequirement(), "silver");
                currentView.setSilverTierInfo(2, silverPrivileges.getTierPointRequirement(), "silver");

                MembershipResponse.Tier goldPrivileges = nextTiers.get(1);
                currentView.setGoldTierInfo(4, goldPrivileges.getTierPointRequirement(), "gold");

                MembershipResponse.Tier platinumPrivileges = nextTiers.get(2);
                currentView.setPlatinumTierInfo(4, platinumPrivileges.getTierPointRequirement(), "platinum");
                break;
            }
            case "silver":
            {
                currentView.setBasicTierInfo(3, 0, null);

                // Example: with a silver requirement of 1000, 800 points gives state 1 with target
                // 1000 and name silver. 1200 points gives state 2 with the gold requirement as
                // target and name gold.
                int progressState = currentPoints >= currentTier.getTierPointRequirement() ? 2 : 1;
                String nextTierName = (progressState == 1 ? "silver" : "gold");
                MembershipResponse.Tier nextTier = nextTiers.get(0);
                currentView.setSilverTierInfo(progressState, (progressState == 1 ? currentTier.getTierPointRequirement()
                        : nextTier.getTierPointRequirement()), nextTierName);

                currentView.setGoldTierInfo(2, nextTier.getTierPointRequirement(), "gold");

                MembershipResponse.Tier platinumTier = nextTiers.get(1);
                currentView.setPlatinumTierInfo(4, platinumTier.getTierPointRequirement(), "platinum");
                break;
            }
            case "gold":
            {
                currentView.setBasicTierInfo(3, 0, null);
                currentView.setSilverTierInfo(3, 0, null);

                int progressState = currentPoints >= currentTier.getTierPointRequirement() ? 2 : 1;
                String nextTierName = (progressState == 1 ? "gold" : "platinum");
                // Same rule as silver one step up; here the first next tier is read as platinum.
                MembershipResponse.Tier nextTier = nextTiers.get(0);

                currentView.setGoldTierInfo(progressState, (progressState == 1 ? currentTier.getTierPointRequirement()
                        : nextTier.getTierPointRequirement()), nextTierName);

                currentView.setPlatinumTierInfo(2, nextTier.getTierPointRequirement(), "platinum");
                break;
            }
            case "platinum":
            {
                currentView.setBasicTierInfo(3, 0, null);
                currentView.setSilverTierInfo(3, 0, null);
                currentView.setGoldTierInfo(3, 0, null);
                // There is no higher tier. Below the platinum requirement the row gets state 1
                // with that requirement as target, otherwise state 3.
                currentView.setPlatinumTierInfo(currentPoints < currentTier.getTierPointRequirement() ? 1 : 3, currentTier.getTierPointRequirement(), "platinum");
                break;
            }
        }
    }

    /**
     * On success the cached membership, if any, is marked opted out and saved back. The screen
     * then closes even when nothing was cached. On failure only the error is shown and the screen
     * stays open.
     */
    @Subscribe
    public void onOptedOut(OptOutOfMembershipResponse optOutOfMembershipResponse)
    {
        MembershipContract.IView currentView = view.get();
        if (currentView != null)
        {
            if (!optOutOfMembershipResponse.isSuccess())
            {
                currentView.showError();
            }
            else
            {
                MembershipResponse membershipResponse = PassengerStorage.getInstance().getMembership();
                if (membershipResponse != null)
                {
                    membershipResponse.setOptOut();
                    PassengerStorage.getInstance().saveMembership(membershipResponse);
                }
                currentView.closeScreen();
            }
        }
    }

    /**
     * Returns the URL from the last successful membership reply, or a fixed fallback before one
     * has arrived.
     */
    @Override public String getMembershipUrl()
    {
        return rewardInfoUrl == null ? "http://rewards.example/rewards" : rewardInfoUrl;
    }

}
