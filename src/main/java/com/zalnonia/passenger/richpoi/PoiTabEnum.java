/*
 * Lists the point-of-interest tabs, each with a tab name and a drawable resource; declaration
 * order matters because the pager adapter maps page position to the constant at that ordinal
 * through values().
 */
package com.zalnonia.passenger.richpoi;

import com.zalnonia.passenger.R;

public enum PoiTabEnum {
    PERSONAL("personal", R.drawable.poi_tab_enum_personal),
    FAVOURITE("rich_favourite", R.drawable.poi_tab_enum_favourite),
    TRANSPORT("transport", R.drawable.poi_tab_enum_transport),
    SHOPPING("shopping", R.drawable.poi_tab_enum_shopping),
    RESTAURANT("restaurant", R.drawable.poi_tab_enum_restaurant),
    NONE(null, 0);

    
    private String mTab;
    private int mResId;

    private PoiTabEnum(String tab, int res) {
        mResId = res;
        mTab = tab;
    }

    public String getTabName() {
        return mTab;
    }

    public int getResId() {
        return mResId;
    }
}
