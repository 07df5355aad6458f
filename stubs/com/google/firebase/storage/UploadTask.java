// Stand-in for Firebase Storage's UploadTask (not served here): only its snapshot type is used, as
// the result of StorageReference.putFile/putBytes.
package com.google.firebase.storage;

public class UploadTask {
    private UploadTask() {}

    public static class TaskSnapshot {
        private final StorageReference storage;
        private final long bytes;

        TaskSnapshot(StorageReference storage, long bytes) {
            this.storage = storage;
            this.bytes = bytes;
        }

        public StorageReference getStorage() {
            return storage;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }
}
