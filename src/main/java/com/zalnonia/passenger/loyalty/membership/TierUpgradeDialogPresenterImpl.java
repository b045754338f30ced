/*
 * Loads the passenger's current membership tier and the privilege list for every tier, then fills
 * the upgrade dialog for that tier. It sets a heading, a subheading, a color, an info text and the
 * privileges. start calls fetchTierData, which zips the location-based membership request with the
 * privileges request and shows loading on subscribe. The combined result then goes to showTier. An
 * error, or a tier other than "silver", "gold" or "platinum", closes the dialog instead of showing
 * content.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.location.Location;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.rewards.TierPrivilege;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class TierUpgradeDialogPresenterImpl extends RxPresenter
    implements TierUpgradeDialogFragmentContract.Presenter {

  private TierUpgradeDialogFragmentContract.View view;
  private IRewardsRepository rewardsRepository;
  private PassengerStorage passengerStorage;
  private SDKLocationProvider locationProvider;
  private IResourcesProvider resourcesProvider;

  public TierUpgradeDialogPresenterImpl(TierUpgradeDialogFragmentContract.View view,
      IRxBinder rxBinder, IRewardsRepository rewardsRepository, PassengerStorage passengerStorage,
      SDKLocationProvider locationProvider, IResourcesProvider resourcesProvider) {
    super(rxBinder);

    this.view = view;
    this.rewardsRepository = rewardsRepository;
    this.passengerStorage = passengerStorage;
    this.locationProvider = locationProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override public void start() {
    fetchTierData();
  }

  /**
   * Fetching membership needs the device location, so this waits for a location from the Single
   * and then calls fetchMembership with it. If the location Single fails, the zipped request fails
   * too.
   */
  private SingleSource<MembershipResponse> loadMembership() {
    return locationProvider.getLocationSingle()
        .flatMap(new Function<Location, SingleSource<MembershipResponse>>() {
          @Override public SingleSource<MembershipResponse> apply(Location location)
              throws Exception {
            return rewardsRepository.fetchMembership(location);
          }
        });
  }

  /**
   * Does not depend on location, so it is requested alongside loadMembership inside the zip.
   */
  private SingleSource<List<TierPrivilege>> loadPrivileges() {
    return rewardsRepository.fetchTierPrivileges();
  }

  private void fetchTierData() {
    // zip emits once both sources have succeeded and errors if either fails. For example, if the
    // privileges arrive first, one MergedMembershipResponse is emitted when the membership
    // arrives.
    Single.zip(loadMembership(), loadPrivileges(), new BiFunction<MembershipResponse, List<TierPrivilege>, MergedMembershipResponse>() {
          @Override
          public MergedMembershipResponse apply(
              MembershipResponse membershipResponse,
              List<TierPrivilege> tierPrivileges) throws Exception {
            return new MergedMembershipResponse(membershipResponse, tierPrivileges);
          }
        }).compose(asyncCallWithinLifecycle())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override public void accept(Disposable disposable) throws Exception {
            view.showLoading();
          }
        })
        .subscribe(new Consumer<MergedMembershipResponse>() {
          @Override public void accept(MergedMembershipResponse mergedResponse) throws Exception {
            showTier(mergedResponse);
          }
        }, new CancellationConsumer() {
          @Override public void onError(Exception e) throws Exception {
            view.hideDialogFragment();
          }
        });
  }

  /**
   * Matches the tier string exactly and with case. A value such as "Gold" falls to the default
   * branch and hides the dialog, while privilegesForTier compares ignoring case.
   */
  void showTier(final MergedMembershipResponse response) {
    // The stored passenger name is inserted into each tier's heading through String.format.
    String name = passengerStorage.getName();

    String tierHeadingMessage;
    String tierSubHeaderMessage;
    int tierColor;
    String tierInfoMessage;
    List<TierPrivilege.Privilege> privileges;

    switch (response.membershipResponse.getCurrentTier().getTier()) {
      case "silver":
        tierHeadingMessage = String.format(
            resourcesProvider.getString(R.string.PaxNativeApp_Tier_Title_Silver), name);
        tierSubHeaderMessage =
            String.format(resourcesProvider.getString(R.string.PaxNativeApp_Tier_Subtitle_Silver));

        tierColor = resourcesProvider.getResources().getColor(R.color.rewards_silver_text);
        tierInfoMessage = resourcesProvider.getString(R.string.PaxNativeApp_Tier_Desc_Silver);
        privileges = privilegesForTier("silver", response.privileges);

        break;

      case "gold":
        tierHeadingMessage = String.format(
            resourcesProvider.getString(R.string.PaxNativeApp_Tier_Title_Gold), name);
        tierSubHeaderMessage =
            String.format(resourcesProvider.getString(R.string.PaxNativeApp_Tier_Subtitle_Gold));

        tierColor = resourcesProvider.getResources().getColor(R.color.rewards_gold_text);
        tierInfoMessage = resourcesProvider.getString(R.string.PaxNativeApp_Tier_Desc_Gold);
        privileges = privilegesForTier("gold", response.privileges);

        break;

      case "platinum":
        tierHeadingMessage = String.format(
            resourcesProvider.getString(R.string.PaxNativeApp_Tier_Title_Plat), name);
        tierSubHeaderMessage =
            String.format(resourcesProvider.getString(R.string.PaxNativeApp_Tier_Subtitle_Plat));

        tierColor = resourcesProvider.getResources().getColor(R.color.rewards_platinum_text);
        // Platinum has no description string, so its info message is set to empty text.
        tierInfoMessage = "";
        privileges = privilegesForTier("platinum", response.privileges);

        break;

      // An unrecognized tier closes the dialog and returns before hideLoading, so none of the view
      // setters below run.
      default:
        view.hideDialogFragment();
        return;
    }

    // Reached only after one of the three branches has assigned every local. The loading indicator
    // is hidden before the content is filled in.
    view.hideLoading();
    view.setTierBackgroundColor(tierColor);
    view.setHeading(tierHeadingMessage);
    view.setSubHeading(tierSubHeaderMessage);
    view.setInfoMessage(tierInfoMessage);
    view.setPrivileges(privileges);
  }

  /**
   * Returns the entitled list of the first TierPrivilege whose tier equals tierName, ignoring
   * case. For example, with tierName "gold" and entries tiered "SILVER" and "Gold", it returns the
   * second entry's list.
   */
  List<TierPrivilege.Privilege> privilegesForTier(String tierName, List<TierPrivilege> privileges) {
    switch (tierName) {
      case "silver":
        for (TierPrivilege privilege : privileges) {
          if (privilege.tier().equalsIgnoreCase("silver")) {
            return privilege.privilegesEntitled();
          }
        }
        break;
      case "gold":
        for (TierPrivilege privilege : privileges) {
          if (privilege.tier().equalsIgnoreCase("gold")) {
            return privilege.privilegesEntitled();
          }
        }
        break;
      case "platinum":
        for (TierPrivilege privilege : privileges) {
          if (privilege.tier().equalsIgnoreCase("platinum")) {
            return privilege.privilegesEntitled();
          }
        }
        break;
    }

    // Reached when tierName is not one of the three cases or no entry matched, so the result is
    // never null.
    return new ArrayList<>();
  }
}
