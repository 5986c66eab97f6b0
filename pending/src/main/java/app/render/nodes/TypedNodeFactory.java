/*
 * Builds a co.g_2 from the style, the value q_2.e reads from the facet, and the resources' d
 * field.
 */
package app.render.nodes;

import androidx.annotation.NonNull;

import ao.q_2;

import zn.o_2;

public final class TypedNodeFactory implements o_2 {

  @Override
  public final Object a(@NonNull zn.f_2 trackingResources, @NonNull td.b_2 facet) {

    return new co.g_2(trackingResources.a, q_2.e.a(facet), trackingResources.d);
  }
}
