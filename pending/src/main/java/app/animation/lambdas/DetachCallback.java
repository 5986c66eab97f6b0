package app.animation.lambdas;

import app.animation.lambdas.c_2;
import app.animation.lambdas.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetachCallback implements Function1 {

  public final c_2 owner;
  public final h_2.a_2 callback;

  public DetachCallback(c_2 owner, h_2.a_2 callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object p1) {
    Throwable th = (Throwable) p1;
    // Removes this callback from the owner's field a; the throwable is ignored.
    this.owner.a.p(this.callback);
    return Unit.INSTANCE;
  }
}
