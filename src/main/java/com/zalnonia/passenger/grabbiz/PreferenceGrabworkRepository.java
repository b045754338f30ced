/*
 * Implements the tag repository on top of a stored passenger feature JSON response. Each read
 * fetches the raw string through PreferenceUtils, parses it with
 * PassengerFeatureResponse.fromJsonString and searches its user groups by id. Every per-tag concur
 * flag these methods return is gated by the response-level concur flag. Tag id 0 is handled as the
 * personal tag, whose concur choice lives in its own preference and not in the response. Only
 * updateTagSetting reaches the backend, through PassengerAPI; saveTag writes changes back into the
 * stored response.
 */
package com.zalnonia.passenger.grabbiz;

import android.content.Context;

import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.PreferenceUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class PreferenceGrabworkRepository implements GrabworkRepository
{
    /**
     * Held weakly: once it is cleared, the preference-backed methods return null or false, and
     * saveTag does nothing.
     */
    private WeakReference<Context> mContext;
    private PassengerAPI mPassengerAPI = PassengerAPI.getInstance();

    public PreferenceGrabworkRepository(Context context)
    {
        // Keeping the application context, not the one passed in, avoids holding on to a
        // short-lived context such as an activity.
        mContext = new WeakReference<>(context.getApplicationContext());
    }

    /**
     * Gets the user groups from the stored passenger feature response.
     *
     * @return the list of user groups.
     */
    @Override
    public List<TagType> getUserGroupTags()
    {
        List<TagType> tagTypes = null;
        if (mContext.get() != null)
        {
            String rawPaxFeature = PreferenceUtils.getPaxFeatureApiResponse(mContext.get());
            PassengerFeatureResponse featureResponse = PassengerFeatureResponse.fromJsonString(rawPaxFeature);
            if (featureResponse != null)
            {
                // The returned tags are the parsed objects themselves, with their concur flag
                // rewritten in place. Null is returned when the response or its user group list is
                // missing.
                tagTypes = featureResponse.getUserGroups();
                if (tagTypes != null)
                {
                    for (TagType tagType : tagTypes)
                    {
                        // A tag reports concur only if both the response and the tag enable it;
                        // for example, response true and tag false gives false.
                        boolean isConcurEnabled = featureResponse.isConcur() && tagType.isConcurEnabled();
                        tagType.setConcurEnabled(isConcurEnabled);
                    }
                }
            }
        }

        return tagTypes;
    }

    /**
     * Retrieves the company display name that belongs to the provided user group id.
     *
     * @param userGroupId The specified user group id.
     * @return The company display name. Note: null will be returned if there is no company display name
     * found for the provided user group id.
     */
    @Override
    public String getCompanyDisplayName(int userGroupId)
    {
        String displayName = null;
        // Negative ids return null without reading preferences. Id 0 is not special here and is
        // found only if a user group has that id.
        if (mContext.get() != null && userGroupId >= 0)
        {
            String rawPaxFeature = PreferenceUtils.getPaxFeatureApiResponse(mContext.get());
            PassengerFeatureResponse featureResponse = PassengerFeatureResponse.fromJsonString(rawPaxFeature);
            if (featureResponse != null && featureResponse.getUserGroups() != null)
            {
                List<TagType> tagTypes = featureResponse.getUserGroups();
                for (TagType tag : tagTypes)
                {
                    // The first matching group wins; later groups with the same id are ignored.
                    if (tag.getId() == userGroupId)
                    {
                        displayName = tag.getDisplayName();
                        break;
                    }
                }
            }
        }

        return displayName;
    }

    /**
     * Verify if concur account is connected.
     *
     * @return Boolean of whether concur account is connected.
     */
    @Override
    public boolean isConcurConnected()
    {
        boolean isConcurConnected = false;
        if (mContext.get() != null)
        {
            String rawPaxFeature = PreferenceUtils.getPaxFeatureApiResponse(mContext.get());
            PassengerFeatureResponse featureResponse = PassengerFeatureResponse.fromJsonString(rawPaxFeature);
            // A null parsed response counts as not connected.
            isConcurConnected = featureResponse != null && featureResponse.isConcur();
        }

        return isConcurConnected;
    }

    /**
     * Update tag setting in the passenger backend.
     *
     * @param TagId                  The ID of the tag.
     * @param isSendReceiptToConcur  Whether to send receipt to concur.
     * @param isWeeklyReportEnabled  Whether to send weekly report.
     * @param isMonthlyReportEnabled Whether to send monthly report.
     * @param assigneeEmail          The email of assignee.
     */
    @Override
    public void updateTagSetting(int TagId, boolean isSendReceiptToConcur, Boolean isWeeklyReportEnabled,
                                 Boolean isMonthlyReportEnabled, String assigneeEmail)
    {
        // Passes the settings straight to PassengerAPI.manageTag. The stored response is not
        // touched here; saveTag is the method that changes the local copy.
        mPassengerAPI.manageTag(TagId, isSendReceiptToConcur, isWeeklyReportEnabled,
                isMonthlyReportEnabled, assigneeEmail);
    }

    @Override
    public TagType getTagByTagId(int tagId)
    {
        TagType tagType = null;
        if (mContext.get() != null)
        {
            String rawPaxFeature = PreferenceUtils.getPaxFeatureApiResponse(mContext.get());
            PassengerFeatureResponse featureResponse = PassengerFeatureResponse.fromJsonString(rawPaxFeature);
            // Id 0 yields the personal tag from TagType.getPersonalTag. Its concur flag combines
            // the response flag with the separately stored concur preference, and this works even
            // when the user group list is null.
            if (tagId == 0)
            {
                tagType = TagType.getPersonalTag();
                boolean isConcurEnabled = featureResponse != null && featureResponse.isConcur() && PreferenceUtils.isConcurChecked(mContext.get());
                tagType.setConcurEnabled(isConcurEnabled);
            }
            else if (featureResponse != null && featureResponse.getUserGroups() != null)
            {
                List<TagType> tagTypes = featureResponse.getUserGroups();
                for (TagType tag : tagTypes)
                {
                    if (tag.getId() == tagId)
                    {
                        // Only the matched tag's flag is gated; when no group matches, null is
                        // returned.
                        boolean isConcurEnabled = featureResponse.isConcur() && tag.isConcurEnabled();
                        tag.setConcurEnabled(isConcurEnabled);
                        tagType = tag;
                        break;
                    }
                }
            }
        }
        return tagType;
    }

    @Override
    public void saveTag(TagType tag)
    {
        if (mContext.get() != null && tag != null)
        {
            // The personal tag is not among the stored user groups, so only its concur choice is
            // persisted, in its own preference. That is the value getTagByTagId and
            // isConcurEnabled read back for id 0.
            if (tag.getId() == 0)
            {
                PreferenceUtils.setConcurChecked(mContext.get(), tag.isConcurEnabled());
            }
            else
            {
                // Replace the stored user group with the same id and persist the updated response.
                String rawPaxFeature = PreferenceUtils.getPaxFeatureApiResponse(mContext.get());
                PassengerFeatureResponse featureResponse = PassengerFeatureResponse.fromJsonString(rawPaxFeature);
                if (featureResponse != null && featureResponse.getUserGroups() != null)
                {
                    List<TagType> tagTypes = featureResponse.getUserGroups();
                    // Every group with a matching id is replaced, not only the first, and nothing
                    // is added when no id matches.
                    for (int i = 0; i < tagTypes.size(); i++)
                    {
                        if (tagTypes.get(i).getId() == tag.getId())
                        {
                            tagTypes.set(i, tag);
                        }
                    }
                }
                // The whole response is serialised again with the AutoValue-aware Gson and written
                // back, so later reads in this class see the replaced tag.
                PreferenceUtils.setPaxFeatureApiResponse(mContext.get(), GsonUtils.getAutoValueGson().toJson(featureResponse));
            }
        }
    }

    /**
     * Static form of the concur check for callers without a repository instance; it reads the same
     * stored response with the given context. Negative ids give false. Id 0 uses the personal
     * concur preference, and any other id uses the first matching group; both cases are gated by
     * the response flag.
     */
    public static boolean isConcurEnabled(Context context, int id)
    {
        boolean isConcurEnabled = false;
        if (id >= 0)
        {
            String rawPaxFeature = PreferenceUtils.getPaxFeatureApiResponse(context);
            PassengerFeatureResponse featureResponse = PassengerFeatureResponse.fromJsonString(rawPaxFeature);
            if (id == 0)
            {
                isConcurEnabled =  featureResponse != null && featureResponse.isConcur() && PreferenceUtils.isConcurChecked(context);
            }
            else if (featureResponse != null && featureResponse.getUserGroups() != null)
            {
                List<TagType> tagTypes = featureResponse.getUserGroups();
                for (TagType tag : tagTypes)
                {
                    if (tag.getId() == id)
                    {
                        isConcurEnabled = featureResponse.isConcur() && tag.isConcurEnabled();
                        break;
                    }
                }
            }
        }
        return isConcurEnabled;
    }
}
