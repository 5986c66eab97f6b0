/*
 * Handler that calls release on its releasable every time it is invoked, whatever throwable, value
 * and context it receives.
 */
package app.lifecycle.handlers;

import app.lifecycle.handlers.h_2;

import hp.n_2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ReleaseHandler implements n_2 {

  public final h_2 releasable;

  public ReleaseHandler(h_2 releasable) {
    this.releasable = releasable;
  }

  @Override
  public final Object h(Object p1, Object p2, Object p3) {
    Throwable th = (Throwable) p1;
    Unit unit = (Unit) p2;
    CoroutineContext coroutineContext = (CoroutineContext) p3;
    // Release runs even when the throwable is null.
    this.releasable.release();
    return Unit.INSTANCE;
  }
}
