/*
 * Fills the four placeholders of a replacing insert into FirstSessionLessonEntity from an entity's
 * course, lesson, status and id, in column order.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import entities.FirstSessionLessonEntity;
import androidx.sqlite.SQLiteStatement;

public final class FirstSessionLessonReplaceAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object value) {
        // The value must be a FirstSessionLessonEntity, or the cast throws ClassCastException.
        FirstSessionLessonEntity entity = (FirstSessionLessonEntity) value;
        statement.bindLong(1, entity.courseId);
        statement.bindLong(2, entity.lessonId);
        statement.bindLong(3, entity.lessonStatus);
        statement.bindLong(4, entity.id);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // OR REPLACE removes a row that conflicts on a unique constraint and inserts the new one;
        // nullif sends an id of 0 as NULL.
        return "INSERT OR REPLACE INTO `FirstSessionLessonEntity` (`courseId`,`lessonId`,`lessonStatus`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }
}
