// Stand-in for Firestore's CollectionReference (not served here): a collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.internal.StandIns;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public DocumentReference document() {
        return document(StandIns.randomId(20));
    }

    /**
     * No segment count is checked here; Firestore throws IllegalArgumentException when the path
     * doesn't name a document.
     */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + FirebaseFirestore.normalize(documentPath));
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference ref = document();
        firestore.set(ref.getPath(), data, false);
        return Tasks.forResult(ref);
    }
}
