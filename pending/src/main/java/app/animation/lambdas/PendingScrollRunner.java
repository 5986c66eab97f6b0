/*
 * Runs on the owner node and processes its queued scroll requests from the newest end. A request
 * is resumed while its bounds pass the Y1 check. Afterwards the O flag is cleared once the M
 * bounds pass the same check, and the node's computed scroll position is stored into state.e.
 */
package app.animation.lambdas;

import app.animation.lambdas.c_2;
import app.animation.lambdas.d_2;
import app.animation.lambdas.h4_2;
import app.animation.lambdas.h_2;

import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingScrollRunner implements Function0 {

  public final h_2 owner;
  public final h4_2 state;
  public final d_2 scope;

  public PendingScrollRunner(h_2 owner, h4_2 state, d_2 scope) {
    this.owner = owner;
    this.state = state;
    this.scope = scope;
  }

  @Override
  public final Object invoke() {
    h_2 node = this.owner;
    c_2 pendingScrollRequests = node.N;
    // resume the newest requests as long as their bounds are already in view
    while (true) {
      f1.c_2 requests = pendingScrollRequests.a;
      int i = requests.i;
      // An empty queue ends the loop.
      if (i == 0) {
        break;
      }
      sp.k_2 b;
      if (i != 0) {
        i -= 1;
        a2.e_2 bounds = ((a2.e_2) ((h_2.a_2) requests.d[i]).a.invoke());
        // A request with null bounds is resumed without a check. A request whose bounds fail Y1
        // stops the loop and stays queued, and so do all older requests.
        if (bounds != null && !h_2.Y1(node, bounds, 0L, 0L, 3)) {
          break;
        }
        f1.c_2 current = pendingScrollRequests.a;
        // q is called with the last index, the same request just checked, and that request's
        // continuation b is resumed with Unit.
        b = ((h_2.a_2) current.q(current.i - 1)).b;
        Unit localUnit = Unit.INSTANCE;
        uo.o_2.a_2 resultCompanion = uo.o_2.d;
        b.c(localUnit);
      } else {
        String str = "MutableVector is empty.";
        throw new NoSuchElementException(str);
      }
    }
    // O stays true until the M bounds pass the same Y1 check.
    if (node.O) {
      a2.e_2 bounds = (a2.e_2) node.M.invoke();
      if (bounds != null && h_2.Y1(node, bounds, 0L, 0L, 3)) {
        node.O = false;
      }
    }
    // The position is computed after the queue is processed, so it reflects the requests that were
    // resumed.
    float scrollPosition = h_2.W1(node, this.scope, 0L);
    state.e = scrollPosition;
    return Unit.INSTANCE;
  }
}
