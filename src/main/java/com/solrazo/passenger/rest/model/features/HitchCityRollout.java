/*
 * Holds one city's rollout settings as plain bean properties. These are identifiers, booking and
 * route lead times with day counts, pre-launch texts and tutorial pages, an intercity flag and a
 * list of drop-off city ids. No field is checked or derived: numbers keep whatever value is set,
 * and unset fields stay 0, false or null.
 */
package com.solrazo.passenger.rest.model.features;

import com.solrazo.passenger.rest.model.hitch.HitchPrelaunchTutorial;

import java.util.ArrayList;
import java.util.List;

public class HitchCityRollout {
    private String id;
    /**
     * Kept as a raw string; nothing here parses or checks its value.
     */
    private String rollout;
    /**
     * None of the time or day fields carries a unit in this class, so any unit comes from code
     * that reads them.
     */
    private int advancedBookingTime;
    private int advancedRouteTime;
    /**
     * May be null when never set; the getter returns this same list, so a caller's changes to it
     * show up here.
     */
    private List<HitchPrelaunchTutorial> prelaunchTutorial;
    private int preBookingDays;

    private int preRouteDays;

    private String prelaunchHead;
    private String prelaunchText;

    private boolean intercitySupport;

    /**
     * Typed as ArrayList rather than List, so the setter accepts only that concrete type.
     */
    private ArrayList<Integer> dropOffCityIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRollout() {
        return rollout;
    }

    public void setRollout(String rollout) {
        this.rollout = rollout;
    }

    public int getAdvancedBookingTime() {
        return advancedBookingTime;
    }

    public void setAdvancedBookingTime(int advancedBookingTime) {
        this.advancedBookingTime = advancedBookingTime;
    }

    public int getPreBookingDays() {
        return preBookingDays;
    }

    public void setPreBookingDays(int preBookingDays) {
        this.preBookingDays = preBookingDays;
    }

    public int getPreRouteDays() {
        return preRouteDays;
    }

    public void setPreRouteDays(int preRouteDays) {
        this.preRouteDays = preRouteDays;
    }

    public int getAdvancedRouteTime() {
        return advancedRouteTime;
    }

    public void setAdvancedRouteTime(int advancedRouteTime) {
        this.advancedRouteTime = advancedRouteTime;
    }

    public String getPrelaunchHead() {
        return prelaunchHead;
    }

    public void setPrelaunchHead(String prelaunchHead) {
        this.prelaunchHead = prelaunchHead;
    }

    public String getPrelaunchText() {
        return prelaunchText;
    }

    public void setPrelaunchText(String prelaunchText) {
        this.prelaunchText = prelaunchText;
    }

    /**
     * Named with an is prefix, following the bean convention for boolean getters.
     */
    public boolean isIntercitySupport() {
        return intercitySupport;
    }

    public void setIntercitySupport(boolean intercitySupport) {
        this.intercitySupport = intercitySupport;
    }

    /**
     * Returns the stored list itself, not a copy, and null if none was set.
     */
    public ArrayList<Integer> getDropOffCityIds() {
        return dropOffCityIds;
    }

    public void setDropOffCityIds(ArrayList<Integer> dropOffCityIds) {
        this.dropOffCityIds = dropOffCityIds;
    }

    public List<HitchPrelaunchTutorial> getPrelaunchTutorial() {
        return prelaunchTutorial;
    }

    public void setPrelaunchTutorial(List<HitchPrelaunchTutorial> prelaunchTutorial) {
        this.prelaunchTutorial = prelaunchTutorial;
    }
}
