/*
 * Immutable value naming a tier and the list of Privilege entries it grants. Both fields are
 * required, so the constructor rejects null and the other methods use both fields without null
 * checks.
 */
package com.solrazo.passenger.model.rewards;

import java.util.List;

abstract class $AutoValue_TierPrivilege extends TierPrivilege {

    private final String tier;
    private final List<Privilege> privilegesEntitled;

    $AutoValue_TierPrivilege(
            String tier,
            List<Privilege> privilegesEntitled) {
        // tier is checked before privilegesEntitled, so when both are null the exception message
        // names tier.
        if (tier == null) {
            throw new NullPointerException("Null tier");
        }
        this.tier = tier;
        if (privilegesEntitled == null) {
            throw new NullPointerException("Null privilegesEntitled");
        }
        // An empty list is accepted, and the list reference is kept rather than copied.
        this.privilegesEntitled = privilegesEntitled;
    }

    @Override
    public String tier() {
        return tier;
    }

    @Override
    public List<Privilege> privilegesEntitled() {
        return privilegesEntitled;
    }

    @Override
    public String toString() {
        return "TierPrivilege{"
                + "tier=" + tier + ", "
                + "privilegesEntitled=" + privilegesEntitled
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TierPrivilege) {
            TierPrivilege that = (TierPrivilege) o;
            // List.equals compares element by element, so the same privileges in a different order
            // make two values unequal.
            return (this.tier.equals(that.tier()))
                    && (this.privilegesEntitled.equals(that.privilegesEntitled()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.tier.hashCode();
        h *= 1000003;
        h ^= this.privilegesEntitled.hashCode();
        return h;
    }

}
