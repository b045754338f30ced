package com.zalnonia.passenger.grabwork;

import com.solrazo.passenger.model.TagType;

import java.util.List;

public interface GrabworkRepository {
    List<TagType> getUserTags();

    String getTagDisplayName(int tagId);

    boolean isConcurEnabled();

    void manageTag(int tagId, boolean concurEnabled, Boolean tagIconMyCommute, Boolean tagIconHideBooking, String destination);

    TagType getTag(int tagId);

    /**
     * For id 0 the implementation returns a built-in tag chosen by tagCode.
     */
    TagType getTagOrDefault(int tagId, String tagCode);

    void saveTag(TagType groupType);

    /**
     * The corporate-card tip for the company whose card pays: its display name in the
     * set_corporate_card_desc sentence. Null when the company is unknown.
     */
    String getOnboardingCopy(int userGroupId);
}
