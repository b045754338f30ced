/*
 * Referral invite settings: an amount kept as a string, a message and URL, trigger and share-to
 * string lists, and pop-up and prf text fields. Callers reach it through
 * AppStartApplicationResponse.invite() or ApplicationFeatureUtils.getFeatureReferral, and
 * typeAdapter supplies the Gson adapter.
 */
package com.solrazo.passenger.model.appstart;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;

abstract public class AppStartInviteResponse {
    public abstract String amount();
    public abstract String message();
    public abstract String url();
    public abstract ArrayList<String> triggers();
    public abstract ArrayList<String> shareTo();
    public abstract String popUpTitle();
    public abstract String popUpDescription();
    public abstract String prfInstructionBig();
    public abstract String prfInstructionSmall();
    public abstract String prfDescription();

    public static TypeAdapter<AppStartInviteResponse> typeAdapter(Gson gson) {
        return new AutoValue_AppStartInviteResponse.GsonTypeAdapter(gson);
    }
}
