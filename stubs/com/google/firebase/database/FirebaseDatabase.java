// Stand-in for Firebase Realtime Database (not served here): an in-memory tree per FirebaseApp.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.internal.StandInMapper;
import com.google.firebase.internal.StandIns;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    /** Keys that are 32-bit integers first, in numeric order, then the others as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return Integer.compare(x, y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private final FirebaseApp app;
    private final SecureRandom random = new SecureRandom();
    private Object root; // null, a leaf (String, Long, Double, Boolean) or a TreeMap ordered by KEY_ORDER
    private long lastPushTime;
    private final int[] lastPushRandom = new int[12];

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseDatabase getInstance() {
        return StandIns.forDefaultApp(FirebaseDatabase.class, FirebaseDatabase::new);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    String url() {
        String url = app.getOptions().getDatabaseUrl();
        return url != null ? url : "https://" + app.getOptions().getProjectId() + "-default-rtdb.firebaseio.com";
    }

    /** A copy of the node at path (TreeMaps for objects), or null. */
    synchronized Object read(List<String> path) {
        return copy(nodeAt(root, path));
    }

    /** Writes each path's value (null removes); values are mapped and resolved before any is applied. */
    synchronized void write(Map<List<String>, Object> values) {
        Map<List<String>, Object> resolved = new HashMap<>();
        for (Map.Entry<List<String>, Object> e : values.entrySet()) {
            resolved.put(e.getKey(), normalize(StandInMapper.toPlain(e.getValue(), false), e.getKey()));
        }
        // Paths are applied in HashMap order, so when one path lies inside another the result
        // depends on that order; Firebase's updateChildren instead rejects an update whose paths
        // overlap.
        for (Map.Entry<List<String>, Object> e : resolved.entrySet()) {
            root = put(root, e.getKey(), 0, e.getValue());
        }
    }

    /** A new child key: 8 characters of time, then 12 random ones counted up within one millisecond. */
    synchronized String pushKey() {
        long now = System.currentTimeMillis();
        if (now <= lastPushTime) {
            now = lastPushTime;
            int i = 11;
            while (i >= 0 && lastPushRandom[i] == 63) lastPushRandom[i--] = 0;
            if (i >= 0) lastPushRandom[i]++;
        } else {
            for (int i = 0; i < 12; i++) lastPushRandom[i] = random.nextInt(64);
        }
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastPushRandom[i]);
        return new String(key);
    }

    private Object normalize(Object v, List<String> path) {
        if (v instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) v;
            if (m.containsKey(".sv")) return serverValue(m.get(".sv"), path);
            TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : m.entrySet()) {
                String key = String.valueOf(e.getKey());
                Object child = normalize(e.getValue(), append(path, key));
                if (child != null) out.put(key, child);
            }
            return out.isEmpty() ? null : out;
        }
        if (v instanceof List) {
            TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
            List<?> list = (List<?>) v;
            for (int i = 0; i < list.size(); i++) {
                Object child = normalize(list.get(i), append(path, String.valueOf(i)));
                if (child != null) out.put(String.valueOf(i), child);
            }
            return out.isEmpty() ? null : out;
        }
        if (v instanceof Double) {
            double d = (Double) v;
            return d == Math.rint(d) && Math.abs(d) < 9.2e18 ? (Object) (long) d : (Object) d;
        }
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Long) return v;
        throw new IllegalArgumentException("Cannot store a value of type " + v.getClass().getName());
    }

    private Object serverValue(Object op, List<String> path) {
        // The device clock gives the time here, where Firebase fills in the server's time.
        if ("timestamp".equals(op)) return System.currentTimeMillis();
        if (op instanceof Map && ((Map<?, ?>) op).containsKey("increment")) {
            Object delta = ((Map<?, ?>) op).get("increment");
            Object old = nodeAt(root, path);
            if (!(old instanceof Number)) old = 0L;
            if (old instanceof Long && delta instanceof Long) return (Long) old + (Long) delta;
            return normalize(((Number) old).doubleValue() + ((Number) delta).doubleValue(), path);
        }
        throw new IllegalArgumentException("Unknown server value " + op);
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> map = node instanceof TreeMap ? (TreeMap<String, Object>) node : new TreeMap<>(KEY_ORDER);
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) map.remove(path.get(i));
        else map.put(path.get(i), child);
        return map.isEmpty() ? null : map;
    }

    static Object nodeAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) out.put((String) e.getKey(), copy(e.getValue()));
        return out;
    }

    static List<String> append(List<String> path, String childPath) {
        List<String> out = new ArrayList<>(path);
        for (String s : childPath.split("/")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    static List<String> segments(String path) {
        return append(Arrays.asList(), path);
    }

    private static Integer asInt(String key) {
        if (key.isEmpty() || key.length() > 11) return null;
        try {
            int n = Integer.parseInt(key);
            return String.valueOf(n).equals(key) ? n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
