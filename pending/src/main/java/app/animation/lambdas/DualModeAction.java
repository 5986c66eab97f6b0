/*
 * Function whose behavior depends on kind. Kind 0 takes a pointer event, scales its packed offset
 * and passes the component along the node's orientation to a receiver. Any other kind builds a
 * y.n1_2 from the two stored objects.
 */
package app.animation.lambdas;

import app.animation.lambdas.i0_2;
import app.animation.lambdas.l0_2;
import c0.l0_2$a;
import app.animation.lambdas.o0_2;
import app.animation.lambdas.r1_2;
import app.animation.lambdas.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DualModeAction implements Function1 {

  public final int kind;
  public final Object first;
  public final Object second;

  public DualModeAction(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object p) {
    Object second = this.second;
    Object first = this.first;
    switch (kind) {
      case 0:
        {
          i0_2 receiver = (i0_2) first;
          o0_2 node = (o0_2) second;
          s_2.b_2 event = (s_2.b_2) p;
          long offset = event.a;
          // The offset is packed as two float bit patterns, with the horizontal part in the high
          // 32 bits and the vertical part in the low 32 bits.
          long localLong = a2.d_2.f(
              offset, 1.0f);
          r1_2 orientation = node.e0;
          l0_2$a companion = l0_2.a;
          r1_2 vertical = r1_2.Vertical;
          long floatBits;
          // A vertical orientation masks off the low half; any other orientation shifts the high
          // half down. Either way the bits are turned back into a float.
          if (orientation == vertical) {
            floatBits = localLong & 0xffffffffL;
          } else {
            floatBits = localLong >> 32;
          }
          receiver.a(Float.intBitsToFloat((int) floatBits));
          return Unit.INSTANCE;
        }
      default:
        {
          y.e1_2 transition = (y.e1_2) first;
          y.e1_2.a_2 animation = (y.e1_2.a_2) second;
          e1.n0_2 effectScope = (e1.n0_2) p;
          return new y.n1_2(transition, animation);
        }
    }
  }
}
