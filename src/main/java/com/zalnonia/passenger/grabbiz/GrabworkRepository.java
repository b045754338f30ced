/*
 * Contract for reading the user's tag types and company names, checking the concur connection, and
 * updating or saving a tag's settings.
 */
package com.zalnonia.passenger.grabbiz;

import com.solrazo.passenger.model.TagType;

import java.util.List;

public interface GrabworkRepository
{
    List<TagType> getUserGroupTags();

    String getCompanyDisplayName(int userGroupId);

    boolean isConcurConnected();

    void updateTagSetting(int tagId, boolean isSendReceiptToConcur, Boolean isWeeklyReportEnabled, Boolean isMonthlyReportEnabled, String assigneeEmail);

    TagType getTagByTagId(int tagID);

    void saveTag(TagType tag);
}
