/*
 * Per-frame step that passes the change in the animated value since the last frame to the
 * animation, then records the new value and velocity. It calls scope.a() when the consumed amount
 * differs from that change by more than half a unit.
 */
package app.animation.lambdas;

import app.animation.lambdas.n_2;
import c0.v2_2$a;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollAnimationUpdater implements Function1 {

  public final ip.x_2 offset;
  public final v2_2$a animation;
  public final ip.x_2 velocity;

  public ScrollAnimationUpdater(ip.x_2 offset, v2_2$a animation, ip.x_2 velocity, n_2 source) {
    this.offset = offset;
    this.animation = animation;
    this.velocity = velocity;
  }

  @Override
  public final Object invoke(Object p1) {
    y.k_2 scope = (y.k_2) p1;
    // offset.d holds the value from the last frame, so a move from 40 to 46 gives a delta of 6.
    float floatValue = ((Number) scope.e.getValue()).floatValue() - this.offset.d;
    float consumed =
        this.animation.a(floatValue);
    this.offset.d = ((Number) scope.e.getValue()).floatValue();
    this.velocity.d = ((Number) scope.a.b().invoke(scope.f)).floatValue();
    // With a delta of 6 and 5.2 consumed, the gap is 0.8, which is above 0.5, so scope.a() is
    // called.
    if (Math.abs(floatValue - consumed) > 0.5f) {
      scope.a();
    }
    return Unit.INSTANCE;
  }
}
