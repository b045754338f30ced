/*
 * Declares the two roles of the outlet detail screen: the presenter pushes display data through
 * the View's show methods and asks it for today's weekday name, while the View pulls the drop-off
 * point and thumbnails back from the presenter when the user taps.
 */
package com.zalnonia.passenger.loyalty.details;

import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.rewards.OutletLocation;
import com.solrazo.passenger.model.rewards.RewardImage;

import java.util.LinkedHashMap;
import java.util.List;

public class PartnerOutletDetailContract {

  public interface View {
    void showTitle(String brand, String addressName);

    void showRecommendations(String recommendations);

    void showFeatures(String features);

    void showGallery(List<RewardImage> thumbnails);

    void showOpeningHours(LinkedHashMap<String, String> names);

    String getTodayName();
  }

  public interface Presenter {
    void loadOutlet(OutletLocation outlet, String brand);

    PointOfInterest getPoi();

    List<RewardImage> getThumbnails();
  }
}
