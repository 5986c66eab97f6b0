/*
 * A Key that maps x_2<T> to x_2<T> for a target width and height.
 */
package load;

import android.content.Context;

import androidx.annotation.NonNull;

import ka.x_2;

public interface Transformation<T> extends Key {
    @NonNull
    x_2<T> transform(@NonNull Context context, @NonNull x_2<T> resource, int outWidth, int outHeight);
}
