/*
 * Maps the share names used in the referral config to icon and label resources. getByName does a
 * case-insensitive lookup and returns UNKNOWN when nothing matches.
 */
package com.zalnonia.passenger.referral;

import com.solrazo.passenger.R;

public enum ReferralEnum
{

    /**
     * Declaration order fixes each constant's ordinal, which the share screen sends to analytics.
     */
    FB_MESSANGER("fbMessenger", R.drawable.ic_promorefer_share_fb, R.string.promo_refer_share_fbmessenger),
    WHATSAPP("whatsapp", R.drawable.ic_promorefer_share_whatsapp, R.string.promo_refer_share_whatsapp),
    LINE("line", R.drawable.ic_promorefer_share_line, R.string.promo_refer_share_line),
    PHONEBOOK("phoneBook", R.drawable.ic_promorefer_share_phone, R.string.promo_refer_share_sms),
    WECHAT("wechat", R.drawable.ic_promorefer_share_wechat, R.string.promo_refer_share_wechat),
    VIBER("viber", R.drawable.ic_promorefer_share_viber, R.string.promo_refer_share_viber), UNKNOWN("", 0, 0);

    private final String shareType;
    private final int    drawableId;
    private final int    stringID;

    ReferralEnum(String shareType, int drawableId, int stringID)
    {
        this.shareType = shareType;
        this.drawableId = drawableId;
        this.stringID = stringID;
    }

    public String getShareType()
    {
        return shareType;
    }

    public int getDrawableId()
    {
        return drawableId;
    }

    public int getStringID()
    {
        return stringID;
    }

    /**
     * Scans the constants in declaration order; for example, "WhatsApp" returns WHATSAPP, and a
     * null argument returns UNKNOWN because equalsIgnoreCase(null) is false.
     */
    public static ReferralEnum getByName(String type)
    {
        for (ReferralEnum e : values())
        {
            if (e.getShareType().equalsIgnoreCase(type))
            {
                return e;
            }
        }
        return UNKNOWN;
    }
}
