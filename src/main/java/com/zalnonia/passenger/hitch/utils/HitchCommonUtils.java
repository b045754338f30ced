/*
 * Small shared helpers: a branding-dependent comparison of two country codes, ASCII capitalisation
 * of a string's first letter, and opening the support page for one of four countries while
 * recording when support was opened.
 */
package com.zalnonia.passenger.hitch.utils;

import android.content.Context;
import android.text.TextUtils;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.utils.SupportUtils;

public class HitchCommonUtils
{
    /**
     * Returns true when exactly one of the two codes is the branding's special code
     * (13 with the grab branding, 6 otherwise).
     */
    public static boolean isCountryCodeMatch(final int countryCode1, final int countryCode2)
    {
        // The do/while(false) block lets the zero check break out early, leaving matched false
        // when either code is 0.
        boolean matched = false;
        do
        {
            if(countryCode1 == 0 || countryCode2 == 0)
            {
                break;
            }

            // Worked case with the other branding: codes 6 and 3 give true, 6 and 6 give false,
            // and 3 and 4 give false.
            if(PassengerApplication.grabBranding)
            {
                if (13 == countryCode1 &&
                        13 != countryCode2)
                {
                    matched = true;
                }
                if (13 != countryCode1 &&
                        13 == countryCode2)
                {
                    matched = true;
                }
            }
            else
            {
                if(6 == countryCode1 &&
                        6 != countryCode2)
                {
                    matched = true;
                }
                if(6 != countryCode1 &&
                        6 == countryCode2)
                {
                    matched = true;
                }
            }
        }while (false);
        return matched;
    }

    /**
     * Returns null for null or empty input. Only an ASCII 'a' to 'z' in first place changes:
     * subtracting 32 maps 'h' (104) to 'H' (72), so "hitch" becomes "Hitch", while accented or
     * already upper-case first characters are kept.
     */
    public static String capitalizeFirstLetter(final String inputString)
    {
        if(TextUtils.isEmpty(inputString))
        {
            return null;
        }
        char[] buffer = inputString.toCharArray();
        if(buffer != null && buffer.length > 0 && buffer[0] >= 'a' && buffer[0] <= 'z')
        {
            buffer[0] -= 32;
        }
        return String.valueOf(buffer);
    }

    /**
     * Countries outside the four cases open nothing, yet the support-opened time is still
     * recorded; a null country throws NullPointerException from the switch.
     */
    public static void callSupportForCountry(final Context context, final CountryEnum country)
    {
        switch (country)
        {
            case SINGAPORE:
                SupportUtils.openUrl(context, context.getString(R.string.support_url_sg));
                break;
            case MALAYSIA:
                SupportUtils.openUrl(context, context.getString(R.string.support_url_my));
                break;
            case INDONESIA:
                SupportUtils.openUrl(context, context.getString(R.string.support_url_id));
                break;
            case THAILAND:
                SupportUtils.openUrl(context, context.getString(R.string.support_url_th));
                break;
        }
        AnalyticsManager.getInstance().setSupportOpenedTime(System.currentTimeMillis());
    }
}
