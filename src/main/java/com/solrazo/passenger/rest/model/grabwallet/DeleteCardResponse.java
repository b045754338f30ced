/*
 * Mutable response for a card deletion that adds card details to the fields of DefaultResponse: a
 * payment type id, type, reference data, a primary flag and an image. Each field has a plain
 * getter and setter.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.solrazo.passenger.rest.model.DefaultResponse;

public class DeleteCardResponse extends DefaultResponse {

	private String paymentTypeID;

	private String type;

	private String refNumber;

	private String refInfo1;

	private String refInfo2;

	/**
	 * The field is named isPrimary while its accessors are setPrimary and isPrimary, so anything
	 * that maps by field name sees isPrimary and anything that maps by bean property sees primary.
	 */
	private boolean isPrimary;

	private String cardImage;

	public void setPaymentTypeID(String paymentTypeID) {
		this.paymentTypeID = paymentTypeID;
	}

	public String getPaymentTypeID() {
		return paymentTypeID;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setRefNumber(String refNumber) {
		this.refNumber = refNumber;
	}

	public String getRefNumber() {
		return refNumber;
	}

	public void setRefInfo1(String refInfo1) {
		this.refInfo1 = refInfo1;
	}

	public String getRefInfo1() {
		return refInfo1;
	}

	public void setRefInfo2(String refInfo2) {
		this.refInfo2 = refInfo2;
	}

	public String getRefInfo2() {
		return refInfo2;
	}

	public void setPrimary(boolean primary) {
		isPrimary = primary;
	}

	public boolean isPrimary() {
		return isPrimary;
	}

	public void setCardImage(String cardImage) {
		this.cardImage = cardImage;
	}

	public String getCardImage() {
		return cardImage;
	}
}
