package com.zalnonia.passenger.hitch.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Array helpers for the hitch spinners and wheels: finding a stored value in a resource array and
 * building the seat and passenger count lists.
 */
public class HitchArrayUtils
{
    /**
     * Index of value in array, or -1 when the value or the array is null or the value is absent.
     */
    public static int getIndexFromArray(final String value, final String[] array)
    {
        return indexOf(value, array);
    }

    public static int indexOf(final String value, final String[] array)
    {
        if (value != null && array != null)
        {
            for (int i = 0; i < array.length; i++)
            {
                if (value.equals(array[i]))
                {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int indexOf(final int value, final int[] array)
    {
        if (array != null)
        {
            for (int i = 0; i < array.length; i++)
            {
                if (value == array[i])
                {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Seat counts 1 to maxSeats, e.g. 4 gives {1, 2, 3, 4}.
     */
    public static int[] buildSeatCounts(final int maxSeats)
    {
        int[] seatCounts = new int[Math.max(maxSeats, 0)];
        for (int i = 0; i < seatCounts.length; i++)
        {
            seatCounts[i] = i + 1;
        }
        return seatCounts;
    }

    /**
     * Counts "1" to count as texts, e.g. 4 gives {"1", "2", "3", "4"}.
     */
    public static String[] getCountArray(final int count)
    {
        return toStringArray(buildSeatCounts(count));
    }

    public static String[] toStringArray(final int[] values)
    {
        String[] strings = new String[values == null ? 0 : values.length];
        for (int i = 0; i < strings.length; i++)
        {
            strings[i] = String.valueOf(values[i]);
        }
        return strings;
    }

    public static List<String> toStrings(final int[] values)
    {
        List<String> strings = new ArrayList<>();
        if (values != null)
        {
            for (int value : values)
            {
                strings.add(String.valueOf(value));
            }
        }
        return strings;
    }
}
