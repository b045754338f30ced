package com.solrazo.geopip4j.external;

import java.util.ArrayList;
import java.util.List;

/**
 * A polygon of one or more closed rings. A point is inside when a ray from it crosses the rings'
 * sides an odd number of times, so later rings cut holes in the first.
 */
public class Polygon {

    private final List<List<Point>> rings;

    private Polygon(List<List<Point>> rings) {
        this.rings = rings;
    }

    public static Builder Builder() {
        return new Builder();
    }

    public boolean contains(Point point) {
        boolean inside = false;
        for (List<Point> ring : rings) {
            for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
                Point a = ring.get(i);
                Point b = ring.get(j);
                if ((a.y > point.y) != (b.y > point.y)
                        && point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x) {
                    inside = !inside;
                }
            }
        }
        return inside;
    }

    public static class Builder {

        private final List<List<Point>> rings = new ArrayList<List<Point>>();
        private List<Point> ring = new ArrayList<Point>();

        public Builder addVertex(Point point) {
            ring.add(point);
            return this;
        }

        /**
         * Ends the current ring; the next vertex starts a new one.
         */
        public Builder close() {
            if (ring.size() < 3) {
                throw new IllegalArgumentException("A ring needs at least 3 vertices");
            }
            rings.add(ring);
            ring = new ArrayList<Point>();
            return this;
        }

        public Polygon build() {
            if (!ring.isEmpty()) {
                close();
            }
            if (rings.isEmpty()) {
                throw new IllegalArgumentException("A polygon needs a ring");
            }
            return new Polygon(rings);
        }
    }
}
