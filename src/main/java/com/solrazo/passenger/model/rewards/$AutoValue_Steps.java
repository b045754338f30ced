/*
 * Immutable value pairing an int codeDisplayIndex with a required list of step strings. equals and
 * hashCode use both fields, and equals accepts any Steps implementation through its accessors.
 */
package com.solrazo.passenger.model.rewards;

import java.util.List;

abstract class $AutoValue_Steps extends Steps {

    private final int codeDisplayIndex;
    private final List<String> steps;

    $AutoValue_Steps(
            int codeDisplayIndex,
            List<String> steps) {
        // codeDisplayIndex is stored as given, with no check against the size of steps.
        this.codeDisplayIndex = codeDisplayIndex;
        if (steps == null) {
            throw new NullPointerException("Null steps");
        }
        // Stored without copying, so changes made through the caller's list alter this value's
        // hash.
        this.steps = steps;
    }

    @Override
    public int codeDisplayIndex() {
        return codeDisplayIndex;
    }

    @Override
    public List<String> steps() {
        return steps;
    }

    @Override
    public String toString() {
        return "Steps{"
                + "codeDisplayIndex=" + codeDisplayIndex + ", "
                + "steps=" + steps
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Steps) {
            Steps that = (Steps) o;
            return (this.codeDisplayIndex == that.codeDisplayIndex())
                    && (this.steps.equals(that.steps()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With codeDisplayIndex 2, h goes 1, then 1000003, then 1000003 ^ 2 = 1000001, before it
        // is multiplied again and steps is mixed in.
        int h = 1;
        h *= 1000003;
        h ^= this.codeDisplayIndex;
        h *= 1000003;
        h ^= this.steps.hashCode();
        return h;
    }

}
