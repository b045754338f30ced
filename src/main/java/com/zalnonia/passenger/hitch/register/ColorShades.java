package com.zalnonia.passenger.hitch.register;

/**
 * A colour part way between two colours: shade 0 gives the first, 1 the second, and values in
 * between mix each ARGB channel in proportion.
 */
public class ColorShades {

    private final int fromColor;
    private final int toColor;
    private final float shade;

    public ColorShades(int fromColor, int toColor, float shade) {
        this.fromColor = fromColor;
        this.toColor = toColor;
        this.shade = shade;
    }

    public int generate() {
        int alpha = mix((fromColor >>> 24) & 0xff, (toColor >>> 24) & 0xff);
        int red = mix((fromColor >> 16) & 0xff, (toColor >> 16) & 0xff);
        int green = mix((fromColor >> 8) & 0xff, (toColor >> 8) & 0xff);
        int blue = mix(fromColor & 0xff, toColor & 0xff);
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    private int mix(int from, int to) {
        return Math.round(from + (to - from) * shade);
    }
}
