/*
 * Stand-in for the icepick library (icepick.Injector), which Maven Central does not serve.
 * Injector.Object is the base of the checked-in X$$Icepick classes; Injector.Helper reads and
 * writes their @State fields in a Bundle under "<prefix><field name>".
 */
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

/**
 * Helper forms each Bundle key as prefix plus field name and passes every get and put straight to
 * the matching Bundle method, with the parcelable getters only casting the result; Object's save
 * and restore have empty bodies, so any per-field work comes from subclasses that override them.
 */
public class Injector {

    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    public static class Helper {
        private final String prefix;
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String prefix, Map<String, Bundler<?>> bundlers) {
            this.prefix = prefix;
            this.bundlers = bundlers;
        }

        private String key(String name) {
            return prefix + name;
        }

        public String getString(Bundle state, String name) {
            return state.getString(key(name));
        }

        public void putString(Bundle state, String name, String value) {
            state.putString(key(name), value);
        }

        public boolean getBoolean(Bundle state, String name) {
            return state.getBoolean(key(name));
        }

        public void putBoolean(Bundle state, String name, boolean value) {
            state.putBoolean(key(name), value);
        }

        public float getFloat(Bundle state, String name) {
            return state.getFloat(key(name));
        }

        public void putFloat(Bundle state, String name, float value) {
            state.putFloat(key(name), value);
        }

        public boolean[] getBooleanArray(Bundle state, String name) {
            return state.getBooleanArray(key(name));
        }

        public void putBooleanArray(Bundle state, String name, boolean[] value) {
            state.putBooleanArray(key(name), value);
        }

        @SuppressWarnings("unchecked")
        public <T extends Parcelable> T getParcelable(Bundle state, String name) {
            return (T) state.getParcelable(key(name));
        }

        public void putParcelable(Bundle state, String name, Parcelable value) {
            state.putParcelable(key(name), value);
        }

        @SuppressWarnings("unchecked")
        public <T extends Parcelable> ArrayList<T> getParcelableArrayList(Bundle state, String name) {
            return (ArrayList<T>) (ArrayList<?>) state.getParcelableArrayList(key(name));
        }

        public void putParcelableArrayList(Bundle state, String name, ArrayList<? extends Parcelable> value) {
            state.putParcelableArrayList(key(name), value);
        }
    }
}
