package com.solrazo.geopip4j.model.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of a GeoJSON FeatureCollection of Polygons that GeoJSONUtils reads.
 */
public class GeoJSON {

    public List<Feature> features;

    public static class Feature {
        public Geometry geometry;
    }

    public static class Geometry {
        /** The first ring is the outline, the others are holes. */
        public List<LinearRing> coordinates;
    }

    /** Positions as [longitude, latitude]. */
    public static class LinearRing extends ArrayList<Float[]> {
    }
}
