// Stand-in for Firebase Realtime Database's Query (firebase-database is not served here).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final String equalTo;

    Query(FirebaseDatabase database, List<String> path, String equalTo) {
        this.database = database;
        this.path = path;
        this.equalTo = equalTo;
    }

    /**
     * The order is dropped here, and equalTo filters on value whether or not this was called. In
     * Firebase, equalTo without an orderBy call compares priorities.
     */
    public Query orderByValue() {
        return new Query(database, path, equalTo);
    }

    /** Keeps the children whose value equals the given one. */
    public Query equalTo(String value) {
        return new Query(database, path, value);
    }

    /** Reads the node once and answers on the main thread, as the real client does. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JSONObject root = database.data;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (root == null) {
                listener.onCancelled(new DatabaseError("no such database: " + database.url));
            } else {
                listener.onDataChange(new DataSnapshot(read(root)));
            }
        });
    }

    private Object read(JSONObject root) {
        Object node = root;
        for (String key : path) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        if (equalTo == null) {
            return node;
        }
        Map<String, Object> matches = new LinkedHashMap<>();
        if (node instanceof JSONObject) {
            JSONObject children = (JSONObject) node;
            for (Iterator<String> keys = children.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (equalTo.equals(children.opt(key))) {
                    matches.put(key, equalTo);
                }
            }
        }
        return matches.isEmpty() ? null : matches;
    }
}
