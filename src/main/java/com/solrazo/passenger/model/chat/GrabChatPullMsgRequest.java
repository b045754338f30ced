/*
 * Request to pull chat messages, giving a direction, the reference chat sequence ids and a limit,
 * serialized to JSON by toString.
 */
package com.solrazo.passenger.model.chat;

import com.solrazo.passenger.utils.GsonUtils;

public class GrabChatPullMsgRequest {
    public static final int PULL_DIRECTION_FORWARD = 0;
    public static final int PULL_DIRECTION_BACKWARD = 1;
    public static final int PULL_DIRECTION_IDS = 2;

    /**
     * Defaults to 2, the value of PULL_DIRECTION_IDS, which the one-argument constructor keeps;
     * limit starts at 5 unless setLimit changes it.
     */
    private int direction = 2;
    private long[] refChatSeqId;
    private int limit = 5;

    /**
     * Stores the array by reference, and does not check direction against the three constants.
     */
    public GrabChatPullMsgRequest(int direction, long[] refChatSeqId) {
        this.direction = direction;
        this.refChatSeqId = refChatSeqId;
    }

    public GrabChatPullMsgRequest(long[] refChatSeqId) {
        this.refChatSeqId = refChatSeqId;
    }

    public long[] getRefChatSeqId() {
        return refChatSeqId;
    }

    public void setRefChatSeqId(long[] refChatSeqId) {
        this.refChatSeqId = refChatSeqId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String toString() {
        return GsonUtils.getAutoValueGson().toJson(this);
    }
}
