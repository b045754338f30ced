/*
 * Request body for a credit top-up, filled through setters only; Gson writes the uuid under the
 * JSON key msdID rather than its field name.
 */
package com.solrazo.passenger.rest.model.credit;

import com.google.gson.annotations.SerializedName;

public class TopUpRequest {

	private float amount;
	private String brandCode;
	@SerializedName("msdID")
	private String uuid;
	private String countryCode;

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
}
