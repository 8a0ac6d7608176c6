// Stand-in for the Realtime Database client: a place in the in-memory tree that FirebaseDatabase keeps.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference extends Query {

    DatabaseReference(List<String> path) {
        super(path, null, null, null);
    }

    public DatabaseReference child(String name) {
        if (name.matches(".*[.#$\\[\\]].*")) {
            throw new DatabaseException();
        }
        List<String> childPath = new ArrayList<>(path);
        childPath.add(name);
        return new DatabaseReference(childPath);
    }

    /**
     * The real client returns a Task for this write; here nothing is returned.
     */
    public void setValue(Object value) {
        FirebaseDatabase.getInstance().write(path, toTree(value));
    }

    public void removeValue() {
        FirebaseDatabase.getInstance().write(path, null);
    }

    // an object is stored as its properties, named by its getters: getChannelName gives channelName
    private static Object toTree(Object value) {
        // Only strings are kept as they are here; a number or boolean becomes a map of its
        // getters, unlike the real client, which stores it as a value.
        if (value == null || value instanceof String) {
            return value;
        }
        Map<String, Object> properties = new TreeMap<>();
        try {
            for (Method getter : value.getClass().getMethods()) {
                String name = getter.getName();
                if (name.startsWith("get") && getter.getParameterCount() == 0 && !name.equals("getClass")) {
                    properties.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), toTree(getter.invoke(value)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return properties;
    }
}
