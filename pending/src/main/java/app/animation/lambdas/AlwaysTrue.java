/*
 * Reads the shared float d0_2.a and always returns true.
 */
package app.animation.lambdas;

import app.animation.lambdas.d0_2;

import kotlin.jvm.functions.Function0;

public final class AlwaysTrue implements Function0 {

  @Override
  public final Object invoke() {
    float get = d0_2.a;
    return true;
  }
}
