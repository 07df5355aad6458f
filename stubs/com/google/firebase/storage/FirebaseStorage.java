// Stand-in for Firebase Storage (not served here): objects are files under
// <filesDir>/firebase-storage, emptied when a new FirebaseApp starts using it.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;
import com.google.firebase.internal.StandIns;

import java.io.File;

/**
 * Holds no bucket: every reference resolves to one local folder, whereas Firebase Storage keeps
 * objects in a remote Cloud Storage bucket.
 */
public class FirebaseStorage {
    final File root;

    private FirebaseStorage(FirebaseApp app) {
        root = new File(app.getApplicationContext().getFilesDir(), "firebase-storage");
        deleteTree(root);
        root.mkdirs();
    }

    public static FirebaseStorage getInstance() {
        return StandIns.forDefaultApp(FirebaseStorage.class, FirebaseStorage::new);
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    /** Accepts the file:// download URLs this stand-in hands out and gs://bucket/path. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        if ("gs".equals(uri.getScheme()) && uri.getPath() != null) return getReference(uri.getPath());
        String rootPath = root.getAbsolutePath() + "/";
        if ("file".equals(uri.getScheme()) && uri.getPath() != null && uri.getPath().startsWith(rootPath)) {
            return getReference(uri.getPath().substring(rootPath.length()));
        }
        throw new IllegalArgumentException("Not a storage URL: " + fullUrl);
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }
}
