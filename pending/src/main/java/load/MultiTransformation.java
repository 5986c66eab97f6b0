/*
 * Chains several same-typed transformations into one. transform feeds each result into the next in
 * list order, and updateDiskCacheKey writes every member into one digest in that same order, so
 * reordering the members changes both the output and the key. Equality and hash code follow the
 * list element by element.
 */
package load;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import ka.x_2;

public final class MultiTransformation<T> implements Transformation<T> {
    public final List<? extends Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(@NonNull Transformation<T>... transformationArgs) {
        // With an empty list, transform would return the input unchanged and the key would get
        // nothing, so construction is rejected instead.
        if (transformationArgs.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        transformations = Arrays.asList(transformationArgs);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (Transformation<T> list: transformations) {
            list.updateDiskCacheKey(messageDigest);
        }
    }

    @NonNull
    @Override
    public x_2<T> transform(@NonNull Context cont, @NonNull x_2<T> resource, int outWidth, int outHeight) {
        x_2<T> previous = resource;
        for (Transformation<T> transformation: transformations) {
            // With members A, B and C, A's result is released once B runs, and B's result once C
            // runs, unless it equals the input or the newer result. The original input is never
            // released here.
            x_2<T> transformed = transformation.transform(cont, previous, outWidth, outHeight);
            // Intermediate results that are neither the input nor the output are released
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.c();
            }
            previous = transformed;
        }
        return previous;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation right = (MultiTransformation) o;
            return transformations.equals(right.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }
}
