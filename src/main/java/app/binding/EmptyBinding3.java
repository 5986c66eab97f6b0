/*
 * Declares the binding type without any fields or methods.
 */
package app.binding;

public final class EmptyBinding3 implements binding.Binding {
}
