/*
 * Finds the first non-null taxi type in a list whose isGrabHitch flag is set, returning null for a
 * null or empty list or when none matches.
 */
package com.zalnonia.passenger.hitch.utils;

import com.solrazo.passenger.model.TaxiType;

import java.util.List;

public class HitchDeepLinkingTools
{
    public static TaxiType findGrabHitchType(List<TaxiType> list)
    {
        if (list == null || list.size() == 0)
        {
            return null;
        }
        for (TaxiType taxiType : list)
        {
            if (taxiType != null && taxiType.isGrabHitch())
            {
                return taxiType;
            }
        }
        return null;
    }
}
