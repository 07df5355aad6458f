// Stand-in for Firebase Realtime Database's Query (not served here): ordering, range and limit over
// the children of a location of the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    private enum Order { KEY, CHILD, VALUE }

    final FirebaseDatabase db;
    final List<String> path;
    private Order order = Order.KEY;
    private List<String> orderChild;
    private Object start, end; // bounds; a bound is null when absent
    private boolean hasStart, hasEnd, startExclusive, endExclusive;
    private int limit;
    private boolean limitLast;

    Query(FirebaseDatabase db, List<String> path) {
        this.db = db;
        this.path = path;
    }

    public Task<DataSnapshot> get() {
        Object node = db.read(path);
        if (!(node instanceof Map)) return Tasks.forResult(new DataSnapshot(getRef(), node));
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            Map.Entry<String, Object> child = Map.entry((String) e.getKey(), e.getValue());
            if (inRange(child)) children.add(child);
        }
        children.sort(this::compare);
        if (limit > 0 && children.size() > limit) {
            children = limitLast ? children.subList(children.size() - limit, children.size()) : children.subList(0, limit);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children) result.put(e.getKey(), e.getValue());
        return Tasks.forResult(new DataSnapshot(getRef(), result.isEmpty() ? null : result));
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    /**
     * A limit of zero or less means no limit here, as get only applies a limit above zero;
     * Firebase's limitToFirst and limitToLast throw IllegalArgumentException unless the limit is
     * positive.
     */
    public Query limitToFirst(int limit) {
        Query q = copy();
        q.limit = limit;
        q.limitLast = false;
        return q;
    }

    public Query limitToLast(int limit) {
        Query q = copy();
        q.limit = limit;
        q.limitLast = true;
        return q;
    }

    /**
     * A second orderBy call just replaces the first here, whereas Firebase throws when a query is
     * ordered twice.
     */
    public Query orderByChild(String path) {
        Query q = copy();
        q.order = Order.CHILD;
        q.orderChild = FirebaseDatabase.segments(path);
        return q;
    }

    public Query orderByKey() {
        Query q = copy();
        q.order = Order.KEY;
        return q;
    }

    public Query orderByValue() {
        Query q = copy();
        q.order = Order.VALUE;
        return q;
    }

    public Query startAt(double value) { return withStart(value, false); }
    public Query startAt(String value) { return withStart(value, false); }
    public Query startAfter(double value) { return withStart(value, true); }
    public Query startAfter(String value) { return withStart(value, true); }
    public Query endAt(double value) { return withEnd(value, false); }
    public Query endAt(String value) { return withEnd(value, false); }
    public Query endBefore(double value) { return withEnd(value, true); }
    public Query endBefore(String value) { return withEnd(value, true); }
    public Query equalTo(String value) { return withStart(value, false).withEnd(value, false); }
    public Query equalTo(double value) { return withStart(value, false).withEnd(value, false); }
    public Query equalTo(boolean value) { return withStart(value, false).withEnd(value, false); }

    private Query withStart(Object value, boolean exclusive) {
        Query q = copy();
        q.start = value;
        q.hasStart = true;
        q.startExclusive = exclusive;
        return q;
    }

    private Query withEnd(Object value, boolean exclusive) {
        Query q = copy();
        q.end = value;
        q.hasEnd = true;
        q.endExclusive = exclusive;
        return q;
    }

    private Query copy() {
        Query q = new Query(db, path);
        q.order = order;
        q.orderChild = orderChild;
        q.start = start;
        q.end = end;
        q.hasStart = hasStart;
        q.hasEnd = hasEnd;
        q.startExclusive = startExclusive;
        q.endExclusive = endExclusive;
        q.limit = limit;
        q.limitLast = limitLast;
        return q;
    }

    private boolean inRange(Map.Entry<String, Object> child) {
        if (hasStart) {
            int c = compareToBound(child, start);
            if (c < 0 || (c == 0 && startExclusive)) return false;
        }
        if (hasEnd) {
            int c = compareToBound(child, end);
            if (c > 0 || (c == 0 && endExclusive)) return false;
        }
        return true;
    }

    private int compareToBound(Map.Entry<String, Object> child, Object bound) {
        if (order == Order.KEY) return FirebaseDatabase.KEY_ORDER.compare(child.getKey(), keyBound(bound));
        return compareValues(sortValue(child), bound);
    }

    private int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
        if (order != Order.KEY) {
            int c = compareValues(sortValue(a), sortValue(b));
            if (c != 0) return c;
        }
        return FirebaseDatabase.KEY_ORDER.compare(a.getKey(), b.getKey());
    }

    private Object sortValue(Map.Entry<String, Object> child) {
        return order == Order.CHILD ? FirebaseDatabase.nodeAt(child.getValue(), orderChild) : child.getValue();
    }

    /**
     * Under key order a numeric bound is turned into a key string here, so 5.0 matches the key
     * "5"; Firebase instead rejects number bounds on an orderByKey query.
     */
    private static String keyBound(Object bound) {
        if (bound instanceof Double && (Double) bound == Math.rint((Double) bound)) {
            return String.valueOf(((Double) bound).longValue());
        }
        return String.valueOf(bound);
    }

    /** null, false, true, numbers, strings, objects; within a kind by value. */
    private static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }
}
