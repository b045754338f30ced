/*
 * Immutable pair of a privilege description and an icon URL string, both required. This is the
 * value type nested as TierPrivilege.Privilege, and equality and hashing cover both strings.
 */
package com.solrazo.passenger.model.rewards;

abstract class $AutoValue_TierPrivilege_Privilege extends TierPrivilege.Privilege {

    private final String privilegeDescription;
    private final String privilegeIconUrl;

    $AutoValue_TierPrivilege_Privilege(
            String privilegeDescription,
            String privilegeIconUrl) {
        // Either null argument throws NullPointerException naming that field, with the description
        // checked first. Empty strings pass.
        if (privilegeDescription == null) {
            throw new NullPointerException("Null privilegeDescription");
        }
        this.privilegeDescription = privilegeDescription;
        if (privilegeIconUrl == null) {
            throw new NullPointerException("Null privilegeIconUrl");
        }
        this.privilegeIconUrl = privilegeIconUrl;
    }

    @Override
    public String privilegeDescription() {
        return privilegeDescription;
    }

    @Override
    public String privilegeIconUrl() {
        return privilegeIconUrl;
    }

    @Override
    public String toString() {
        // Prints under the nested type's simple name Privilege, without the TierPrivilege prefix.
        return "Privilege{"
                + "privilegeDescription=" + privilegeDescription + ", "
                + "privilegeIconUrl=" + privilegeIconUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any TierPrivilege.Privilege implementation, comparing both strings
        // case-sensitively through its accessors.
        if (o instanceof TierPrivilege.Privilege) {
            TierPrivilege.Privilege that = (TierPrivilege.Privilege) o;
            return (this.privilegeDescription.equals(that.privilegeDescription()))
                    && (this.privilegeIconUrl.equals(that.privilegeIconUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For description "a" (hash 97), h goes 1, then 1000003, then 1000003 ^ 97 = 999970,
        // before it is multiplied again and the icon URL is folded in.
        int h = 1;
        h *= 1000003;
        h ^= this.privilegeDescription.hashCode();
        h *= 1000003;
        h ^= this.privilegeIconUrl.hashCode();
        return h;
    }

}
