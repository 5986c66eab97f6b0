/*
 * Implements binding.Binding with no fields or methods of its own.
 */
package app.binding;

public final class PlaceholderBinding implements binding.Binding {}
