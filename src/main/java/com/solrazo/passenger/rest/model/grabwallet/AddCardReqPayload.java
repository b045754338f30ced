/*
 * Holds three strings and lets Android pass them between components inside a Parcel. writeToParcel
 * and the Parcel constructor must handle the fields in the same order: publishableKey, publicKey,
 * generateTime. The order matters because a Parcel is read back in sequence, with no field names.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import android.os.Parcel;
import android.os.Parcelable;

public class AddCardReqPayload implements Parcelable {

    /**
     * The platform looks up this static CREATOR field to rebuild instances; it forwards to the
     * Parcel constructor, and newArray supplies a typed array of the requested size.
     */
    public static final Parcelable.Creator<AddCardReqPayload> CREATOR =
            new Parcelable.Creator<AddCardReqPayload>() {
                @Override
                public AddCardReqPayload createFromParcel(Parcel source) {
                    return new AddCardReqPayload(source);
                }

                @Override
                public AddCardReqPayload[] newArray(int size) {
                    return new AddCardReqPayload[size];
                }
            };

    private String publishableKey;
    private String publicKey;
    private String generateTime;

    public AddCardReqPayload() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A new field must be added at the same
     * position in both methods, or every later field shifts.
     */
    public AddCardReqPayload(Parcel in) {
        publishableKey = in.readString();
        publicKey = in.readString();
        generateTime = in.readString();
    }

    public void setPublishableKey(String key) {
        publishableKey = key;
    }

    public String getPublishableKey() {
        return publishableKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setGenerateTime(String generateTime) {
        this.generateTime = generateTime;
    }

    public String getGenerateTime() {
        return generateTime;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(publishableKey);
        dest.writeString(publicKey);
        dest.writeString(generateTime);
    }
}
