package com.zalnonia.passenger.register;

import android.support.annotation.NonNull;

/**
 * One row of the country calling code list: the country's display name and its ISO region code.
 * Rows sort by display name.
 */
public class CountryCallingCode implements Comparable<CountryCallingCode> {

    private final String name;
    private final String isoCode;

    public CountryCallingCode(String name, String isoCode) {
        this.name = name;
        this.isoCode = isoCode;
    }

    public String getName() {
        return name;
    }

    public String getIsoCode() {
        return isoCode;
    }

    @Override
    public int compareTo(@NonNull CountryCallingCode other) {
        return name.compareToIgnoreCase(other.name);
    }
}
