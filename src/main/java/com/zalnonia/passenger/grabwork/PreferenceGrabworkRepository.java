/*
 * Answers tag and concur questions by parsing the passenger feature response saved as JSON in
 * preferences, anew on every call. A tag's concur flag is true only when both the response's
 * account-level isConcur and the tag's own flag are true. Tag id 0 is a built-in personal or
 * business tag whose flag lives in a separate preference. The application context is held weakly,
 * and most methods return null or false once it is gone. saveTag writes changes back, either to
 * that separate preference or by reserialising the whole response.
 */
package com.zalnonia.passenger.grabwork;

import android.content.Context;

import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Implementation of GrabworkRepository backed by PreferenceUtils
 */
public class PreferenceGrabworkRepository implements GrabworkRepository {

    /**
     * Obtained once per repository instance; manageTag forwards to it without touching
     * preferences.
     */
    private PassengerAPI passengerApi = PassengerAPI.getInstance();
    private WeakReference<Context> contextRef;

    public PreferenceGrabworkRepository(Context context) {
        // Only the application context is kept, so holding this repository does not keep an
        // activity alive.
        this.contextRef = new WeakReference<>(context.getApplicationContext());
    }

    @Override
    public List<TagType> getUserTags() {
        if (contextRef.get() == null) {
            return null;
        }
        PassengerFeatureResponse passengerFeatureResponse = PassengerFeatureResponse.fromJsonString(
                PreferenceUtils.getPaxFeatureApiResponse(contextRef.get()));

        if (passengerFeatureResponse == null) {
            return null;
        }

        List<TagType> tags = passengerFeatureResponse.getUserGroups();

        if (tags == null) {
            return null;
        }

        // Changes the parsed tags so each reports the combined flag; e.g. a tag flagged true under
        // a response with isConcur false comes back false. Nothing is written back here.
        for (TagType tag: tags) {
            tag.setConcurEnabled(passengerFeatureResponse.isConcur() && tag.isConcurEnabled());
        }
        return tags;
    }

    @Override
    public String getTagDisplayName(int tagId) {
        // Negative ids return null without reading preferences; id 0 is looked up in the user
        // groups like any other id.
        if (contextRef.get() == null || tagId < 0) {
            return null;
        }

        PassengerFeatureResponse passengerFeatureResponse = PassengerFeatureResponse.fromJsonString(
                PreferenceUtils.getPaxFeatureApiResponse(contextRef.get()));

        if (passengerFeatureResponse == null || passengerFeatureResponse.getUserGroups() == null) {
            return null;
        }

        for (TagType tagType: passengerFeatureResponse.getUserGroups()) {
            if (tagType.getId() == tagId) {
                return tagType.getDisplayName();
            }
        }

        return null;
    }

    @Override
    public boolean isConcurEnabled() {
        if (contextRef.get() == null) {
            return false;
        }

        PassengerFeatureResponse passengerFeatureResponse = PassengerFeatureResponse.fromJsonString(
                PreferenceUtils.getPaxFeatureApiResponse(contextRef.get()));

        return passengerFeatureResponse != null && passengerFeatureResponse.isConcur();
    }

    @Override
    public void manageTag(int tagId, boolean displayMyCommute, Boolean concurEnabled, Boolean tagIconMyCommute, String destination) {
        passengerApi.manageTag(tagId, displayMyCommute, concurEnabled, tagIconMyCommute, destination);
    }

    @Override
    public TagType getTag(int id) {

        return getTagOrDefault(id, "PERSONAL");
    }

    @Override
    public TagType getTagOrDefault(int id, String code) {
        if (contextRef.get() == null) {
            return null;
        }

        PassengerFeatureResponse passengerFeatureResponse = PassengerFeatureResponse.fromJsonString(
                PreferenceUtils.getPaxFeatureApiResponse(contextRef.get()));

        // Id 0 never consults the user groups: code BUSINESS gives the business tag, and any other
        // code, including null, gives the personal one.
        if (id == 0) {
            TagType personalTag;
            if ("BUSINESS".equals(code)) {
                personalTag = TagType.getBusinessTag();
            } else {
                personalTag = TagType.getPersonalTag();
            }

            personalTag.setConcurEnabled(passengerFeatureResponse != null
                    && passengerFeatureResponse.isConcur()
                    && PreferenceUtils.isPersonalTagConcurEnabled(contextRef.get()));
            return personalTag;
        }

        // A missing response, missing groups or an id with no match all lead to null.
        if (passengerFeatureResponse != null && passengerFeatureResponse.getUserGroups() != null) {
            for (TagType tag: passengerFeatureResponse.getUserGroups()) {
                if (tag.getId() == id) {
                    tag.setConcurEnabled(passengerFeatureResponse.isConcur() && tag.isConcurEnabled());
                    return tag;
                }
            }
        }

        return null;
    }

    @Override
    public void saveTag(TagType tag) {
        if (contextRef.get() == null || tag == null) {
            return;
        }

        // For id 0 only the concur flag is stored; the tag's other fields are not saved.
        if (tag.getId() == 0) {
            PreferenceUtils.setPersonalTagConcurEnabled(contextRef.get(), tag.isConcurEnabled());
            return;
        }

        PassengerFeatureResponse passengerFeatureResponse = PassengerFeatureResponse.fromJsonString(
                PreferenceUtils.getPaxFeatureApiResponse(contextRef.get()));

        if (passengerFeatureResponse != null && passengerFeatureResponse.getUserGroups() != null) {
            List<TagType> tags = passengerFeatureResponse.getUserGroups();
            // The loop does not stop at the first match, so every entry with the tag's id is
            // replaced; e.g. ids [5, 7] with tag 7 saved become [5, tag].
            for (int i = 0; i < tags.size(); i++) {
                if (tags.get(i).getId() == tag.getId()) {
                    tags.set(i, tag);
                }
            }
        }

        // The whole response is reserialised with the AutoValue Gson and overwrites the stored
        // JSON, even when no entry matched.
        PreferenceUtils.setPaxFeatureApiResponse(contextRef.get(),
                GsonUtils.getAutoValueGson().toJson(passengerFeatureResponse));

    }

    @Override
    public String getOnboardingCopy(int userGroupId) {
        // Going through getTagDisplayName means a negative or unknown id, or a group without a
        // display name, yields null.
        String companyName = getTagDisplayName(userGroupId);
        if (contextRef.get() == null || companyName == null) {
            return null;
        }
        return contextRef.get().getString(R.string.set_corporate_card_desc, companyName);
    }

    /**
     * Static version of the concur logic above, for callers without a repository instance. It uses
     * the given context directly and returns false for negative ids, a missing response or an
     * unknown id.
     */
    public static boolean isConcurEnabledForTag(Context context, int tagId) {
        if (tagId < 0) {
            return false;
        }

        PassengerFeatureResponse passengerFeatureResponse = PassengerFeatureResponse.fromJsonString(
                PreferenceUtils.getPaxFeatureApiResponse(context));

        if (tagId == 0) {
            return passengerFeatureResponse != null
                    && passengerFeatureResponse.isConcur()
                    && PreferenceUtils.isPersonalTagConcurEnabled(context);
        }

        if (passengerFeatureResponse != null && passengerFeatureResponse.getUserGroups() != null) {
            for (TagType tag: passengerFeatureResponse.getUserGroups()) {
                if (tag.getId() == tagId) {
                    return passengerFeatureResponse.isConcur() && tag.isConcurEnabled();
                }
            }
        }

        return false;
    }


}
