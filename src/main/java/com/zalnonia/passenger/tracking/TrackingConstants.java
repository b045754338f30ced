/*
 * Holds a one-minute duration in milliseconds (60000) and label width and height limits in pixels.
 */
package com.zalnonia.passenger.tracking;

import java.util.concurrent.TimeUnit;

public class TrackingConstants {

  static final long oneMinuteMillis = TimeUnit.MINUTES.toMillis(1);
  static int maxLabelWidthPx = 140;
  static int maxLabelHeightPx = 50;
}
