/*
 * Acknowledgement record carrying a message token, control status, sequence id and repeat count,
 * rendered as JSON through toString.
 */
package com.solrazo.passenger.model.chat;

import com.solrazo.passenger.utils.GsonUtils;

public class GrabChatAck {

	String msgToken;
	int ctrlStatus;
	/**
	 * Keeps 65537 when the no-argument constructor is used; the other constructor overwrites it.
	 */
	int seqId = 65537;
	int repeat;

	public GrabChatAck() {
	}

	/**
	 * Sets ctrlStatus to 0 here, which matches the int default.
	 */
	public GrabChatAck(String token, int seqId, int repeat) {
		this.msgToken = token;
		this.seqId = seqId;
		this.repeat = repeat;
		this.ctrlStatus = 0;
	}

	public String toString() {
		return GsonUtils.getAutoValueGson().toJson(this);
	}

	public int getCtrlStatus() {
		return ctrlStatus;
	}

	public void setCtrlStatus(int ctrlStatus) {
		this.ctrlStatus = ctrlStatus;
	}

	public String getMsgToken() {
		return msgToken;
	}

	public void setMsgToken(String msgToken) {
		this.msgToken = msgToken;
	}

	public int getSeqId() {
		return seqId;
	}

	public void setSeqId(int seqId) {
		this.seqId = seqId;
	}

	public int getRepeat() {
		return repeat;
	}

	public void setRepeat(int repeat) {
		this.repeat = repeat;
	}
}
