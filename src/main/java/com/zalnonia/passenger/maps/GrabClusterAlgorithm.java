/*
 * Groups car marks by distance on a spherical Mercator plane of width 1. Each mark is wrapped in a
 * QuadItem that holds its projected point and also serves as a one-mark cluster. The wrapper is
 * stored in an insertion-ordered list and in a point quadtree over the unit square. getClusters
 * walks the list and queries the tree around each unvisited item, while getItems returns every
 * wrapper unclustered. Both structures are read and written only while holding the quadtree's
 * lock.
 */
package com.zalnonia.passenger.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.algo.StaticCluster;
import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;
import com.google.maps.android.projection.SphericalMercatorProjection;
import com.google.maps.android.quadtree.PointQuadTree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class GrabClusterAlgorithm {

    /**
     * Width 1 keeps every projected point inside the quadtree's unit bounds.
     */
    private static final SphericalMercatorProjection projection = new SphericalMercatorProjection(1);

    private final Collection<QuadItem<GrabCarMark>> items = new ArrayList();

    private final PointQuadTree<QuadItem<GrabCarMark>> index = new PointQuadTree(0.0D, 1.0D, 0.0D, 1.0D);


    public void addItem(GrabCarMark item) {
        QuadItem quadItem = new QuadItem(item);
        synchronized (this.index) {
            this.items.add(quadItem);
            this.index.add(quadItem);
        }
    }

    public void addItems(Collection<GrabCarMark> items) {
        for (GrabCarMark item : items) {
            this.addItem(item);
        }
    }


    /**
     * Returns a fresh set of QuadItems, each a size-one cluster, so later additions do not change
     * it.
     */
    Set<? extends Cluster<GrabCarMark>> getItems() {
        HashSet results = new HashSet();
        synchronized (this.index) {
            results.addAll(this.items);
        }
        return results;
    }

    // Groups items lying within a zoom-dependent span; an item shared by several clusters goes to the nearest one.
    public Set<? extends Cluster<GrabCarMark>> getClusters(double zoom) {
        // Zoom is truncated, then span = 20 / 2^zoom / 256 world units, which halves with each
        // level; for example, 14.7 gives 20/16384/256 ≈ 4.77e-6.
        double discreteZoom = (double) ((int) zoom);
        double zoomSpecificSpan = 20.0D / Math.pow(2.0D, (double) ((int) discreteZoom)) / 256.0D;
        HashSet visitedCandidates = new HashSet();
        HashSet results = new HashSet();
        // Holds, per item, the squared distance to its current centre and that cluster, so a
        // nearer centre found later can take the item over.
        HashMap distanceToCluster = new HashMap();
        HashMap itemToCluster = new HashMap();
        synchronized (this.index) {
            Iterator clusters = this.items.iterator();

            while (clusters.hasNext()) {
                QuadItem candidate = (QuadItem) clusters.next();
                if (!visitedCandidates.contains(candidate)) {
                    // The square of side span is centred on the candidate, so the search always
                    // finds the candidate itself; a result of size one means no neighbours.
                    Bounds dist = this.boundsAround(candidate.getPoint(), zoomSpecificSpan);
                    Collection clusterItems = this.index.search(dist);
                    if (clusterItems.size() == 1) {
                        results.add(candidate);
                        visitedCandidates.add(candidate);
                        distanceToCluster.put(candidate, 0.0D);
                    } else {
                        // The cluster is centred on the candidate's own position, not on the mean
                        // of its members.
                        StaticCluster cluster = new StaticCluster(((GrabCarMark) candidate.item).getPosition());
                        results.add(cluster);
                        Iterator itemIterator = clusterItems.iterator();

                        while (itemIterator.hasNext()) {
                            QuadItem clusterItem = (QuadItem) itemIterator.next();
                            Double existingDistance = (Double) distanceToCluster.get(clusterItem);
                            double distance = this.squaredDistance(clusterItem.getPoint(), candidate.getPoint());
                            if (existingDistance != null) {
                                // An item nearer to its earlier centre stays there. On a tie, or
                                // when the new centre is nearer, it moves and is first removed
                                // from its old cluster.
                                if (existingDistance.doubleValue() < distance) {
                                    continue;
                                }

                                ((StaticCluster) itemToCluster.get(clusterItem)).remove(clusterItem.item);
                            }

                            distanceToCluster.put(clusterItem, Double.valueOf(distance));
                            cluster.add(clusterItem.item);
                            itemToCluster.put(clusterItem, cluster);
                        }

                        // All neighbours become visited, including ones kept by an earlier centre,
                        // so none of them starts a cluster of its own.
                        visitedCandidates.addAll(clusterItems);
                    }
                }
            }

            return results;
        }
    }

    private double squaredDistance(Point a, Point b) {
        double dx = a.x - b.x;
        double dy = a.y - b.y;
        return dx * dx + dy * dy;
    }

    private Bounds boundsAround(Point point, double size) {
        double half = size / 2.0D;
        return new Bounds(point.x - half, point.x + half, point.y - half, point.y + half);
    }

    /**
     * Acts as both a quadtree entry and a one-item cluster, so a lone mark can be returned without
     * building a StaticCluster.
     */
    private static class QuadItem<T extends ClusterItem> implements PointQuadTree.Item, Cluster<T> {

        private final T item;
        private final Point point;
        private final LatLng position;
        private Set<T> clusterItems;

        @Override
        public Collection getItems() {
            return this.getClusterItems();
        }

        private QuadItem(T item) {
            this.item = item;
            this.position = item.getPosition();
            this.point = GrabClusterAlgorithm.projection.toPoint(this.position);
            this.clusterItems = Collections.singleton(this.item);
        }

        @Override
        public Point getPoint() {
            return this.point;
        }

        public Set<T> getClusterItems() {
            return this.clusterItems;
        }

        @Override
        public LatLng getPosition() {
            return this.position;
        }

        @Override
        public int getSize() {
            return 1;
        }
    }
}
