/*
 * Holds the four values a POI presenter is built from: its view, search type, Rx binder and
 * hitch-route flag. They are set once in the constructor and only read afterwards. Each matching
 * factory class calls one getter and rejects a null result.
 */
package com.zalnonia.passenger.poi;

import com.zalnonia.passenger.richpoi.PoiContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class PoiPresenterModule {

    private final PoiContract.View view;
    private String searchType;
    private IRxBinder rxBinder;
    private boolean fromHitchRoute;

    public PoiPresenterModule(PoiContract.View view, String searchType, IRxBinder iRxBinder, boolean isFromHitchRoute) {
        this.view = view;
        this.searchType = searchType;
        this.rxBinder = iRxBinder;
        this.fromHitchRoute = isFromHitchRoute;
    }

    public PoiContract.View getView() {
        return view;
    }

    public String getSearchType() {
        return searchType;
    }

    public IRxBinder getIRxBinder() {
        return rxBinder;
    }

    public boolean isFromHitchRoute() {
        return fromHitchRoute;
    }
}
