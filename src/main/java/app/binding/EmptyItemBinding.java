/*
 * Inflates the empty_item layout without attaching it and wraps whatever root view it gives, with
 * no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.weldalio.android.R;

import binding.Binding;

public final class EmptyItemBinding implements Binding {
    @NonNull
    public final View rootView;

    public EmptyItemBinding(
            @NonNull View rootView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater,
                                           ViewGroup parent) {
        final View root = inflater.inflate(R.layout.empty_item, parent, false);
        // A null inflate result stops here with a NullPointerException naming rootView, instead of
        // storing null in a non-null field.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new EmptyItemBinding(root);
    }
}
