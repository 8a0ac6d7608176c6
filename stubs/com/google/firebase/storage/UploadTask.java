// Stand-in for the Storage client and its server: copies a file into the app's own storage in
// chunks on a background thread, reporting progress and success on the main thread.
package com.google.firebase.storage;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies the content at the given uri into a local file on a background thread, posting progress
 * to the main thread after each chunk of up to 8192 bytes, then completes with the final count;
 * unlike Firebase Storage, nothing is sent to a server.
 */
public class UploadTask {

    private final TaskCompletionSource<TaskSnapshot> result = new TaskCompletionSource<>();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();

    UploadTask(Context context, Uri uri, File file) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            file.getParentFile().mkdirs();
            try (AssetFileDescriptor from = context.getContentResolver().openAssetFileDescriptor(uri, "r");
                 InputStream in = from.createInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] chunk = new byte[8192];
                long sent = 0;
                for (int n; (n = in.read(chunk)) > 0; ) {
                    out.write(chunk, 0, n);
                    TaskSnapshot progress = new TaskSnapshot(sent += n, from.getLength());
                    main.post(() -> progressListeners.forEach(listener -> listener.onProgress(progress)));
                }
                result.setResult(new TaskSnapshot(sent, from.getLength()));
            } catch (Exception e) {
                result.setException(e);
            }
        }).start();
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        result.getTask().addOnSuccessListener(listener);
        return this;
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    public class TaskSnapshot {
        private final long bytesTransferred, totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
