/*
 * Turns an OutletLocation into screen data: loadOutlet stores the outlet, then pushes the title,
 * recommendations, features, thumbnails and a weekly schedule to the view. The schedule maps a
 * lowercase English day name to an "open to close" string, rotated so today comes first, with a
 * "holidays" entry appended last. getPoi and getThumbnails read the stored outlet, so they need
 * loadOutlet to have run first.
 */
package com.zalnonia.passenger.loyalty.details;

import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.rewards.OutletLocation;
import com.solrazo.passenger.model.rewards.RewardImage;
import com.solrazo.passenger.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class PartnerOutletDetailPresenterImpl implements PartnerOutletDetailContract.Presenter {

  PartnerOutletDetailContract.View view;
  OutletLocation outlet;

  /**
   * Monday-first order and lowercase spelling matter: rotateMap and indexOfToday work on keys
   * taken from this list.
   */
  ArrayList<String> dayNames = new ArrayList<>();

  public PartnerOutletDetailPresenterImpl(PartnerOutletDetailContract.View view) {
    dayNames.add("monday");
    dayNames.add("tuesday");
    dayNames.add("wednesday");
    dayNames.add("thursday");
    dayNames.add("friday");
    dayNames.add("saturday");
    dayNames.add("sunday");

    this.view = view;
  }

  @Override public void loadOutlet(OutletLocation outlet, String brand) {
    // Stored before the view calls because getAddressName reads this field, not the parameter.
    this.outlet = outlet;
    view.showTitle(brand, getAddressName());
    view.showRecommendations(outlet.recommendation());
    view.showFeatures(outlet.features());
    view.showGallery(outlet.thumbnails());
    populateOpeningHours(outlet);
  }

  public String getAddressName() {
    return outlet.poi().address().name();
  }

  @Override public PointOfInterest getPoi() {
    OutletLocation.POI model = outlet.poi();
    // Maps the outlet's poi to a drop-off point: its uuid becomes the service uuid, its id the
    // uid, plus the combined address and coordinates.
    return PointOfInterest.builder()
      .setPoiServiceUuid(model.uuid())
      .setAddress(model.address().combinedAddress())
      .setLatitude(model.coordinate().latitude())
      .setLongitude(model.coordinate().longitude())
      .setUid(model.id())
      .build();
  }

  @Override public List<RewardImage> getThumbnails() {
    return outlet.thumbnails();
  }

  private void populateOpeningHours(OutletLocation outlet) {
    // Each day yields its formatted open time, then " to ", then its formatted close time.
    String monOpen =
      DateTimeUtils.formatTime24ToAmPm(outlet.openingHours().monday().open());
    String monClose =
      DateTimeUtils.formatTime24ToAmPm(outlet.openingHours().monday().close());
    String textMon = monOpen + " to " + monClose;

    String tueOpen =
      DateTimeUtils.formatTime24ToAmPm(outlet.openingHours().tuesday().open());
    String tueClose =
      DateTimeUtils.formatTime24ToAmPm(outlet.openingHours().tuesday().close());
    String textTue = tueOpen + " to " + tueClose;

    String wedOpen =
      DateTimeUtils.formatTime24ToAmPm(outlet.openingHours().wednesday().open());
    String wedClose =
      DateTimeUtils.formatTime24ToAmPm(outlet.openingHours().wednesday().close());
    String textWed = wedOpen + " to " + wedClose;

    String thuOpen =
      DateTimeUtils.formatTime24ToAmPm(outlet.openingHours().thursday().open());
    String thuClose =
      DateTimeUtils.formatTime24ToAmPm(outlet.openingHours().thursday().close());
    String textThu = thuOpen + " to " + thuClose;

    String friOpen =
      DateTimeUtils.formatTime24ToAmPm(outlet.openingHours().friday().open());
    String friClose =
      DateTimeUtils.formatTime24ToAmPm(outlet.openingHours().friday().close());
    String textFri = friOpen + " to " + friClose;

    String satOpen =
      DateTimeUtils.formatTime24ToAmPm(outlet.openingHours().saturday().open());
    String satClose =
      DateTimeUtils.formatTime24ToAmPm(outlet.openingHours().saturday().close());
    String textSat = satOpen + " to " + satClose;

    String sunOpen =
      DateTimeUtils.formatTime24ToAmPm(outlet.openingHours().sunday().open());
    String sunClose =
      DateTimeUtils.formatTime24ToAmPm(outlet.openingHours().sunday().close());
    String textSun = sunOpen + " to " + sunClose;

    // LinkedHashMap keeps insertion order, and that order is the display order handed to the view.
    LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
    linkedHashMap.put(dayNames.get(0), textMon);
    linkedHashMap.put(dayNames.get(1), textTue);
    linkedHashMap.put(dayNames.get(2), textWed);
    linkedHashMap.put(dayNames.get(3), textThu);
    linkedHashMap.put(dayNames.get(4), textFri);
    linkedHashMap.put(dayNames.get(5), textSat);
    linkedHashMap.put(dayNames.get(6), textSun);

    // Rotation runs before holidays is added, so holidays always stays last and never joins the
    // weekday cycle.
    linkedHashMap = rotateMap(linkedHashMap, indexOfToday(linkedHashMap));

    String holOpen =
      DateTimeUtils.formatTime24ToAmPm(outlet.openingHours().holidays().open());
    String holClose =
      DateTimeUtils.formatTime24ToAmPm(outlet.openingHours().holidays().close());
    String textHol = holOpen + " to " + holClose;

    linkedHashMap.put("holidays", textHol);

    view.showOpeningHours(linkedHashMap);
  }

  private int indexOfToday(LinkedHashMap<String, String> linkedHashMap) {
    // getTodayName returns a display name; lowercasing turns "Wednesday" into the key "wednesday"
    // at index 2, and an unmatched name gives -1.
    String today = view.getTodayName();
    Set<String> set = linkedHashMap.keySet();
    List<String> list = new ArrayList<>(set);
    return list.indexOf(today.toLowerCase());
  }

  /**
   * Rebuilds the map starting at index and wrapping round, so index 2 gives wednesday through
   * sunday, then monday and tuesday, with each value following its key.
   */
  LinkedHashMap<String, String> rotateMap(LinkedHashMap<String, String> linkedHashMap, int index) {
    // today's name was not found among the keys, keep the original order
    if (index < 0) {
      return linkedHashMap;
    }
    Set<String> set = linkedHashMap.keySet();
    List<String> list = new ArrayList<>(set);
    ArrayList<String> newDayList = new ArrayList<>();

    for (int i = index; i < list.size(); i++) {
      newDayList.add(list.get(i));
    }
    for (int i = 0; i < index; i++) {
      newDayList.add(list.get(i));
    }

    // A new map is needed because putting an existing key into a LinkedHashMap does not change its
    // position.
    LinkedHashMap<String, String> map2 = new LinkedHashMap<>();
    for (String day : newDayList) {
      map2.put(day, linkedHashMap.get(day));
    }

    return map2;
  }
}
