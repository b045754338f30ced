/*
 * Public face of the profile patch request: abstract accessors and a Builder, with static
 * factories that hand out the concrete builder and the Gson adapter.
 */
package com.solrazo.passenger.rest.model.profile;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PatchProfileRequest {

	/**
	 * Each call returns a fresh builder with every field unset (null).
	 */
	public static Builder builder() {
		return new $AutoValue_PatchProfileRequest.Builder();
	}

	/**
	 * Returns a new adapter on each call; register it with Gson to parse this type.
	 */
	public static TypeAdapter<PatchProfileRequest> typeAdapter(Gson gson) {
		return new AutoValue_PatchProfileRequest.GsonTypeAdapter(gson);
	}

	public abstract String name();
	public abstract String phoneNumber();
	public abstract String email();
	public abstract String otp();

	public abstract static class Builder {

		public abstract Builder setName(String name);
		public abstract Builder setPhoneNumber(String phoneNumber);
		public abstract Builder setEmail(String email);
		public abstract Builder setOtp(String otp);
		public abstract PatchProfileRequest build();

	}

}
