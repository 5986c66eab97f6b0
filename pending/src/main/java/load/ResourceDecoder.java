/*
 * Declares decoding a source T into x_2<Z> at a width and height; both methods may throw
 * IOException.
 */
package load;

import androidx.annotation.NonNull;

import java.io.IOException;

import ka.x_2;

public interface ResourceDecoder<T, Z> {
    x_2<Z> decode(@NonNull T source, int width, int height, @NonNull Options options) throws IOException;

    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;
}
