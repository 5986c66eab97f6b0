/*
 * Three-argument callback that takes the c id of the new item and passes it, together with
 * z0.w0_2.a_2.a, to d on the database's e field.
 */
package app.animation.lambdas;

import hp.n_2;

import kotlin.Unit;

public final class ItemUpdateCallback implements n_2 {

  public final androidx.room.x_2 database;

  public ItemUpdateCallback(androidx.room.x_2 database) {
    this.database = database;
  }

  @Override
  public final Object h(Object p1, Object p2, Object p3) {
    o2.y_2 oldItem = (o2.y_2) p1;
    o2.y_2 newItem = (o2.y_2) p2;
    a2.d_2 progress = (a2.d_2) p3;

    long id = newItem.c;
    ((o0.f2_2) this.database.e).d(id,
        z0.w0_2.a_2.a);
    return Unit.INSTANCE;
  }
}
