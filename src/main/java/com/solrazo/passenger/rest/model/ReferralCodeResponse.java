/*
 * Reply type whose only member is a setCode override that writes the inherited code field.
 */
package com.solrazo.passenger.rest.model;

public class ReferralCodeResponse extends DefaultResponse{

	@Override
	public void setCode(String code) {
		this.code = code;
	}
	
}
