/*
 * Returns a new co.e_2 for every call, without reading the resources or the facet.
 */
package app.render.nodes;

import androidx.annotation.NonNull;

import zn.o_2;

public final class BreakNodeFactory implements o_2 {

  @Override
  public final Object a(@NonNull zn.f_2 trackingResources, @NonNull td.b_2 facet) {
    return new co.e_2();
  }
}
