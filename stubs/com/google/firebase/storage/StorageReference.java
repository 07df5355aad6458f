// Stand-in for Firebase Storage's StorageReference (not served here): an object stored as a file
// under the stand-in's folder; its download URL is the file's file:// URI.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Each call finishes its work before returning an already completed Task, whereas Firebase Storage
 * runs uploads and downloads in the background as UploadTask and FileDownloadTask.
 */
public class StorageReference {
    private final FirebaseStorage storage;
    private final String path; // segments joined by '/', "" for the root

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder out = new StringBuilder(path);
        for (String s : pathString.split("/")) {
            if (s.isEmpty()) continue;
            if (out.length() > 0) out.append('/');
            out.append(s);
        }
        return new StorageReference(storage, out.toString());
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public StorageReference getParent() {
        return path.isEmpty() ? null : new StorageReference(storage, path.substring(0, Math.max(path.lastIndexOf('/'), 0)));
    }

    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        try (InputStream in = "file".equals(uri.getScheme()) || uri.getScheme() == null
                ? new FileInputStream(uri.getPath())
                : FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri)) {
            return Tasks.forResult(new UploadTask.TaskSnapshot(this, write(in)));
        } catch (IOException e) {
            // A read or write failure fails the Task with the IOException itself, whereas Firebase
            // Storage reports failures as StorageException.
            return Tasks.forException(e);
        }
    }

    public Task<UploadTask.TaskSnapshot> putBytes(byte[] bytes) {
        try {
            return Tasks.forResult(new UploadTask.TaskSnapshot(this, write(new ByteArrayInputStream(bytes))));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) return Tasks.forException(notFound());
        return Tasks.forResult(Uri.fromFile(file));
    }

    public Task<Void> delete() {
        synchronized (storage) {
            if (!file().isFile() || !file().delete()) return Tasks.forException(notFound());
        }
        return Tasks.forResult(null);
    }

    public Task<FileDownloadTask.TaskSnapshot> getFile(File destinationFile) {
        synchronized (storage) {
            if (!file().isFile()) return Tasks.forException(notFound());
            try {
                Files.copy(file().toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(new FileDownloadTask.TaskSnapshot(destinationFile.length()));
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        synchronized (storage) {
            File file = file();
            if (!file.isFile()) return Tasks.forException(notFound());
            if (file.length() > maxDownloadSizeBytes) {
                return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN,
                        "The maximum allowed buffer size was exceeded."));
            }
            try {
                return Tasks.forResult(Files.readAllBytes(file.toPath()));
            } catch (IOException e) {
                return Tasks.forException(e);
            }
        }
    }

    private long write(InputStream in) throws IOException {
        synchronized (storage) {
            File file = file();
            file.getParentFile().mkdirs();
            return Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private File file() {
        return new File(storage.root, path);
    }

    private StorageException notFound() {
        return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location " + getPath());
    }
}
