/*
 * Stand-in for the Firebase Realtime Database client, the game's server, which can't be reached
 * here. The database is a JSON tree read from the file named by the system property
 * "firebase.database" (default stubs/firebase-database.json).
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The subtree at path, read afresh from the file; null when the file can't be read. */
    public DatabaseReference getReference(String path) {
        String file = System.getProperty("firebase.database", "stubs/firebase-database.json");
        try {
            String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            return new DatabaseReference(new DataSnapshot(new JSONObject(json)).child(path), true);
        } catch (IOException | JSONException e) {
            return new DatabaseReference(null, false);
        }
    }
}
