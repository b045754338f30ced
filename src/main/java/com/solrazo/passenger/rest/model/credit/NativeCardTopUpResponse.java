/*
 * Immutable AutoValue value holding a single payload string.
 */
package com.solrazo.passenger.rest.model.credit;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class NativeCardTopUpResponse {

    public abstract String payload();
}
