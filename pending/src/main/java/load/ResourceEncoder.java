/*
 * An Encoder of x_2<T> that also reports an EncodeStrategy for given options.
 */
package load;

import androidx.annotation.NonNull;

import ka.x_2;

public interface ResourceEncoder<T> extends Encoder<x_2<T>> {
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
