// Stand-in for Firestore's DocumentSnapshot (not served here): a copy of a document's data.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import com.google.firebase.internal.StandInMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DocumentSnapshot {
    /** What lookup answers for a field that isn't there. */
    static final Object MISSING = new Object();

    private final DocumentReference ref;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference ref, Map<String, Object> data) {
        this.ref = ref;
        this.data = data;
    }

    public String getId() {
        return ref.getId();
    }

    public DocumentReference getReference() {
        return ref;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Object get(String field) {
        return orNull(lookup(segments(field)));
    }

    public <T> T get(String field, Class<T> valueType) {
        return StandInMapper.fromPlain(get(field), valueType, null);
    }

    public <T> T get(FieldPath fieldPath, Class<T> valueType) {
        return StandInMapper.fromPlain(orNull(lookup(fieldPath.segments)), valueType, null);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        // A stored value of another type throws a bare ClassCastException here; Firestore throws
        // RuntimeException naming the field and the expected type.
        Number n = (Number) get(field);
        return n == null ? null : n.longValue();
    }

    public Double getDouble(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.doubleValue();
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) get(field);
    }

    public Date getDate(String field) {
        Timestamp t = getTimestamp(field);
        return t == null ? null : t.toDate();
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : StandInMapper.fromPlain(data, valueType, getId());
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + ref.getPath() + ", data=" + data + "}";
    }

    /** The value at a field path, or MISSING. */
    Object lookup(List<String> path) {
        if (path.equals(Arrays.asList(FieldPath.DOCUMENT_ID))) return getId();
        Object value = data;
        for (String segment : path) {
            if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(segment)) return MISSING;
            value = ((Map<?, ?>) value).get(segment);
        }
        return value;
    }

    static List<String> segments(String dottedPath) {
        // Empty segments, as from "a..b", are kept here; Firestore throws IllegalArgumentException
        // for such a dotted path.
        return new ArrayList<>(Arrays.asList(dottedPath.split("\\.")));
    }

    private static Object orNull(Object value) {
        return value == MISSING ? null : value;
    }
}
