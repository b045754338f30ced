/*
 * Pairs a service ID with a quote signature. Both accessors are package-private, so other code
 * builds instances through create.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Service {
    abstract int serviceId();

    abstract String quoteSignature();

    public static Service create(int serviceId, String fareSignature) {
        return new AutoValue_Service(serviceId, fareSignature);
    }
}
