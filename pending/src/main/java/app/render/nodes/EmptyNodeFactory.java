/*
 * Returns a new j_2 on each call, without reading either argument.
 */
package app.render.nodes;

import androidx.annotation.NonNull;

import co.j_2;

import zn.o_2;

public final class EmptyNodeFactory implements o_2 {

  @Override
  public final Object a(@NonNull zn.f_2 trackingResources, @NonNull td.b_2 facet) {
    return new j_2();
  }
}
