/*
 * Creates one search fragment per provider and records each one by position, so doSearch can send
 * a request to the tab on screen. getItem picks the fragment class from the provider. Remote and
 * POI-service tabs get the reference point, and the map tab also gets the food flag. When the
 * FragmentManager restores fragments after recreation, this adapter can have empty slots, and
 * doSearch then looks the fragment up by its pager tag.
 */
package com.zalnonia.passenger.poi;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.poi.model.PlacesAPIRequest;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.poi.tabs.FavoritePoiFragment;
import com.zalnonia.passenger.poi.tabs.MapPoiFragment;
import com.zalnonia.passenger.poi.tabs.PoiTabFragment;
import com.zalnonia.passenger.poi.tabs.RemoteTabFragment;

import java.util.List;

public class PoiPagerAdapter extends SlidingTabStrip.DrawablePagerAdapter {
    private static final String TAG = PoiPagerAdapter.class.getSimpleName();
    private FragmentManager fm;
    /**
     * Indexed by pager position and filled as fragments are created or found; a slot stays null
     * until then.
     */
    protected final AbstractPoiFragment[] mList;
    protected final PlacesProviderEnum[] mPlacesProvidersEnums;
    protected final int mPlacesSearchType;
    protected LatLng mLatLng;
    protected boolean mIsGrabFood;

    public PoiPagerAdapter(FragmentManager fm, PlacesProviderEnum[] placesProvidersEnums, int searchType, LatLng latLng, boolean isGrabFood) {
        super(fm);
        this.fm = fm;
        mList = new AbstractPoiFragment[placesProvidersEnums.length];
        mPlacesProvidersEnums = placesProvidersEnums;
        mPlacesSearchType = searchType;
        mLatLng = latLng;
        mIsGrabFood = isGrabFood;
    }

    @Override
    public Fragment getItem(int position) {
        PlacesProviderEnum provider = mPlacesProvidersEnums[position];

        AbstractPoiFragment fragment;
        switch (provider) {
            case GOOGLE:
            case FOURSQUARE:
                fragment = RemoteTabFragment.newInstance(provider, mPlacesSearchType, mLatLng);
                break;
            case POI_SERVICE:
                fragment = PoiTabFragment.newInstance(provider, mPlacesSearchType, mLatLng);
                break;
            case FAVOURITE:
                fragment = FavoritePoiFragment.newInstance(provider, mPlacesSearchType);
                break;
            case MAP:
                fragment = MapPoiFragment.newInstance(provider, mPlacesSearchType, mLatLng, mIsGrabFood);
                break;
            default:
                // Any provider not listed above gets a favourites tab.
                fragment = FavoritePoiFragment.newInstance(provider, mPlacesSearchType);
                break;
        }

        // Records the fragment so doSearch can reach it without a lookup.
        mList[position] = fragment;

        return fragment;
    }

    @Override
    public int getCount() {
        return mPlacesProvidersEnums.length;
    }

    public void doSearch(PlacesAPIRequest placeAPIRequest, List<String> favoriteUIDs, int position) {
        // An array index past the end throws ArrayIndexOutOfBoundsException, a subclass of the
        // caught type, so a bad position is logged instead of crashing.
        try {
            AbstractPoiFragment fragment = mList[position];
            if (fragment == null) {
                // fragments restored by the FragmentManager are tagged by the pager
                fragment = (AbstractPoiFragment) fm.findFragmentByTag("android:switcher:" + R.id.container + ":" + position);
                mList[position] = fragment;
            }
            if (fragment == null) {
                Logger.error(TAG, ">>>Fragment not found at position " + position);
                // When no fragment exists yet, the request is dropped and only logged.
                return;
            }
            fragment.search(placeAPIRequest, favoriteUIDs);
        } catch (IndexOutOfBoundsException e) {
            Logger.error(TAG, ">>>Fragment out of bound referred");
        }
    }

    @Override
    public int getDrawable(int position) {
        PlacesProviderEnum providerEnum = mPlacesProvidersEnums[position];
        // The tab strip shows each provider's icon at the same position as its tab.
        return providerEnum.getIconResId();
    }
}
