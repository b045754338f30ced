/*
 * Stand-in for the old Leanplum SDK's newsfeed callback (see com.leanplum.Leanplum).
 */
package com.leanplum.callbacks;

public abstract class NewsfeedChangedCallback {
    public abstract void newsfeedChanged();
}
