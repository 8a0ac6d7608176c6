// Stand-in for the Realtime Database client and its server: one in-memory tree for the process,
// whose listeners hear of each change on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private Object root;
    private final List<Listener> listeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(List.of());
    }

    /**
     * The whole path is one key here, unlike the real client, which splits it at each slash.
     */
    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    void write(List<String> path, Object value) {
        root = put(root, path, 0, value);
        listeners.forEach(this::post);
    }

    // copies the nodes along the path, so that what a listener last saw stays as it was
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        Map<String, Object> copy = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<>();
        Object child = put(copy.remove(path.get(i)), path, i + 1, value);
        if (child != null) {
            copy.put(path.get(i), child);
        }
        return copy.isEmpty() ? null : copy;
    }

    void listen(Query query, Object listener, boolean child) {
        Listener registration = new Listener(query, listener, child);
        listeners.add(registration);
        post(registration);
    }

    void unlisten(Query query, Object listener) {
        listeners.removeIf(r -> r.query == query && r.listener == listener);
    }

    private void post(Listener registration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(registration)) {
                registration.sync();
            }
        });
    }

    private static class Listener {
        final Query query;
        final Object listener;
        final boolean child;
        Map<String, Object> last;

        Listener(Query query, Object listener, boolean child) {
            this.query = query;
            this.listener = listener;
            this.child = child;
        }

        // tells the listener what changed in the query's children since it last heard
        void sync() {
            Map<String, Object> now = query.children();
            if (!child && !now.equals(last)) {
                ((ValueEventListener) listener).onDataChange(new DataSnapshot(query.path, now));
            }
            Map<String, Object> before = last == null ? new TreeMap<>() : last;
            last = now;
            if (!child) {
                return;
            }
            // This stub never calls onChildMoved or onCancelled, unlike the real client, which
            // reports a child whose place in the order changes and a listen the server refuses.
            ChildEventListener events = (ChildEventListener) listener;
            for (String key : before.keySet()) {
                if (!now.containsKey(key)) {
                    events.onChildRemoved(query.snapshot(key, before.get(key)));
                }
            }
            String previous = null;
            for (String key : now.keySet()) {
                if (!before.containsKey(key)) {
                    events.onChildAdded(query.snapshot(key, now.get(key)), previous);
                } else if (!now.get(key).equals(before.get(key))) {
                    events.onChildChanged(query.snapshot(key, now.get(key)), previous);
                }
                previous = key;
            }
        }
    }
}
