package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Wearable DataMap (play-services-wearable runs in Play services, which this host
 * lacks), with the members the app calls: typed entries by key, nested maps among them; a getter
 * for a key that is absent or holds another type answers the type's default. toByteArray and
 * fromByteArray are how a map crosses the data layer.
 */
public class DataMap {
    private final HashMap<String, Object> entries = new HashMap<>();

    public void putAll(DataMap dataMap) {
        entries.putAll(dataMap.entries);
    }

    public void putBoolean(String key, boolean value) {
        entries.put(key, value);
    }

    public void putInt(String key, int value) {
        entries.put(key, value);
    }

    public void putLong(String key, long value) {
        entries.put(key, value);
    }

    public void putString(String key, String value) {
        entries.put(key, value);
    }

    public void putDataMap(String key, DataMap value) {
        entries.put(key, value);
    }

    public boolean getBoolean(String key) {
        Object value = entries.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public long getLong(String key) {
        Object value = entries.get(key);
        return value instanceof Long ? (Long) value : 0L;
    }

    public String getString(String key) {
        Object value = entries.get(key);
        return value instanceof String ? (String) value : null;
    }

    public DataMap getDataMap(String key) {
        Object value = entries.get(key);
        return value instanceof DataMap ? (DataMap) value : null;
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(plain());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    @SuppressWarnings("unchecked")
    public static DataMap fromByteArray(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return fromPlain((Map<String, Object>) in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("not a DataMap", e);
        }
    }

    /** The entries with each nested map as a HashMap (no other entry is a map). */
    private HashMap<String, Object> plain() {
        HashMap<String, Object> plain = new HashMap<>();
        for (Map.Entry<String, Object> e : entries.entrySet()) {
            plain.put(e.getKey(), e.getValue() instanceof DataMap ? ((DataMap) e.getValue()).plain() : e.getValue());
        }
        return plain;
    }

    @SuppressWarnings("unchecked")
    private static DataMap fromPlain(Map<String, Object> plain) {
        DataMap dataMap = new DataMap();
        for (Map.Entry<String, Object> e : plain.entrySet()) {
            dataMap.entries.put(e.getKey(),
                    e.getValue() instanceof Map ? fromPlain((Map<String, Object>) e.getValue()) : e.getValue());
        }
        return dataMap;
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
