// Stand-in for Firestore's FieldValue (not served here): sentinels that a write turns into the
// current time, a removed field, a sum or a changed array.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import com.google.firebase.internal.StandInMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldValue {
    private enum Kind { SERVER_TIMESTAMP, DELETE, INCREMENT, ARRAY_UNION, ARRAY_REMOVE }

    /** What a DELETE resolves to: the field is removed. */
    static final Object DELETED = new Object();

    private final Kind kind;
    private final Object operand;

    private FieldValue(Kind kind, Object operand) {
        this.kind = kind;
        this.operand = operand;
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue(Kind.SERVER_TIMESTAMP, null);
    }

    public static FieldValue delete() {
        return new FieldValue(Kind.DELETE, null);
    }

    public static FieldValue increment(long l) {
        return new FieldValue(Kind.INCREMENT, l);
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(Kind.ARRAY_UNION, StandInMapper.toPlain(Arrays.asList(elements), true));
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(Kind.ARRAY_REMOVE, StandInMapper.toPlain(Arrays.asList(elements), true));
    }

    /** The value to store in place of the field whose current value is existing (null when absent). */
    Object apply(Object existing) {
        switch (kind) {
            case SERVER_TIMESTAMP: return Timestamp.now();
            case DELETE: return DELETED;
            case INCREMENT:
                if (existing instanceof Long) return (Long) existing + (Long) operand;
                if (existing instanceof Number) return ((Number) existing).doubleValue() + (Long) operand;
                return operand;
            default:
                List<Object> out = existing instanceof List ? new ArrayList<>((List<?>) existing) : new ArrayList<>();
                for (Object element : (List<?>) operand) {
                    if (kind == Kind.ARRAY_REMOVE) out.removeIf(o -> Query.valuesEqual(o, element));
                    else if (out.stream().noneMatch(o -> Query.valuesEqual(o, element))) out.add(element);
                }
                return out;
        }
    }
}
