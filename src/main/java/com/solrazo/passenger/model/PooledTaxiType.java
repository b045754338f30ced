package com.solrazo.passenger.model;

import android.os.Parcel;

import com.solrazo.passenger.rest.v3.models.GrabService;
import com.solrazo.passenger.rest.v3.models.Quote;

/**
 * One service of a pool offered when no driver was found: a taxi type that also keeps the
 * signature of its fare quote, which a ride request for it has to send back.
 */
public class PooledTaxiType extends TaxiType {

    private String signature;

    public PooledTaxiType() {
    }

    /**
     * Filled like any taxi type of a single service; a missing quote leaves the fare and the
     * signature unset.
     */
    public static PooledTaxiType create(GrabService service, Quote quote) {
        PooledTaxiType taxiType = new PooledTaxiType();
        fillGeneralData(taxiType, service, SERVICE_TYPE_DEFAULT);
        fillAdvanceMeta(taxiType, service.advanceMeta());
        fillPaymentMethods(taxiType, service.paymentMethods());
        fillDisplay(taxiType, service.display());
        fillQuote(taxiType, quote);
        if (quote != null) {
            taxiType.signature = quote.signature();
        }
        return taxiType;
    }

    public String getSignature() {
        return signature;
    }

    protected PooledTaxiType(Parcel in) {
        super(in);
        signature = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(signature);
    }

    public static final Creator<PooledTaxiType> CREATOR = new Creator<PooledTaxiType>() {
        @Override
        public PooledTaxiType createFromParcel(Parcel source) {
            return new PooledTaxiType(source);
        }

        @Override
        public PooledTaxiType[] newArray(int size) {
            return new PooledTaxiType[size];
        }
    };
}
