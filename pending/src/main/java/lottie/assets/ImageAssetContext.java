/*
 * Holds what image loading needs for one drawable: the given asset map, the image folder, and the
 * application context of the callback's view, or null when the callback is not a View.
 */
package lottie.assets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import media.ImageAsset;

public final class ImageAssetContext {
    public static final Object lock = new Object();
    public final Map<String, ImageAsset> images;

    public final String imageFolder;
    public final Context context;

    public ImageAssetContext(Drawable.Callback callback, String folder, Map<String, ImageAsset> imageAssets) {

        // The folder is always stored with a trailing slash
        if (!TextUtils.isEmpty(folder) && folder.charAt(folder.length() - 1) != '/') {
            this.imageFolder = folder + '/';
        } else {
            // An empty or null folder is kept as it is, while "img" becomes "img/".
            this.imageFolder = folder;
        }
        this.images = imageAssets;
        if (callback instanceof View) {
            Context context = ((View) callback).getContext();
            // The application context lives as long as the process, so keeping it does not hold
            // the view's own context.
            this.context = context.getApplicationContext();
            return;
        }
        this.context = null;
    }
}
