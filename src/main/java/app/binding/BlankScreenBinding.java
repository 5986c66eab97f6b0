/*
 * Holds no views: an empty Binding implementation with a no-argument constructor.
 */
package app.binding;

import binding.Binding;

public final class BlankScreenBinding implements Binding {
  public BlankScreenBinding() {
  }
}
