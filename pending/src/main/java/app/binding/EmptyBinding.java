package app.binding;

import viewbinding.Binding;

/**
 * Binding with no views or state. It only marks the Binding type.
 */
public final class EmptyBinding implements Binding {
}
