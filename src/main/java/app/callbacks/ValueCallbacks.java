/*
 * Holder interface whose nested consumer receives a supplier rather than a plain value.
 */
package app.callbacks;

public interface ValueCallbacks<T> {

  interface ValueConsumer<T> {
    void accept(ValueSupplier<T> value);
  }
}
