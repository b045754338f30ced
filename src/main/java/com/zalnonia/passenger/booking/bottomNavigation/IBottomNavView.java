package com.zalnonia.passenger.booking.bottomNavigation;

import android.os.Bundle;
import android.view.View;

import com.zalnonia.passenger.booking.TripFareData;
import com.zalnonia.passenger.booking.bottomNavigation.new_.INewBottomNavView;
import com.zalnonia.passenger.booking.bottomNavigation.original.IOriginalBottomNavView;

/**
 * Joins both bottom nav view contracts and adds expand and collapse, loading and extras layout
 * measurements.
 */
public interface IBottomNavView extends INewBottomNavView, IOriginalBottomNavView {

    /**
     * set bottom offset for expander layout
     */
    void setBottomOffset(float dragYOffset);

    void saveState(Bundle outState);

    /**
     * Opens the bottom nav. collapse is its counterpart.
     */
    void expand();

    void collapse();

    /**
     * show bottom nav
     */
    void showBottomNav();

    /**
     * hide bottom nav
     */
    void hideBottomNav();

    void showLoading();

    void hideLoading();

    void onBackPressed();

    /**
     * get view for tooltip to locate tooltip at the top of this
     *
     * @return view
     */
    View getBottomViewForToolTip();

    /**
     * The layout whose height and max-Y the next two methods report.
     */
    View getExtrasLayout();

    /**
     * Returns the height of the extras layout (including the extras)
     *
     * @return extras layout height
     */
    int getExtrasLayoutHeight();

    /**
     * Returns the real max-Y where the extras can till start at this point
     *
     * @return the max-Y if the extras are shown at this location
     */
    float getExtrasLayoutMaxY();

    void setErrorMessage(String errorMessage);

    /**
     * update {@link TripFareData} which is center data source for finding fare
     *
     * @param tripFareData trip-fare data
     */
    void setTripFare(TripFareData tripFareData);
}
