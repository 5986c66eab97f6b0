/*
 * Animation step called with the current position. It takes a pending sample from the owner's g
 * and feeds both halves, with the sample's time, to the two trackers. It then merges the sample
 * into the animatable's held value, and writes the converted position to value.d and a moved flag
 * to changed.d.
 */
package app.animation.lambdas;

import app.animation.lambdas.b1_2;
import app.animation.lambdas.i1_2;
import app.animation.lambdas.q_2;
import app.animation.lambdas.z2_2;

import kotlin.jvm.functions.Function1;

public final class PositionAnimationStep implements Function1 {

  public final b1_2 state;
  public final ip.a0_2 animatable;
  public final ip.x_2 value;
  public final z2_2 converter;
  public final ip.w_2 changed;

  public PositionAnimationStep(b1_2 state, ip.a0_2 animatable, ip.x_2 value, z2_2 converter,
      ip.w_2 changed) {
    this.state = state;
    this.animatable = animatable;
    this.value = value;
    this.converter = converter;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object p) {
    float currentPosition = ((Float) p).floatValue();
    b1_2 owner;
    b1_2.a_2 pending;
    b1_2.a_2 merged;

    owner = this.state;
    pending =
        b1_2.g(
            owner.g);
    boolean found = false;
    if (pending != null) {
      long position = pending.a;
      long time = pending.b;
      q_2 tracker = owner.e;
      (tracker.a).a(time,
          Float.intBitsToFloat((int) (position >> 32)));
      (tracker.b).a(time,
          Float.intBitsToFloat((int) (position & 4294967295L)));
      ip.a0_2 holder = this.animatable;
      // The merged sample replaces holder.d, so the next step merges onto it rather than onto the
      // original.
      merged = ((b1_2.a_2) holder.d).a(pending);
      holder.d = merged;
      position = merged.a;
      z2_2 logic = this.converter;
      float newValue = logic.i(logic.e(position));
      this.value.d = newValue;
      // The comparison is against the position passed in, not the previous value.d.
      this.changed.d = !i1_2.a(
          newValue - currentPosition);
      found = true;
    }
    // Returns false when nothing was pending and true once a sample has been applied.
    return pending == null ? false : found;
  }
}
