/*
 * Binds a LessonEntity's four int fields to an INSERT OR REPLACE, so a row with a conflicting key
 * is deleted and the new values are written in its place.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;

import entities.LessonEntity;
import androidx.sqlite.SQLiteStatement;

public final class LessonReplaceAdapter2 extends EntityInsertAdapter {
    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object entity) {
        LessonEntity _tmpLessonEntity = (LessonEntity) entity;
        statement.bindLong(1, (long) _tmpLessonEntity.courseId);
        statement.bindLong(2, (long) _tmpLessonEntity.lessonId);
        statement.bindLong(3, (long) _tmpLessonEntity.lessonStatus);
        statement.bindLong(4, (long) _tmpLessonEntity.id);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // An id of 0 goes in as NULL through nullif, so SQLite assigns the key when id is an
        // integer primary key.
        return "INSERT OR REPLACE INTO `LessonEntity` (`courseId`,`lessonId`,`lessonStatus`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }
}
