/*
 * Holds one shared EmptyInstance marker, created when the class is initialized.
 */
package app.util;

public final class LazyHolder<R> {

    public static final EmptyInstance EMPTY = new EmptyInstance();

    public static final class EmptyInstance<R> {
    }
}
