/*
 * Provides android.util.Property objects that read and write a View's left, right, top or bottom
 * edge as an Integer, for use with ObjectAnimator or similar property animations. Each call
 * returns a new anonymous instance whose get and set delegate to helper methods that call the
 * matching View getter and setter; the string name is only a label.
 */
package com.zalnonia.passenger.hitch.utils;

import android.util.Property;
import android.view.View;

/**
 * Integer properties for animating the edges of a view.
 */
public class HitchPropertyUtils
{
    /**
     * Setting left moves only that edge and so changes the width; the next layout pass can reset
     * it, so an animated value lasts only until the view is laid out again.
     */
    public static Property<View, Integer> getLeftProperty()
    {
        return new Property<View, Integer>(Integer.class, "left")
        {
            @Override
            public Integer get(View view)
            {
                return getValue(view);
            }

            @Override
            public void set(View view, Integer value)
            {
                // A null value throws NullPointerException when it is unboxed for view.setLeft.
                setValue(view, value);
            }

            public void setValue(View view, Integer value)
            {
                view.setLeft(value);
            }

            public Integer getValue(View view)
            {
                return view.getLeft();
            }
        };
    }

    public static Property<View, Integer> getRightProperty()
    {
        return new Property<View, Integer>(Integer.class, "right")
        {
            @Override
            public Integer get(View view)
            {
                return getValue(view);
            }

            @Override
            public void set(View view, Integer value)
            {
                setValue(view, value);
            }

            public void setValue(View view, Integer value)
            {
                view.setRight(value);
            }

            public Integer getValue(View view)
            {
                return view.getRight();
            }
        };
    }

    /**
     * Top and bottom act like left and right on the vertical axis, changing the view's height
     * instead of its width.
     */
    public static Property<View, Integer> getTopProperty()
    {
        return new Property<View, Integer>(Integer.class, "top")
        {
            @Override
            public Integer get(View view)
            {
                return getValue(view);
            }

            @Override
            public void set(View view, Integer value)
            {
                setValue(view, value);
            }

            public void setValue(View view, Integer value)
            {
                view.setTop(value);
            }

            public Integer getValue(View view)
            {
                return view.getTop();
            }
        };
    }

    public static Property<View, Integer> getBottomProperty()
    {
        return new Property<View, Integer>(Integer.class, "bottom")
        {
            @Override
            public Integer get(View view)
            {
                return getValue(view);
            }

            @Override
            public void set(View view, Integer value)
            {
                setValue(view, value);
            }

            public void setValue(View view, Integer value)
            {
                view.setBottom(value);
            }

            public Integer getValue(View view)
            {
                return view.getBottom();
            }
        };
    }
}
