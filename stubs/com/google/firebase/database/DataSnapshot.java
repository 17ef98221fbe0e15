// Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database is not served here).
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** The node's value when it is of the given type (a primitive type reads as its box), else null. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        Class<?> type = valueType == boolean.class ? Boolean.class : valueType;
        return type.isInstance(value) ? (T) value : null;
    }
}
