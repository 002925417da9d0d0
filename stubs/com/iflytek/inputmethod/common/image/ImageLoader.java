package com.iflytek.inputmethod.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the keyboard's image loader: downloads a URL (file: or http:) off the main thread,
 * decodes it with BitmapFactory and answers on the main thread.
 */
public class ImageLoader {
    private static final ImageLoader WRAPPER = new ImageLoader();

    public interface DownloadCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }

    public static ImageLoader getWrapper() {
        return WRAPPER;
    }

    public void download(Context context, final String url, final DownloadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // Left null: the callback hears onFailure.
            }
            final Bitmap result = bitmap;
            main.post(() -> {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            });
        }).start();
    }
}
