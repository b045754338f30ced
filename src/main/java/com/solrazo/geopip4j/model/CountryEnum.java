/*
 * Maps each supported country to the code used to find its data file and to resolve a code back to
 * a constant, with UNKNOWN as the fallback that is not a real country.
 */
package com.solrazo.geopip4j.model;

/**
 * Enum of Countries
 */
public enum CountryEnum {

    UNKNOWN("UNKNOWN"), // unknown country

    INDONESIA("ID"),    // indonesia 

    MYANMAR("MM"),      // myanmar

    MALAYSIA("MY"),     // malaysia

    PHILIPPINES("PH"),  // philippines

    SINGAPORE("SG"),    // singapore

    THAILAND("TH"),     // thailand

    VIETNAM("VN"),      // vietnam

    USA("US");          // united states

    private String countryCode;

    CountryEnum(String countryCode) {
        setCountryCode(countryCode);
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Constants are shared, so changing a code here changes lookups and resource file names for
     * every caller.
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Linear scan with a case-insensitive match, so "sg" gives SINGAPORE, while null, "" or an
     * unmatched code gives UNKNOWN.
     */
    public static CountryEnum getFromCountryCode(String countryCode) {

        CountryEnum countryEnum = UNKNOWN;

        if ((countryCode != null) && (countryCode.length() != 0)) {

            CountryEnum[] tempCountryEnumValues = values();
            for (CountryEnum tempCountryEnum : tempCountryEnumValues) {
                if (tempCountryEnum.getCountryCode().equalsIgnoreCase(countryCode)) {
                    countryEnum = tempCountryEnum;
                    break;
                }
            }
        }

        return countryEnum;
    }
}
