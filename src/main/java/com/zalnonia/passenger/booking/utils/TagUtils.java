/*
 * Picks the expense tag and user group for a new Booking. isTagAllowed checks a saved group id and
 * tag name against the user groups in the passenger-feature response cached in preferences.
 * createBooking uses that check to choose the last-used tag, the tag for group 0, the first cached
 * group or TagType.getPersonalTag(). It then copies the chosen tag's display name, id and
 * isConcurEnabled value onto the booking.
 */
package com.zalnonia.passenger.booking.utils;

import android.content.Context;
import android.text.TextUtils;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.grabwork.GrabworkRepository;

import java.util.List;

public class TagUtils {

    private Context context;
    private GrabworkRepository grabworkRepository;
    private PreferenceUtils preferenceUtils;

    public TagUtils(Context context, GrabworkRepository grabworkRepository, PreferenceUtils preferenceUtils) {
        this.context = context;
        this.grabworkRepository = grabworkRepository;
        this.preferenceUtils = preferenceUtils;
    }

    /**
     * An empty or null tag is never allowed. Group 0 passes when the tag is "PERSONAL" or when the
     * cache holds no non-empty group list. Any other id passes only if some cached TagType has
     * that id: with cached ids 3 and 7, id 7 is allowed and id 9 is not.
     */
    public boolean isTagAllowed(int usergroupId, String expenseTag) {
        boolean allowed = false;
        if (!TextUtils.isEmpty(expenseTag)) {
            List<TagType> grabworkUserGroups = null;
            // The stored JSON string is parsed again on every call, and a null result just leaves
            // the group list null.
            PassengerFeatureResponse paxFeatureApiResponse = PassengerFeatureResponse.fromJsonString(PreferenceUtils.getPaxFeatureApiResponse(context));
            if (paxFeatureApiResponse != null) {
                if (paxFeatureApiResponse.getUserGroups() != null && paxFeatureApiResponse.getUserGroups().size() > 0) {
                    grabworkUserGroups = paxFeatureApiResponse.getUserGroups();
                }
            }
            // user group 0 is the personal one
            if (usergroupId == 0) {
                allowed = expenseTag.equals("PERSONAL") || grabworkUserGroups == null;
            } else if (grabworkUserGroups != null && !grabworkUserGroups.isEmpty()) {
                for (TagType tagType : grabworkUserGroups) {
                    if (tagType.getId() == usergroupId) {
                        allowed = true;
                        break;
                    }
                }
            }
        }
        return allowed;
    }

    public Booking createBooking() {
        Booking booking = new Booking();
        int usergroupId = preferenceUtils.getLastUserGroupId(context);
        String lastExpenseType = preferenceUtils.getLastExpenseTag(context);
        TagType tagToUse = null;

        // If the saved choice fails, a non-zero group falls back to group 0 from the repository,
        // and group 0 falls back to the first cached user group.
        if (isTagAllowed(usergroupId, lastExpenseType)) {
            tagToUse = grabworkRepository.getTagOrDefault(usergroupId, lastExpenseType);
        } else {
            if (usergroupId != 0) {
                tagToUse = grabworkRepository.getTag(0);
            } else {
                PassengerFeatureResponse paxFeatureApiResponse = PassengerFeatureResponse.fromJsonString(PreferenceUtils.getPaxFeatureApiResponse(context));
                if (paxFeatureApiResponse != null) {
                    if (paxFeatureApiResponse.getUserGroups() != null && paxFeatureApiResponse.getUserGroups().size() > 0) {
                        tagToUse = paxFeatureApiResponse.getUserGroups().get(0);
                    }
                }
            }
        }
        // This keeps the tag non-null before the setters below, even when the repository or the
        // cache returns nothing.
        if (tagToUse == null) {
            tagToUse = TagType.getPersonalTag();
        }

        booking.setExpenseTag(tagToUse.getDisplayName());
        booking.setUserGroupId(tagToUse.getId());
        booking.setSendReceiptToConcur(tagToUse.isConcurEnabled());
        return booking;
    }
}
