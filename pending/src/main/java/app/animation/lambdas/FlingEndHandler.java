/*
 * Turns an event's packed offset into a scroll along one axis. It sets the off-axis component to
 * 0.0f, flips the sign when the event's b flag is set, and passes the result to scrollState.b with
 * mode 1.
 */
package app.animation.lambdas;

import app.animation.lambdas.j1_2;
import app.animation.lambdas.r1_2;
import app.animation.lambdas.s_2;
import app.animation.lambdas.z2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlingEndHandler implements Function1 {

  public final j1_2 scrollState;
  public final z2_2 scrollAxis;

  public FlingEndHandler(j1_2 scrollState, z2_2 scrollAxis) {
    this.scrollState = scrollState;
    this.scrollAxis = scrollAxis;
  }

  @Override
  public final Object invoke(Object p) {
    s_2.b_2 event = (s_2.b_2) p;
    long j = event.a;
    long axisOffset;
    z2_2 logic = this.scrollAxis;
    r1_2 horizontal = r1_2.Horizontal;

    r1_2 orientation = logic.d;
    if (orientation == horizontal) {
      // The last argument chooses which packed component receives the 0.0f; horizontal and
      // vertical axes use different selectors.
      axisOffset = a2.d_2.a(j, 0.0f, 1);
    } else {
      axisOffset = a2.d_2.a(j, 0.0f, 2);
    }

    // When b is set, the factor -1 reverses the offset's direction.
    float f = event.b ? -1.0f : 1.0f;
    j = a2.d_2.f(axisOffset, f);
    this.scrollState.b(1, j);
    return Unit.INSTANCE;
  }
}
