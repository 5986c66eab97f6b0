/*
 * Builds a list marker node. Bullet lists get a co.b_2 with the nesting level taken from the
 * facet. Other lists get a co.i_2 whose text is the item index followed by a period and a
 * non-breaking space.
 */
package app.render.nodes;

import androidx.annotation.NonNull;

import ao.q_2;
import ao.r_2;

import zn.o_2;

public final class BulletNodeFactory implements o_2 {

  @Override
  public final Object a(@NonNull zn.f_2 trackingResources, @NonNull td.b_2 facet) {
    Object node;

    r_2 style = trackingResources.a;
    Object listType = q_2.a.a(facet);

    if (q_2.a_2.BULLET == listType) {
      int bulletLevel = q_2.b.a(facet).intValue();
      node = new co.b_2(style, bulletLevel);
    } else {
      Object index = q_2.c.a(facet);
      // Index 3 gives "3." plus a non-breaking space, and a null index gives "null." plus one.
      String num = String.valueOf(index) + ".\u00a0";
      node = new co.i_2(style, num);
    }

    return node;
  }
}
