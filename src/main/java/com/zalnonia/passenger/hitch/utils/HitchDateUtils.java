/*
 * Time helpers for hitch plans: a default scheduled time, a minimum-lead check, text for
 * repeat-day bitmasks, a plan's start hour and minute, and today, tomorrow or full-date labels.
 * Times are epoch milliseconds except the plan start time, which is read as seconds.
 */
package com.zalnonia.passenger.hitch.utils;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.model.HitchPlan;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.zalnonia.passenger.R;

import java.util.Calendar;
import java.util.TimeZone;

public class HitchDateUtils
{

    private static final String[] DAY_NAMES = {"Mon","Tue","Wed","Thur","Fri","Sat","Sun",};

    /**
     * Returns the time of fromTime when it is set, otherwise a time tAhead + 5 minutes from now
     */
    public static Calendar getScheduledTime(final int tAhead, final long fromTime)
    {
        // The extra 5 minutes is a margin on top of tAhead, so for tAhead 30 the default is now
        // plus 35 minutes; a fromTime of 0 or less counts as unset.
        Calendar tAheadCal = DateTimeUtils.now();
        tAheadCal.add(Calendar.MINUTE, tAhead + 5);

        return fromTime > 0 ? DateTimeUtils.calendarFromNullableMillis(fromTime) : tAheadCal;
    }

    /**
     * Returns if millis is at least tAhead min from now
     */
    public static boolean isAtLeastMinutesAhead(int tAhead, long millis)
    {
        Calendar tAheadCal = DateTimeUtils.now();
        tAheadCal.add(Calendar.MINUTE, tAhead);

        // Using !before means a time exactly at the limit counts as far enough ahead.
        return !DateTimeUtils.calendarFromNullableMillis(millis).before(tAheadCal);
    }

    /**
     * Formats the days and time to display, or null
     */
    public static String formatRepeatDays(Calendar repeatTime, int repeatDays)
    {
        String formattedString = null;

        // Bit 0 of repeatDays is Sunday and bits 1 to 6 are Monday to Saturday; days are written
        // Monday first and Sunday last. For 67 (bits 0, 1 and 6) the text is "Mon, Sat, Sun, "
        // followed by the time; 0 gives only the time, and a negative value gives null.
        if (repeatDays >= 0 && repeatTime != null)
        {
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i < 7; i++)
            {
                if ((1 << i & repeatDays) > 0)
                {
                    if(i-1 < 0)
                    {
                        break;
                    }
                    builder.append(DAY_NAMES[i - 1]).append(",").append(" ");
                }
            }
            // Sun
            if ((1 & repeatDays) > 0) {
                builder.append(DAY_NAMES[6]).append(",").append(" ");
            }

            builder.append(DateTimeUtils.formatTimeUpper(repeatTime));

            formattedString = builder.toString();
        }
        return formattedString;
    }

    public static HitchPlan setStartTimeFields(HitchPlan planInfo)
    {
        if (planInfo != null)
        {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Etc/GMT"));
            // The start time is in seconds, hence the multiply, and is read in GMT, so 3600 yields
            // hour 1 and minute 0 whatever the device's time zone.
            calendar.setTimeInMillis(planInfo.getStartTime() * 1000L);
            planInfo.setStartHour(calendar.get(Calendar.HOUR_OF_DAY));
            planInfo.setStartMin(calendar.get(Calendar.MINUTE));
        }
        return planInfo;
    }

    public static String formatTimeLabel(long time)
    {
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 23);
        now.set(Calendar.MINUTE, 59);
        now.set(Calendar.SECOND, 59);
        now.set(Calendar.MILLISECOND, 999);
        long endOfDay = now.getTimeInMillis();
        // The default lenient Calendar rolls hour 47 into the next day at 23:59:59.999, which
        // gives the end of tomorrow.
        now.set(Calendar.HOUR_OF_DAY, 47);
        long endOfTmr = now.getTimeInMillis();

        Calendar timeCal = Calendar.getInstance();
        timeCal.setTimeInMillis(time);

        // Any time up to the end of today, past times included, is labelled today.
        if (time <= endOfDay)
        {
            String label = APassengerSDKApplication.getInstance().getResources().getString(
                    R.string.filter_plan_today);
            return label + ", " + DateTimeUtils.formatTimeAmPm(timeCal).toUpperCase();
        }
        else if (time <= endOfTmr)
        {
            String label = APassengerSDKApplication.getInstance().getResources().getString(R.string.filter_plan_tmr);
            return label + ", " + DateTimeUtils.formatTimeAmPm(timeCal).toUpperCase();
        }
        else
        {
            return DateTimeUtils.formatDateWithTime(timeCal).toUpperCase();
        }
    }
}
