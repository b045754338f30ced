/*
 * Lists countries for a spinner or list, each shown with its region code and a flag icon. A static
 * initializer builds the list once per class load from the phone utility's supported regions. It
 * names each country with Locale's display name in the default locale at that moment and sorts the
 * list by CountryCallingCode's own ordering. Every adapter instance is given this same static list
 * as its backing list. getView and getDropDownView share bindView, and findPosition maps a code or
 * name prefix to a row index.
 */
package com.zalnonia.passenger.register;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PhoneUtils;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Adapter class for displaying cc.
 */
public class CountryCallingCodeListAdapter extends ArrayAdapter<CountryCallingCode> {

    private static final String TAG = CountryCallingCodeListAdapter.class.getSimpleName();
    public final static List<CountryCallingCode> countryCodes;

    static {
        countryCodes = new ArrayList<>();
        final Set<String> regionCodes = PhoneUtils.getPhoneNumberUtil().getSupportedRegions();
        // If the region set is null or empty, the list stays empty and the adapter shows no rows.
        String[] regions = null;
        if (regionCodes != null) {
            regions = regionCodes.toArray(new String[0]);
        }

        if (regions != null && regions.length > 0) {
            final int length = regions.length;
            for (int i = 0; i < length; i++) {
                final String region = regions[i];
                // Empty region strings are skipped so no entry gets a blank name.
                if (!TextUtils.isEmpty(region)) {
                    final String country = new Locale("", region).getDisplayCountry();
                    countryCodes.add(new CountryCallingCode(country, region));
                }
            }
            Collections.sort(countryCodes);
        }
    }

    public CountryCallingCodeListAdapter(Context context) {
        super(context, R.layout.view_country_calling_code_list_item, countryCodes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CountryCallingCode countryCallingCode = countryCodes.get(position);
        final View showingView;
        // A recycled row is reused as is, because bindView overwrites both its text and its icon.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) super.getContext()
                    .getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            showingView = inflater.inflate(R.layout.view_country_calling_code_list_item, null);
        } else {
            showingView = convertView;
        }
        return bindView(countryCallingCode, showingView);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        final CountryCallingCode countryCallingCode = countryCodes.get(position);
        final View showingView;
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) super.getContext()
                    .getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            showingView = inflater.inflate(R.layout.view_country_calling_code_list_item, null);
        } else {
            showingView = convertView;
        }
        return bindView(countryCallingCode, showingView);
    }

    private View bindView(CountryCallingCode countryCallingCode, View showingView) {
        // For example, a name of "Singapore" and a code of "SG" give "Singapore (SG)".
        final String text = countryCallingCode.getName() + " (" + countryCallingCode.getIsoCode() + ")";
        final TextView textView = (TextView) showingView.findViewById(R.id.listItemName);
        textView.setText(text);
        
        final Context packageContext = getContext();
        // Locale.US keeps the lowercasing fixed regardless of device locale, so "SG" always
        // becomes "flag_sg".
        final String iconName = ("flag_" + countryCallingCode.getIsoCode()).toLowerCase(Locale.US);
        
        try { // Finding flag
            // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then
            // throws the NotFoundException caught below.
            final int flagResID = getContext().getResources()
                    .getIdentifier(iconName, "drawable", packageContext.getPackageName());
            textView.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(flagResID), null, null, null);
        } catch (Resources.NotFoundException e) {
            Logger.debug(TAG, "Resource: " + iconName + " is not found");
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    getContext().getResources().getDrawable(R.drawable.flag_not_found), null, null,
                    null);
        }
        
        return showingView;
    }

    /**
     * Returns the first row whose region code matches case-insensitively or whose display name
     * starts with the input. An empty input or no match yields 0, which is indistinguishable from
     * a match on the first row.
     */
    public int findPosition(String expect) {
        if (!TextUtils.isEmpty(expect)) {
            final int count = this.getCount();
            for (int i = 0; i < count; i++) {
                final CountryCallingCode countryCallingCode = this.getItem(i);
                final String displayName = countryCallingCode.getName();

                if (expect.equalsIgnoreCase(countryCallingCode.getIsoCode()) || StringUtils.startsWithIgnoreCase(displayName, expect)) {
                    return i;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }
}
