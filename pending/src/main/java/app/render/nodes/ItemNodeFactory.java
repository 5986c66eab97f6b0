/*
 * Builds a new co.d_2 from the style in the resources' a field.
 */
package app.render.nodes;

import androidx.annotation.NonNull;

import zn.o_2;

public final class ItemNodeFactory implements o_2 {

  @Override
  public final Object a(@NonNull zn.f_2 trackingResources, @NonNull td.b_2 facet) {
    return new co.d_2(trackingResources.a);
  }
}
