/*
 * Returns the host's H field each time it is called, so the value returned is read at call time,
 * not when the getter was created.
 */
package app.animation.lambdas;

import app.animation.lambdas.m2_2;

import kotlin.jvm.functions.Function0;

public final class ScopeGetter implements Function0 {

  public final m2_2 host;

  public ScopeGetter(m2_2 host) {
    this.host = host;
  }

  @Override
  public final Object invoke() {
    return this.host.H;
  }
}
