/*
 * Takes the result of the operation image download. Success puts the bitmap on the panel's update
 * button and shows it, failure hides the button, and both work by writing panel fields directly.
 */
package com.iflytek.inputmethod.biubiu;

import android.graphics.Bitmap;

import com.iflytek.inputmethod.common.image.ImageLoader;

/**
 * Shows the downloaded operation image on the title-bar button, or hides the button without one.
 */
class ImageDownloadCallback implements ImageLoader.DownloadCallback {
    final BiuBiuView view;

    ImageDownloadCallback(BiuBiuView biuBiuView) {
        view = biuBiuView;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        view.updateButton.setImageBitmap(bitmap);
        view.setUpdateVisible(true);
    }

    @Override
    public void onFailure() {
        view.setUpdateVisible(false);
    }
}
