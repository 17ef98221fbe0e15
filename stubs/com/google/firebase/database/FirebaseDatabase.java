// Stand-in for Firebase Realtime Database (firebase-database is not served here): each database is a
// JSON tree under its URL in firebase-database.json beside this class; a URL it lacks is cancelled.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class FirebaseDatabase {
    private static JSONObject databases;

    final String url;
    final JSONObject data;

    private FirebaseDatabase(String url, JSONObject data) {
        this.url = url;
        this.data = data;
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        if (databases == null) {
            databases = load();
        }
        return new FirebaseDatabase(url, databases.optJSONObject(url));
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    private static JSONObject load() {
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream("firebase-database.json")) {
            return in == null ? new JSONObject() : new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return new JSONObject();
        }
    }
}
