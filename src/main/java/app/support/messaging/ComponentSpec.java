/*
 * Immutable description of a UI component: a name, a value, a view id and a view class whose bound
 * requires a View that accepts that value through Updatable.
 */
package app.support.messaging;

import android.view.View;

import androidx.annotation.NonNull;

final public class ComponentSpec<T, V extends View & Updatable<T>> {
    public final String name;
    public final T value;
    public final int viewId;
    public final Class<V> viewClass;

    public ComponentSpec(@NonNull String name, @NonNull T value, int viewId, @NonNull Class<V> viewClass) {
        this.name = name;
        this.value = value;
        this.viewId = viewId;
        this.viewClass = viewClass;
    }
}
