/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): one value of the tree.
 */
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The child at path ("a/b" walks down); a missing child holds no value. */
    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : String.valueOf(path).split("/")) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        return new DataSnapshot(node);
    }

    /** null when there is no value; numbers convert to Integer (or int), text to String. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (valueType == Integer.class || valueType == int.class) {
            return (T) Integer.valueOf(((Number) value).intValue());
        }
        return valueType.cast(value);
    }
}
