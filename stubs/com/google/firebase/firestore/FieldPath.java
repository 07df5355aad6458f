// Stand-in for Firestore's FieldPath (not served here): a field path given segment by segment.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FieldPath {
    static final String DOCUMENT_ID = "__name__";
    final List<String> segments;

    private FieldPath(List<String> segments) {
        this.segments = segments;
    }

    public static FieldPath of(String... fieldNames) {
        return new FieldPath(Arrays.asList(fieldNames.clone()));
    }

    public static FieldPath documentId() {
        return new FieldPath(Collections.singletonList(DOCUMENT_ID));
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
