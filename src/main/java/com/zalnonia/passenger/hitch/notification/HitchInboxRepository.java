package com.zalnonia.passenger.hitch.notification;

import com.solrazo.passenger.rest.GrabAttentionAPI;
import com.solrazo.passenger.rest.GrabAttentionAPIConstant;
import com.leanplum.NewsfeedMessage;
import com.zalnonia.passenger.notification.InboxRepository;

public class HitchInboxRepository extends InboxRepository {

    @Override
    protected void requestMessageCount() {
        // Same view value that HitchAttentionWebviewActivity puts in its url.
        GrabAttentionAPI.getInstance().getMessageCount(GrabAttentionAPIConstant.NOTIFICATION_CHANNEL_GLOBAL | GrabAttentionAPIConstant.NOTIFICATION_CHANNEL_DRIVER);
    }

    @Override
    protected boolean belongsToInbox(NewsfeedMessage newsfeedMessage) {
        // The hitch inbox keeps what the passenger inbox leaves out. Prefix match is
        // case-sensitive: only subtitles starting exactly with "[HITCH]" count.
        return newsfeedMessage.getSubtitle().startsWith("[HITCH]");
    }
}
