/*
 * Prepares per-drawable asset state: empty font and image maps, a string cache, ".ttf" as the
 * default font extension, and an AssetManager taken from the callback's view context.
 */
package lottie.assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import diagnostics.LogUtil;

import java.util.HashMap;

import model.KeyPair;

public final class DrawableAssetHolder {
    public final KeyPair<String> stringCache;
    public final HashMap fontMap;
    public final HashMap imageMap;
    public String fontExtension;
    public final AssetManager assets;

    public DrawableAssetHolder(Drawable.Callback callback) {
        this.stringCache = new KeyPair<>();
        this.fontMap = new HashMap();
        this.imageMap = new HashMap();
        this.fontExtension = ".ttf";
        // Without a View there is no context to load assets from, so assets stays null after a
        // warning. The maps and cache above are still created first.
        if (!(callback instanceof View)) {
            LogUtil.warning("LottieDrawable must be inside of a view for images to work.");
            this.assets = null;
            return;
        }
        this.assets = ((View) callback).getContext().getAssets();
    }
}
