/*
 * Profile edit reply carrying the new email, name, country code, numeric country ISO and phone
 * number, each with a final getter and setter.
 */
package com.solrazo.passenger.rest.model;

public class ProfileEditResponse extends DefaultResponse {

	private String newEmail;
	private String newName;
	private String newCountryCode;
	/**
	 * Boxed so that an absent value can be null; the getter maps null to 0.
	 */
	private Integer newCountryIso;
	private String newPhoneNumber;

	public final String getNewEmail() {
		return newEmail;
	}

	public final void setNewEmail(String newEmail) {
		this.newEmail = newEmail;
	}

	public final String getNewName() {
		return newName;
	}

	public final void setNewName(String newName) {
		this.newName = newName;
	}

	public final String getNewCountryCode() {
		return newCountryCode;
	}

	public final void setNewCountryCode(String newCountryCode) {
		this.newCountryCode = newCountryCode;
	}

	/**
	 * An unset value yields 0, the same result as a stored 0, so the two cannot be told apart
	 * here.
	 */
	public final int getNewCountryIso() {
		return newCountryIso != null ? newCountryIso : 0;
	}

	/**
	 * Takes a primitive int, so it cannot put the field back to null.
	 */
	public final void setNewCountryIso(int newCountryIso) {
		this.newCountryIso = newCountryIso;
	}

	public final String getNewPhoneNumber() {
		return newPhoneNumber;
	}

	public final void setNewPhoneNumber(String newPhoneNumber) {
		this.newPhoneNumber = newPhoneNumber;
	}
	
}
