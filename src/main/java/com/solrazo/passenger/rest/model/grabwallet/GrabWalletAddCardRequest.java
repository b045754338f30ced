/*
 * Request body for adding a card. Its payload is built from a provider token once msgID, userType
 * and provider are set, and toString renders the whole request as JSON through
 * GsonUtils.getPlainGson().
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.solrazo.passenger.utils.GsonUtils;

public class GrabWalletAddCardRequest {

	private static final String STRIPE_SOURCE_RETURN_URL = "https://stripe-3ds.com";

	private static final String STRIPE_CARD_TYPE_SOURCE = "source";

	private String msgID;

	private String userType;

	private String provider;

	private Payload payload;

	public String getMsgID() {
		return msgID;
	}

	public void setMsgID(String msgID) {
		this.msgID = msgID;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	/**
	 * Call this after setProvider, because the branch depends on provider. Each call replaces the
	 * payload and sets the country code. A case-insensitive match on the first provider name fills
	 * the source fields, with a null support3DS sent as an empty string. A match on the second
	 * fills only the token. Any other provider leaves only the country code.
	 */
	public void setPayloadToken(String token, String countryCode, String support3DS) {
		this.payload = new Payload();
		payload.setCountryCode(countryCode);
		if ("stripe".equalsIgnoreCase(provider)) {
			payload.setStripeSource(token);
			payload.setType(STRIPE_CARD_TYPE_SOURCE);
			payload.setReturnURL(STRIPE_SOURCE_RETURN_URL);
			payload.setSupport3DS(support3DS == null ? "" : support3DS);
		}
		if ("adyen".equalsIgnoreCase(provider)) {
			payload.setAdyenToken(token);
		}
	}

	@Override
	public String toString() {
		return GsonUtils.getPlainGson().toJson(this);
	}

}
