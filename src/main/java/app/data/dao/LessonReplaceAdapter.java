/*
 * Binds a LessonEntity's course, lesson, status and id to an insert that replaces any conflicting
 * LessonEntity row.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import entities.LessonEntity;
import androidx.sqlite.SQLiteStatement;

public final class LessonReplaceAdapter extends EntityInsertAdapter {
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
        // OR REPLACE deletes a row that conflicts on a unique constraint, then inserts this one;
        // nullif maps an id of 0 to NULL.
        return "INSERT OR REPLACE INTO `LessonEntity` (`courseId`,`lessonId`,`lessonStatus`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }
}
