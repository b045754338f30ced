/*
 * Turns a list of GrabBusiness entries into a list of their names, in the same order. A null or
 * empty input gives a new empty list, never null.
 */
package com.zalnonia.passenger.booking.utils;

import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.rest.v3.models.GrabBusiness;

import java.util.ArrayList;
import java.util.List;

public class GrabBusinessUtil {

    public static List<Business> toBusinessList(List<GrabBusiness> grabBusiness) {
        List<Business> list = new ArrayList<>();
        if (grabBusiness != null && !grabBusiness.isEmpty()) {
            for (GrabBusiness business : grabBusiness) {
                list.add(business.name());
            }
        }
        return list;
    }
}
