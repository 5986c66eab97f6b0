/*
 * Looks up a focus target for the host's node. It returns null unless node.k().H is true and the
 * node's coordinates pass e(). If d() also holds, the node answers itself; otherwise the focus
 * owner's focused node is asked.
 */
package app.animation.lambdas;

import app.animation.lambdas.m2_2;

import kotlin.jvm.functions.Function0;

public final class FocusedChildFinder implements Function0 {

  public final m2_2 host;

  public FocusedChildFinder(m2_2 host) {
    this.host = host;
  }

  @Override
  public final Object invoke() {
    z1.i0_2 node = this.host.j0;

    if (node.k().H) {
      z1.h0_2 coordinates = node.K();

      if (coordinates.e()) {
        if (coordinates.d()) {
          return ((z1.j0_2) node).Z1(null);
        }

        // otherwise ask the focus owner for its focused node
        z1.j0_2 focused = u2.k_2.g(node).getFocusOwner().f();
        if (focused != null) {
          return focused.Z1(u2.k_2.e(node));
        }
      }
    }
    // Null covers every failed check and also the case where the focus owner reports no focused
    // node.
    return null;
  }
}
