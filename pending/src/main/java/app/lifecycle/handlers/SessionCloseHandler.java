/*
 * Handler that clears the owner's slot through d_2.B and then calls l(null) on the owner.
 */
package app.lifecycle.handlers;

import app.lifecycle.handlers.d_2;

import hp.n_2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class SessionCloseHandler implements n_2 {

  public final d_2 owner;

  public SessionCloseHandler(d_2 owner, d_2.a_2 waiter) {
    this.owner = owner;
  }

  @Override
  public final Object h(Object p1, Object p2, Object p3) {
    Throwable th = (Throwable) p1;
    Unit unit = (Unit) p2;
    CoroutineContext coroutineContext = (CoroutineContext) p3;

    // The slot is cleared before l is called, so l already sees it empty.
    d_2.B.set(this.owner, null);
    this.owner.l(null);
    return Unit.INSTANCE;
  }
}
