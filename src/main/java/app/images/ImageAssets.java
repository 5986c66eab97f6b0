/*
 * Opens a content Uri as an asset of any image MIME type through
 * ContentResolver.openTypedAssetFile, passing the caller's options bundle and no cancellation
 * signal.
 */
package app.images;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class ImageAssets {

    public static AssetFileDescriptor openImageAsset(ContentResolver resolver,
                                                     Uri sourceUri,
                                                     Bundle options) throws FileNotFoundException {
        // Throws FileNotFoundException when the provider has no data matching the image type.
        return resolver.openTypedAssetFile(sourceUri, "image/*", options, null);
    }
}
