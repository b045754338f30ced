/*
 * Feeds an expandable list of support countries. Each group is one map from the list, and each
 * child is one city map inside that country's city list. From a group map only the entry its
 * iteration yields first is read: the key is shown as a localized country name, and the value
 * supplies the flag URL and the city list. Group rows show flag and country, and child rows show a
 * city with its number in brackets. The fragment's click handler also reads getChild to find the
 * number to dial.
 */
package com.zalnonia.passenger.support;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.rest.model.features.SupportCall.CountrySupportCall;
import com.solrazo.passenger.utils.ImageDownloader;
import com.zalnonia.passenger.R;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CustomerServiceExpAdapter extends BaseExpandableListAdapter {

    private static final String TAG = CustomerServiceExpAdapter.class.getSimpleName();
    private final Context                             mContext;
    /**
     * One map per group. Positions into this list are the group positions used by every method
     * below.
     */
    private final List<Map<String, CountrySupportCall>> mCSCountryList;
    private final LayoutInflater mLayoutInflater;

    public CustomerServiceExpAdapter(Context context, List<Map<String, CountrySupportCall>> cs) {
        this.mContext = context;
        this.mCSCountryList = cs;
        mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return mCSCountryList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return (getCountry(groupPosition) != null
                && getCountry(groupPosition).getCityList() != null) ? getCountry(groupPosition).getCityList().size() : 0;
    }

    @Override
    public CountrySupportCall getGroup(int groupPosition) {
        return getCountry(groupPosition);
    }

    @Override
    public Map<String, String> getChild(int groupPosition, int childPosition) {
        // Returns null when getCity does, which happens when the country or its city list is
        // absent.
        return getCity(groupPosition, childPosition) != null ? getCity(groupPosition, childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are plain positions and hasStableIds is false, so a child id is only unique within its
     * own group.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as is, and only the flag and country text are rewritten
            // below.
            convertView = mLayoutInflater.inflate(R.layout.cs_support_group_view, null);
        }
        ImageView mCSCFlagImageView = (ImageView) convertView.findViewById(R.id.iv_customersupport_flag);

        CountrySupportCall country = getCountry(groupPosition);
        if (country != null) {
            // The flag is fetched asynchronously from the country's URL and scaled to fit the
            // image view. With no country, a recycled row keeps its previous flag.
            ImageDownloader.getPicasso(mContext)
                           .load(country.getFlagUrl())
                           .fit()
                           .into(mCSCFlagImageView);
        }

        TextView mTVCSSCountry = (TextView) convertView.findViewById(R.id.tv_customersupport_country);
        String countryCode = getCountryName(groupPosition);
        if (countryCode != null) {
            // The map key is used as a region code, with an empty language. For a key such as
            // "SG", getDisplayCountry gives the name in the device's default locale, e.g.
            // "Singapore". With a null key the text view is left untouched.
            Locale locale = new Locale("", countryCode);
            mTVCSSCountry.setText(locale.getDisplayCountry());
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.cs_support_child_view, null);
        }

        String key = null;
        String val = null;
        // Takes the first non-empty city name the map yields together with its value. If every key
        // is empty, both stay null and the row reads "null (null )".
        for (String city : getChild(groupPosition, childPosition).keySet()) {
            if (!TextUtils.isEmpty(city)) {
                key = city;
                val = getChild(groupPosition, childPosition).get(city);
                break;
            }
        }

        TextView mCityTextView = (TextView) convertView.findViewById(R.id.tv_customersupport_city);
        // Formats as city, space and value in brackets, with a space before the closing bracket;
        // {"Jakarta":"123"} gives "Jakarta (123 )".
        mCityTextView.setText(key + " ("+val+" )");

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The loop returns on its first pass, so only one entry of the group map is ever used. An
     * empty or null map yields null.
     */
    private CountrySupportCall getCountry(int groupPosition) {
        final Map<String, CountrySupportCall> map = mCSCountryList.get(groupPosition);
        if (map != null) {
            for (Map.Entry<String, CountrySupportCall> entry : map.entrySet()) {
                return entry.getValue();
            }
        }
        return null;
    }

    private String getCountryName(int groupPosition) {
        final Map<String, CountrySupportCall> map2 = mCSCountryList.get(groupPosition);
        if (map2 != null) {
            for (String key : map2.keySet()) {
                return key;
            }
        }
        return null;
    }

    /**
     * Indexes the country's city list by child position. When the country or its list is absent,
     * the result is null instead of a lookup.
     */
    private Map<String, String> getCity(int group, int position) {
        return (getCountry(group) != null && getCountry(group).getCityList() != null) ? getCountry(group).getCityList()
                                                                                                         .get(
                                                                                                                 position)
                                                                                       : null;
    }
}
