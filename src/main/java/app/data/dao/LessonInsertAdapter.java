/*
 * Binds a LessonEntity's course, lesson, status and id, in that order, to an aborting insert into
 * LessonEntity.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import entities.LessonEntity;
import androidx.sqlite.SQLiteStatement;

public final class LessonInsertAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object value) {
        // The value must be a LessonEntity, or the cast throws ClassCastException.
        LessonEntity entity = (LessonEntity) value;
        statement.bindLong(1, entity.courseId);
        statement.bindLong(2, entity.lessonId);
        statement.bindLong(3, entity.lessonStatus);
        statement.bindLong(4, entity.id);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // An id of 0 is inserted as NULL through nullif; under OR ABORT a conflicting row makes
        // the statement fail.
        return "INSERT OR ABORT INTO `LessonEntity` (`courseId`,`lessonId`,`lessonStatus`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }
}
