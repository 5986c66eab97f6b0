/*
 * Accepts a Long and returns Unit; any other type fails the cast and null fails unboxing.
 */
package app.animation.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitLongConsumer implements Function1 {

  @Override
  public final Object invoke(Object p1) {
    ((Long) p1).longValue();
    return Unit.INSTANCE;
  }
}
