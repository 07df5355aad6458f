// Stand-in for Firestore's Query (not served here): filters, order and limit over the documents of a
// collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.internal.StandInMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Runs equality, in and array-contains filters, orderBy and limit in memory; Firestore's
 * inequality filters and cursors have no counterpart here.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    private static final class Filter {
        final List<String> field;
        final String op;
        final Object value;

        Filter(String field, String op, Object value) {
            this.field = DocumentSnapshot.segments(field);
            this.op = op;
            this.value = StandInMapper.toPlain(value, true);
        }
    }

    private static final class Order {
        final List<String> field;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = DocumentSnapshot.segments(field);
            this.direction = direction;
        }
    }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Filter> filters = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private long limit = -1;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /**
     * The task is already complete on return; Firestore's get() completes once the cache or server
     * answers.
     */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : firestore.readCollection(path).entrySet()) {
            QueryDocumentSnapshot doc = new QueryDocumentSnapshot(new DocumentReference(firestore, path + "/" + e.getKey()), e.getValue());
            if (matches(doc)) docs.add(doc);
        }
        docs.sort((a, b) -> {
            for (Order order : orders) {
                int c = compareValues(a.lookup(order.field), b.lookup(order.field));
                if (c != 0) return order.direction == Direction.ASCENDING ? c : -c;
            }
            int c = a.getId().compareTo(b.getId());
            return !orders.isEmpty() && orders.get(orders.size() - 1).direction == Direction.DESCENDING ? -c : c;
        });
        if (limit >= 0 && docs.size() > limit) docs = new ArrayList<>(docs.subList(0, (int) limit));
        return Tasks.forResult(new QuerySnapshot(docs));
    }

    public Query whereEqualTo(String field, Object value) {
        return with(new Filter(field, "==", value), null, limit);
    }

    /**
     * An empty list here simply matches nothing; Firestore rejects it.
     */
    public Query whereIn(String field, List<? extends Object> values) {
        return with(new Filter(field, "in", values), null, limit);
    }

    public Query whereArrayContains(String field, Object value) {
        return with(new Filter(field, "array-contains", value), null, limit);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        return with(null, new Order(field, direction), limit);
    }

    /**
     * Any limit is kept here: 0 yields no documents and a negative one means no limit, where
     * Firestore requires a positive limit.
     */
    public Query limit(long limit) {
        return with(null, null, limit);
    }

    private Query with(Filter filter, Order order, long limit) {
        Query q = new Query(firestore, path);
        q.filters.addAll(filters);
        q.orders.addAll(orders);
        if (filter != null) q.filters.add(filter);
        if (order != null) q.orders.add(order);
        q.limit = limit;
        return q;
    }

    private boolean matches(DocumentSnapshot doc) {
        for (Filter f : filters) {
            Object v = doc.lookup(f.field);
            if (v == DocumentSnapshot.MISSING) return false;
            boolean ok;
            switch (f.op) {
                case "==": ok = valuesEqual(v, f.value); break;
                case "in": ok = ((List<?>) f.value).stream().anyMatch(o -> valuesEqual(v, o)); break;
                default: ok = v instanceof List && ((List<?>) v).stream().anyMatch(o -> valuesEqual(o, f.value)); break;
            }
            if (!ok) return false;
        }
        for (Order o : orders) if (doc.lookup(o.field) == DocumentSnapshot.MISSING) return false;
        return true;
    }

    static boolean valuesEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        if (a instanceof List && b instanceof List) {
            List<?> x = (List<?>) a, y = (List<?>) b;
            if (x.size() != y.size()) return false;
            for (int i = 0; i < x.size(); i++) if (!valuesEqual(x.get(i), y.get(i))) return false;
            return true;
        }
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> x = (Map<?, ?>) a, y = (Map<?, ?>) b;
            if (!x.keySet().equals(y.keySet())) return false;
            for (Object k : x.keySet()) if (!valuesEqual(x.get(k), y.get(k))) return false;
            return true;
        }
        return a == null ? b == null : a.equals(b);
    }

    /** Firestore's order of kinds: null, booleans, numbers, timestamps, strings, references, arrays, maps. */
    private static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        // NaN sorts after every other number here, while Firestore puts NaN first.
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Timestamp) return ((Timestamp) a).compareTo((Timestamp) b);
        if (a instanceof String) return ((String) a).compareTo((String) b);
        if (a instanceof DocumentReference) return ((DocumentReference) a).getPath().compareTo(((DocumentReference) b).getPath());
        if (a instanceof List) {
            List<?> x = (List<?>) a, y = (List<?>) b;
            for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                int c = compareValues(x.get(i), y.get(i));
                if (c != 0) return c;
            }
            return Integer.compare(x.size(), y.size());
        }
        // Maps all compare equal here, leaving the document id to order them; Firestore orders
        // maps by keys and then values.
        return 0;
    }

    private static int rank(Object v) {
        List<Class<?>> kinds = Arrays.asList(Boolean.class, Number.class, Timestamp.class, String.class,
                DocumentReference.class, List.class, Map.class);
        if (v == null) return 0;
        for (int i = 0; i < kinds.size(); i++) if (kinds.get(i).isInstance(v)) return i + 1;
        return kinds.size() + 1;
    }
}
