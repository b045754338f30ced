/*
 * Keeps a few booking choices in the cache table as key/value strings: a taxi type id, a service
 * type, and pick-up and drop-off points stored as JSON. Setters write through CacheDAO only when
 * given a non-empty value. Getters return null when findLatestByKey finds no pair or an empty
 * value.
 */
package com.solrazo.passenger.db.utils;

import android.text.TextUtils;
import android.util.Pair;

import com.solrazo.passenger.db.dao.CacheDAO;
import com.solrazo.passenger.model.PointOfInterest;

public final class CacheUtils
{
  public static void setTaxiTypeId(String taxiTypeId)
  {
    // Null or empty ids are ignored, so passing one leaves the cached value unchanged.
    if (!TextUtils.isEmpty(taxiTypeId))
      CacheDAO.getInstance().insertItem(new Pair<>("hitch_taxi_type_id", taxiTypeId));
  }

  public static String getTaxiTypeId()
  {
    String taxiTypeId = null;

    Pair pair = CacheDAO.getInstance().findLatestByKey("hitch_taxi_type_id");

    // Pair is raw here, so second is cast, and an empty stored string reads back as null.
    if ((pair != null) && (!TextUtils.isEmpty((CharSequence)pair.second))) {
      taxiTypeId = (String)pair.second;
    }

    return taxiTypeId;
  }

  public static void setServiceType(String serviceType)
  {
    if (!TextUtils.isEmpty(serviceType))
      CacheDAO.getInstance().insertItem(new Pair<>("hitch_service_type", serviceType));
  }

  public static String getServiceType()
  {
    String serviceType = null;

    Pair pair = CacheDAO.getInstance().findLatestByKey("hitch_service_type");

    if ((pair != null) && (!TextUtils.isEmpty((CharSequence)pair.second))) {
      serviceType = (String)pair.second;
    }

    return serviceType;
  }

  public static PointOfInterest getPickUp()
  {
    PointOfInterest poi = null;

    Pair pair = CacheDAO.getInstance().findLatestByKey("pick_up");

    if ((pair != null) && (!TextUtils.isEmpty((CharSequence)pair.second))) {
      // Parses the JSON written by setPickUp back into a PointOfInterest.
      poi = PointOfInterest.fromJsonString((String)pair.second);
    }

    return poi;
  }

  public static void setPickUp(PointOfInterest poi)
  {
    // A null point writes nothing; clearPickUp is how this entry is removed.
    if (poi != null)
      CacheDAO.getInstance().insertItem(new Pair<>("pick_up", poi.toJsonString()));
  }

  public static PointOfInterest getDropOff()
  {
    PointOfInterest poi = null;

    Pair pair = CacheDAO.getInstance().findLatestByKey("drop_off");

    if ((pair != null) && (!TextUtils.isEmpty((CharSequence)pair.second))) {
      poi = PointOfInterest.fromJsonString((String)pair.second);
    }

    return poi;
  }

  public static void setDropOff(PointOfInterest poi)
  {
    if (poi != null)
      CacheDAO.getInstance().insertItem(new Pair<>("drop_off", poi.toJsonString()));
  }

  public static void clearPickUp()
  {
    CacheDAO.getInstance().deleteByKey("pick_up");
  }

  public static void clearDropOff()
  {
    CacheDAO.getInstance().deleteByKey("drop_off");
  }
}
