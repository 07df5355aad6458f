// Stand-in for Cloud Firestore (not served here): in-memory documents per FirebaseApp, keyed by path.
package com.google.firebase.firestore;

import com.google.firebase.internal.StandInMapper;
import com.google.firebase.internal.StandIns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds each app's documents in one in-memory TreeMap keyed by slash path, with no server, cache
 * or listeners, so a write is seen at once by later reads.
 */
public class FirebaseFirestore {
    private final Map<String, Map<String, Object>> documents = new TreeMap<>();

    private FirebaseFirestore() {}

    public static FirebaseFirestore getInstance() {
        return StandIns.forDefaultApp(FirebaseFirestore.class, app -> new FirebaseFirestore());
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, normalize(path));
    }

    public DocumentReference document(String path) {
        return new DocumentReference(this, normalize(path));
    }

    /** A copy of the document's data, or null when it doesn't exist. */
    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : copy(data);
    }

    /** Copies of the documents directly in a collection, by id in id order. */
    synchronized Map<String, Map<String, Object>> readCollection(String path) {
        Map<String, Map<String, Object>> out = new TreeMap<>();
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            String docPath = e.getKey();
            if (docPath.startsWith(path + "/") && docPath.indexOf('/', path.length() + 1) < 0) {
                out.put(docPath.substring(path.length() + 1), copy(e.getValue()));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    synchronized void set(String path, Object data, boolean merge) {
        Object plain = StandInMapper.toPlain(data, true);
        if (!(plain instanceof Map)) throw new IllegalArgumentException("A document must be an object, not " + data);
        // A FieldValue.delete() in a set without merge just removes the field here, where
        // Firestore rejects it.
        documents.put(path, (Map<String, Object>) resolve(plain, merge ? documents.get(path) : null, merge));
    }

    /** Replaces the value at each field path; false when the document doesn't exist. */
    @SuppressWarnings("unchecked")
    synchronized boolean update(String path, Map<List<String>, Object> fields) {
        Map<String, Object> doc = documents.get(path);
        if (doc == null) return false;
        doc = copy(doc);
        for (Map.Entry<List<String>, Object> e : fields.entrySet()) {
            List<String> segments = e.getKey();
            Map<String, Object> parent = doc;
            for (String segment : segments.subList(0, segments.size() - 1)) {
                Object next = parent.get(segment);
                if (!(next instanceof Map)) parent.put(segment, next = new HashMap<String, Object>());
                parent = (Map<String, Object>) next;
            }
            String last = segments.get(segments.size() - 1);
            Object value = resolve(StandInMapper.toPlain(e.getValue(), true), parent.get(last), false);
            if (value == FieldValue.DELETED) parent.remove(last);
            else parent.put(last, value);
        }
        documents.put(path, doc);
        return true;
    }

    synchronized void delete(String path) {
        documents.remove(path);
    }

    /** A plain value with its FieldValues applied; keepExisting merges maps into the existing ones. */
    private static Object resolve(Object value, Object existing, boolean keepExisting) {
        if (value instanceof FieldValue) return ((FieldValue) value).apply(existing);
        if (value instanceof Map) {
            Map<?, ?> old = existing instanceof Map ? (Map<?, ?>) existing : new HashMap<>();
            Map<String, Object> out = new HashMap<>();
            if (keepExisting) for (Map.Entry<?, ?> e : old.entrySet()) out.put((String) e.getKey(), e.getValue());
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = resolve(e.getValue(), old.get(e.getKey()), keepExisting);
                if (v == FieldValue.DELETED) out.remove((String) e.getKey());
                else out.put((String) e.getKey(), v);
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) out.add(resolve(o, null, false));
            return out;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <T> T copy(T value) {
        if (value instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.put((String) e.getKey(), copy(e.getValue()));
            return (T) out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) out.add(copy(o));
            return (T) out;
        }
        return value;
    }

    /**
     * Empty segments, as in a//b, are dropped here; Firestore rejects a path that contains //.
     */
    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String s : path.split("/")) {
            if (s.isEmpty()) continue;
            if (out.length() > 0) out.append('/');
            out.append(s);
        }
        return out.toString();
    }
}
