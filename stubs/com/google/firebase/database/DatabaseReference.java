/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a place in the tree.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {

    private final DataSnapshot snapshot;
    private final boolean readable;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(DataSnapshot snapshot, boolean readable) {
        this.snapshot = snapshot;
        this.readable = readable;
    }

    /** Posts the current snapshot (or the read error) to the main looper, as the real client does. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) {
                    return;
                }
                if (readable) {
                    listener.onDataChange(snapshot);
                } else {
                    listener.onCancelled(new DatabaseError());
                }
            }
        });
        return listener;
    }

    /** The listener gets nothing more, not even a snapshot not yet delivered. */
    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
