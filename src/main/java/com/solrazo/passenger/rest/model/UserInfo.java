/*
 * Describes the signed-in user's profile: contact details, two country codes and which social
 * accounts are linked. The two link checks look for fixed lowercase names in linkedProfiles and
 * return false when that list is absent.
 */
package com.solrazo.passenger.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfo {

    //ONLY USED TO TRACK IF USER HAS LINKED SOCIAL MEDIA PROFILES
    private static final String FACEBOOK = "facebook";
    private static final String GOOGLE = "google";
    //------------------------------------------------------------

    private String email;
    private String phoneNumber;

    /**
     * The JSON key countryISOCode fills the numeric countryCode field, and the key countryCode
     * fills the string countryISOCode field below.
     */
    @SerializedName("countryISOCode")
    private int countryCode;

    @SerializedName("countryCode")
    private String countryISOCode;
    private String name;
    private List<String> linkedProfiles;


    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getCountryISOCode() {
        return countryISOCode;
    }

    public String getName() {
        return name;
    }

    /**
     * contains is an exact, case-sensitive match, so an entry that differs only in letter case
     * does not count as linked.
     */
    public boolean isLinkedFacebook() {
        return linkedProfiles != null && linkedProfiles.contains(FACEBOOK);
    }

    public boolean isLinkedGoogle() {
        return linkedProfiles != null && linkedProfiles.contains(GOOGLE);
    }
}
