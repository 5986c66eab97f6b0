/*
 * Implements the Binding interface and declares no fields, constructors or methods of its own.
 */
package app.binding;

import binding.Binding;

public final class BlankBinding implements Binding {
}
