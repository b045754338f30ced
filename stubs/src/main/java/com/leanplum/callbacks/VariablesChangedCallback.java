/*
 * Stand-in for the old Leanplum SDK's variables callback (see com.leanplum.Leanplum).
 */
package com.leanplum.callbacks;

public abstract class VariablesChangedCallback {
    public abstract void variablesChanged();
}
