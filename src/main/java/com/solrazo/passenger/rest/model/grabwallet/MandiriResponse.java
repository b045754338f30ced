/*
 * Response that adds a message id, a status string and a server-failure flag to DefaultResponse,
 * with plain accessors for each.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.solrazo.passenger.rest.model.DefaultResponse;
import com.solrazo.passenger.utils.GsonUtils;

public class MandiriResponse extends DefaultResponse {

	private String msgID;

	private String status;

	private boolean mandiriServerFailed;

	public void setMsgID(String msgID) {
		this.msgID = msgID;
	}

	public String getMsgID() {
		return msgID;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public void setMandiriServerFailed(boolean mandiriServerFailed) {
		this.mandiriServerFailed = mandiriServerFailed;
	}

	public boolean isMandiriServerFailed() {
		return mandiriServerFailed;
	}

	/**
	 * Printing the response gives its JSON form from the plain Gson instance instead of Object's
	 * class-and-hash text.
	 */
	@Override
	public String toString() {
		return GsonUtils.getPlainGson().toJson(this);
	}
}
