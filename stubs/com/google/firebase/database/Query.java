// Stand-in for the Realtime Database client: a query over the children of one node of the
// in-memory tree that FirebaseDatabase keeps.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final List<String> path;
    private final String orderBy, start, end;

    Query(List<String> path, String orderBy, String start, String end) {
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.end = end;
    }

    public Query orderByChild(String child) {
        return new Query(path, child, start, end);
    }

    public Query startAt(String value) {
        return new Query(path, orderBy, value, end);
    }

    public Query endAt(String value) {
        return new Query(path, orderBy, start, value);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        FirebaseDatabase.getInstance().listen(this, listener, true);
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.getInstance().listen(this, listener, false);
        return listener;
    }

    /**
     * Only a listener added through this very Query object is removed, unlike the real client,
     * which matches an equal query.
     */
    public void removeEventListener(ChildEventListener listener) {
        FirebaseDatabase.getInstance().unlisten(this, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.getInstance().unlisten(this, listener);
    }

    DataSnapshot snapshot(String key, Object value) {
        return new DataSnapshot(new DatabaseReference(path).child(key).path, value);
    }

    // the children in key order, or ordered by the orderBy child and kept within start and end
    @SuppressWarnings("unchecked")
    Map<String, Object> children() {
        Object node = FirebaseDatabase.getInstance().get(path);
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        for (Map.Entry<String, Object> e : node instanceof Map ? ((Map<String, Object>) node).entrySet() : Map.<String, Object>of().entrySet()) {
            if ((start == null || orderValue(e).compareTo(start) >= 0) && (end == null || orderValue(e).compareTo(end) <= 0)) {
                entries.add(e);
            }
        }
        entries.sort(Comparator.comparing(this::orderValue).thenComparing(Map.Entry::getKey));
        Map<String, Object> children = new LinkedHashMap<>();
        entries.forEach(e -> children.put(e.getKey(), e.getValue()));
        return children;
    }

    // a child that lacks the orderBy child orders as ""
    private String orderValue(Map.Entry<String, Object> e) {
        Object value = orderBy == null ? e.getKey() : e.getValue() instanceof Map ? ((Map<?, ?>) e.getValue()).get(orderBy) : null;
        // Every value is compared as text here, unlike the real client, which orders null, then
        // booleans, then numbers by value, then strings.
        return value == null ? "" : value.toString();
    }
}
