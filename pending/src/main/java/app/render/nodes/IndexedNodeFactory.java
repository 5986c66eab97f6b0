/*
 * Builds a co.f_2 from the style and the integer that q_2.d reads from the facet.
 */
package app.render.nodes;

import androidx.annotation.NonNull;

import ao.q_2;

import zn.o_2;

public final class IndexedNodeFactory implements o_2 {

  @Override
  public final Object a(@NonNull zn.f_2 trackingResources, @NonNull td.b_2 facet) {

    return new co.f_2(trackingResources.a, q_2.d.a(facet).intValue());
  }
}
