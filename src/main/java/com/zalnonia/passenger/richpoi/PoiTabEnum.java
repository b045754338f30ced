package com.zalnonia.passenger.richpoi;

/**
 * Declaration order matters: RichPoiPagerAdapter maps page position to the values() index, so
 * reordering changes which tab gets which icon.
 */
public enum PoiTabEnum {
    PERSONAL("personal", 2130838380),
    FAVOURITE("rich_favourite", 2130838379),
    TRANSPORT("transport", 2130838383),
    SHOPPING("shopping", 2130838382),
    RESTAURANT("restaurant", 2130838381),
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
