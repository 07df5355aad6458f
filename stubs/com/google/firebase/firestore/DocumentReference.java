// Stand-in for Firestore's DocumentReference (not served here): a document of the in-memory store,
// with writes applied at once.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + FirebaseFirestore.normalize(collectionPath));
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, firestore.read(path)));
    }

    public Task<Void> set(Object data) {
        firestore.set(path, data, false);
        return Tasks.forResult(null);
    }

    /**
     * The options are never read, so every call merges and mergeFields acts like merge, unlike
     * Firestore.
     */
    public Task<Void> set(Object data, SetOptions options) {
        firestore.set(path, data, true);
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        Map<List<String>, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) fields.put(DocumentSnapshot.segments(e.getKey()), e.getValue());
        return updateFields(fields);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<List<String>, Object> fields = new LinkedHashMap<>();
        fields.put(DocumentSnapshot.segments(field), value);
        // A trailing field without a value is dropped here; Firestore throws
        // IllegalArgumentException when fields and values aren't paired.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            Object key = moreFieldsAndValues[i];
            fields.put(key instanceof FieldPath ? ((FieldPath) key).segments : DocumentSnapshot.segments((String) key),
                    moreFieldsAndValues[i + 1]);
        }
        return updateFields(fields);
    }

    private Task<Void> updateFields(Map<List<String>, Object> fields) {
        if (firestore.update(path, fields)) return Tasks.forResult(null);
        return Tasks.forException(new FirebaseException("NOT_FOUND: No document to update: " + path));
    }

    public Task<Void> delete() {
        firestore.delete(path);
        return Tasks.forResult(null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).firestore == firestore
                && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
