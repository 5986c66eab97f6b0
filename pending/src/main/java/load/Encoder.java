/*
 * Declares writing a T to a file with options, returning a boolean.
 */
package load;

import androidx.annotation.NonNull;

import java.io.File;

public interface Encoder<T> {
    boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
