/*
 * Generic supplier with a single get method that returns a T.
 */
package app.callbacks;

public interface ValueSupplier<T> {

  T get();
}
