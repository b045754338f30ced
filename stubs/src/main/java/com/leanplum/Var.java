/*
 * Stand-in for the old Leanplum SDK's synced variable (see Leanplum.java). No server content
 * arrives here, so each variable holds the default it was defined with, unless the run puts a
 * switch (a Boolean variable) in an experiment's other variant with the system property
 * leanplum.<name>, e.g. -Dleanplum.lpUseNewBottomNav=true; an asset variable holds the name of a
 * file in the app's assets.
 */
package com.leanplum;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class Var<T> {
    private final String name;
    private final T defaultValue;
    private final boolean asset;
    private T value;

    private Var(String name, T defaultValue, boolean asset) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.asset = asset;
        this.value = defaultValue;
    }

    public static <T> Var<T> define(String name, T defaultValue) {
        return new Var<>(name, defaultValue, false);
    }

    public static Var<String> defineAsset(String name, String defaultFilename) {
        return new Var<>(name, defaultFilename, true);
    }

    @SuppressWarnings("unchecked")
    public T value() {
        String variant = System.getProperty("leanplum." + name);
        return variant != null && defaultValue instanceof Boolean ? (T) Boolean.valueOf(variant) : value;
    }

    public T defaultValue() {
        return defaultValue;
    }

    /**
     * Opens the asset file an asset variable names; null when it names none, or before start.
     */
    public InputStream stream() {
        Context context = Leanplum.getContext();
        if (!asset || value == null || context == null) {
            return null;
        }
        try {
            return context.getAssets().open(value.toString());
        } catch (IOException e) {
            return null;
        }
    }
}
