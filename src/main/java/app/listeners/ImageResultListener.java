/*
 * Receives the Uri returned by an image activity and passes it to the fragment's crop step with
 * the flag true. A null result is ignored, so nothing is cropped.
 */
package app.listeners;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

public final class ImageResultListener implements ActivityResultCallback {
    public final ImageCaptureFragment fragment;

    public ImageResultListener(ImageCaptureFragment imageCaptureFragment) {
        this.fragment = imageCaptureFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        if (uri != null) {
            this.fragment.cropImage(uri, true);
        }
    }
}
