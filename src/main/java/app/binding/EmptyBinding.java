/*
 * Implements Binding without declaring any field, constructor or method of its own.
 */
package app.binding;

import binding.Binding;

public final class EmptyBinding implements Binding {
}
