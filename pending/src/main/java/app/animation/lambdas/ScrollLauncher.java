/*
 * Turns a two-Float callback into work on the host, passing both values and the host to a new p2_2
 * that goes to sp.f_2.c.
 */
package app.animation.lambdas;

import app.animation.lambdas.m2_2;
import app.animation.lambdas.p2_2;

import kotlin.jvm.functions.Function2;

public final class ScrollLauncher implements Function2 {

  public final m2_2 host;

  public ScrollLauncher(m2_2 host) {
    this.host = host;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return l(p1, p2);
  }

  public final Object l(Object p1, Object p2) {
    // Both arguments must be Float; any other type fails the cast with a ClassCastException.
    float floatValue = ((Float) p1).floatValue();
    float floatValue2 = ((Float) p2).floatValue();
    // Starts p2_2 through the host's K1() scope and always returns true.
    sp.f_2.c(this.host.K1(), null, null, new p2_2(this.host, floatValue, floatValue2, null), 3);
    return true;
  }
}
