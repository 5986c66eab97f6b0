/*
 * Applies one frame's scroll delta to the scroll state in the owner's direction. When less was
 * consumed than was asked for, it fails the waiting continuation with a cancellation.
 */
package app.animation.lambdas;

import app.animation.lambdas.h4_2;
import app.animation.lambdas.h_2;
import app.animation.lambdas.j1_2;
import app.animation.lambdas.z2_2;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sp.r1_2;

public final class ScrollCancelHandler implements Function1 {

  public final h_2 owner;
  public final r1_2 continuation;
  public final j1_2 scrollState;

  public ScrollCancelHandler(h_2 owner, h4_2 state, r1_2 continuation, j1_2 scrollState) {
    this.owner = owner;
    this.continuation = continuation;
    this.scrollState = scrollState;
  }

  @Override
  public final Object invoke(Object p) {
    float f = ((Float) p).floatValue();
    h_2 node = this.owner;
    // When K is false the sign is flipped both going in and coming out, so consumed is compared in
    // the caller's own sign.
    float sign = node.K ? 1.0f : -1.0f;
    float scaled = sign * f;
    z2_2 logic = node.J;
    long delta = logic.e(logic.h(scaled));
    float consumed = logic.g(logic.e(this.scrollState.a(delta))) * sign;
    // Magnitudes are compared: asking for -10 and consuming -10 passes, while consuming -4
    // cancels.
    if (Math.abs(consumed) < Math.abs(f)) {
      CancellationException localCancellationException = new CancellationException(
          "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + f + ')');
      localCancellationException.initCause(null);
      // The continuation receives the exception, but this handler still returns normally.
      this.continuation.e(
          localCancellationException);
    }
    return Unit.INSTANCE;
  }
}
