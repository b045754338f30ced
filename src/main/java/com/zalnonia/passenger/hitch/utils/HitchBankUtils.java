/*
 * Looks up per-country payout bank name and bank id string arrays from app resources for
 * Singapore, Malaysia, Indonesia and Thailand. Both lookups switch on the same four countries, so
 * any other country gets an empty array from each, never null.
 */
package com.zalnonia.passenger.hitch.utils;

import android.content.Context;

import com.solrazo.geopip4j.model.CountryEnum;
import com.zalnonia.passenger.R;

public class HitchBankUtils
{

    /**
     * Switching on a null countryEnum throws NullPointerException before any resource is read.
     */
    public static String[] getBankNames(Context context, CountryEnum countryEnum)
    {
        switch (countryEnum)
        {
            case SINGAPORE:
                return context.getResources().getStringArray(R.array.payout_bank_names_sg);
            case MALAYSIA:
                return context.getResources().getStringArray(R.array.payout_bank_names_my);
            case INDONESIA:
                return context.getResources().getStringArray(R.array.payout_bank_names_id);
            case THAILAND:
                return context.getResources().getStringArray(R.array.payout_bank_names_th);
            default:
                return new String[0];
        }
    }

    /**
     * Names and ids come from separate resource arrays, so pairing them by index relies on those
     * arrays having matching order and length.
     */
    public static String[] getBankIds(Context context, CountryEnum countryEnum)
    {
        switch (countryEnum)
        {
            case SINGAPORE:
                return context.getResources().getStringArray(R.array.payout_bank_ids_sg);
            case MALAYSIA:
                return context.getResources().getStringArray(R.array.payout_bank_ids_my);
            case INDONESIA:
                return context.getResources().getStringArray(R.array.payout_bank_ids_id);
            case THAILAND:
                return context.getResources().getStringArray(R.array.payout_bank_ids_th);
            default:
                return new String[0];
        }
    }
}
