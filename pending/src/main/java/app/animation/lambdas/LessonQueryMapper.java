/*
 * Kind 0 answers true for any node. Every other kind runs a fixed query on the given database for
 * lessons with lessonStatus 1 in a fixed set of course ids, and maps each row to a LessonEntity.
 */
package app.animation.lambdas;

import entities.LessonEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class LessonQueryMapper implements Function1 {

  public final int kind;

  public LessonQueryMapper(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object p) {
    try {
      switch (kind) {
        case 0:
          {
            o2.m0_2 node = (o2.m0_2) p;
            return true;
          }
        default:
          {
            u6.b_2 db = (u6.b_2) p;
            // The query text is fixed, so any change to the status or to the course ids means
            // editing this string.
            u6.d_2 _stmt = app.cache.key.T0("SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 1700 OR courseId = 1706 OR courseId = 1707 OR courseId = 1709 OR courseId = 1710)");
            ArrayList list;
            int index1;
            int index2;
            int index3;
            int index4;
            try {
              // Column indexes are looked up by name once, before the loop, so each row is then
              // read by position.
              index1 = p6.j_2.c(_stmt, "courseId");
              index2 = p6.j_2.c(_stmt, "lessonId");
              index3 = p6.j_2.c(_stmt, "lessonStatus");
              index4 = p6.j_2.c(_stmt, "id");
              list = new ArrayList();
              // Each true O0 adds one entity; a result with no rows returns an empty list, not
              // null.
              while (_stmt.O0()) {
                int _tmpCourseId = (int) _stmt.getLong(index1);
                int _tmpLessonId = (int) _stmt.getLong(index2);
                int _tmpLessonStatus = (int) _stmt.getLong(index3);

                LessonEntity _item = new LessonEntity(_tmpCourseId, _tmpLessonId, _tmpLessonStatus);

                // The id is not a constructor argument and is set after the entity is created.
                _item.id = (int) _stmt.getLong(index4);
                list.add(_item);
              }
            } finally {
              // Closing in finally releases the statement even when reading a column throws.
              _stmt.close();
            }
            return list;
          }
      }
    } catch (Throwable th) {
      // Any throwable, checked or unchecked, leaves unchanged through rethrow.
      throw rethrow(th);
    }
  }

  // rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
