/*
 * A notification sent to the wearable that combines a Type, a timestamp, a chat flag and message,
 * and a nested BookingState. It can be flattened to a DataMap, with the booking state nested as
 * its own DataMap. It can also be written to a Parcel, with the booking state embedded as a
 * parcelable. The Parcel constructor must read fields in the same order writeToParcel writes them.
 */
package com.zalnonia.passenger.library.model;

import android.os.Parcel;

import com.google.android.gms.wearable.DataMap;

import java.util.Date;

public class WearNotification extends WearDataModel {

    public static final Creator<WearNotification> CREATOR = new Creator<WearNotification>() {
        @Override
        public WearNotification createFromParcel(Parcel parcel) {
            return new WearNotification(parcel);
        }

        @Override
        public WearNotification[] newArray(int i) {
            return new WearNotification[i];
        }
    };
    private final String TAG = WearNotification.class.getSimpleName();
    private BookingState bookingState;
    private long timestamp = 0;
    private boolean grabChat = false;
    private String chatMessage = "";
    private Type type = Type.DEFAULT;

    private String grabChatKey = "mIsGrabChat";
    private String bookingStateKey = "bookingState";
    private String typeKey = "type";
    private String chatMessageKey = "chatMessage";

    /**
     * The field initializers run first and are then overwritten with the parcel's values.
     * readParcelable, given BookingState's class loader, rebuilds the nested state through
     * BookingState.CREATOR.
     */
    public WearNotification(Parcel in) {
        this.timestamp = in.readLong();
        this.type = Type.valueOf(in.readString());
        this.grabChat = (Boolean) in.readValue(null);
        this.chatMessage = in.readString();
        this.bookingState = in.readParcelable(BookingState.class.getClassLoader());
    }


    /**
     * A new notification gets the current time and a default BookingState, so bookingState is
     * non-null when toDataMap and toString use it; grabChat stays false and chatMessage stays
     * empty from the initializers.
     */
    public WearNotification(Type type) {
        this.timestamp = new Date().getTime();
        this.type = type;
        this.bookingState = new BookingState();
    }

    public BookingState getBookingState() {
        return this.bookingState;
    }

    public DataMap toDataMap() {
        DataMap data = new DataMap();
        data.putBoolean(this.grabChatKey, this.grabChat);
        // The booking state is stored as a nested DataMap under "bookingState" and is not merged
        // into this map's own keys.
        data.putDataMap(this.bookingStateKey, this.bookingState.toDataMap());
        data.putString(this.chatMessageKey, this.chatMessage);
        data.putLong("timeStamp", this.timestamp);
        data.putString(this.typeKey, this.type.name());
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timestamp);
        dest.writeString(this.type.name());
        dest.writeValue(this.grabChat);
        dest.writeString(this.chatMessage);
        dest.writeParcelable(this.bookingState, flags);
    }

    public String toString() {
        return "WearNotification - {" +
                "mTimeStamp: " + this.timestamp +
                ", mType: " + this.type +
                ", mBookingState: " + this.bookingState.toString() +
                ", mChatMessage: " + this.chatMessage +
                "}";
    }

    public enum Type {
        DRIVER_FOUND,
        DRIVER_ARRIVING,
        DRIVER_ARRIVED,
        GRAB_CHAT,
        DEFAULT
    }
}
