// Stand-in for Firebase Storage's FileDownloadTask (not served here): only its snapshot type is used,
// as the result of StorageReference.getFile.
package com.google.firebase.storage;

public class FileDownloadTask {
    private FileDownloadTask() {}

    public static class TaskSnapshot {
        private final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }
}
