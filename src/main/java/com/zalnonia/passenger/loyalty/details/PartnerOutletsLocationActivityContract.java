/*
 * Declares the outlet list screen's roles: the presenter loads outlets for a reward id and name,
 * and drives the View's progress, title, list and empty-state methods.
 */
package com.zalnonia.passenger.loyalty.details;

import com.solrazo.passenger.model.rewards.OutletLocation;

import java.util.List;

public class PartnerOutletsLocationActivityContract {

  public interface View {
    void showTitle(String title);

    void showOutlets(List<OutletLocation> outlet);

    void showEmptyState();

    void showProgress();

    void hideProgress();
  }

  public interface Presenter {
    void loadOutlets(int id, String name);
  }
}
