package app.binding;

import g7.a_2;

/**
 * Holds no views; the constructor takes and stores nothing.
 */
public final class BlankViewBinding implements a_2 {
  public BlankViewBinding() {
  }
}
