/*
 * Request body for updating a stored card-type payment method. Like the bind body, it renames
 * uuid, paymentType and paymentRefInfo to msgID, cardType and cardNumber. It also sends the target
 * payment type id as paymentTypeID and carries no country code.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.annotations.SerializedName;

public class UpdateAndroidPayRequestBody {

	@SerializedName(value = "paymentTypeID")
	private String paymentTypeId;

	@SerializedName(value = "msgID")
	private String uuid;

	/**
	 * These two are final with fixed values, so every update request sends the same user type and
	 * mobile type.
	 */
	private final String userType = "GTPaxFunding";

	private final String mobileType = "Android Pay";

	@SerializedName(value = "cardType")
	private String paymentType;

	@SerializedName(value = "cardNumber")
	private String paymentRefInfo;

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public void setPaymentRefInfo(String paymentRefInfo) {
		this.paymentRefInfo = paymentRefInfo;
	}

	public void setPaymentTypeId(String paymentTypeId) {
		this.paymentTypeId = paymentTypeId;
	}
}
