/*
 * Pairs a service with a pool, either of which may be null, and gives the pair value semantics.
 * Two instances are equal when both fields match, with null matching only null, and hashCode
 * follows the same rule.
 */
package com.solrazo.passenger.rest.v3.models;

abstract class $AutoValue_ServiceAndPool extends ServiceAndPool {

    private final GrabService service;
    private final GrabPool pool;

    $AutoValue_ServiceAndPool(GrabService service, GrabPool pool) {
        this.service = service;
        this.pool = pool;
    }

    @Override
    public GrabService service() {
        return service;
    }

    @Override
    public GrabPool pool() {
        return pool;
    }

    @Override
    public String toString() {
        return "ServiceAndPool{"
                + "service=" + service + ", "
                + "pool=" + pool
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceAndPool) {
            ServiceAndPool that = (ServiceAndPool) o;
            // Each side is compared null-safely: a null field equals only a null field in the
            // other object, and otherwise equals decides.
            return ((this.service == null) ? (that.service() == null) : this.service.equals(that.service()))
                    && ((this.pool == null) ? (that.pool() == null) : this.pool.equals(that.pool()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null field contributes 0, so hashing never throws on null, and equal pairs produce the
        // same hash.
        h ^= (service == null) ? 0 : this.service.hashCode();
        h *= 1000003;
        h ^= (pool == null) ? 0 : this.pool.hashCode();
        return h;
    }

}
