/*
 * Binds a LessonEntity's four int fields, widened to long, to an INSERT OR ABORT, so a key
 * conflict makes the statement fail and throw instead of overwriting the row.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;

import entities.LessonEntity;
import androidx.sqlite.SQLiteStatement;

public final class LessonInsertAdapter2 extends EntityInsertAdapter {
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
        // nullif writes an id of 0 as NULL, letting SQLite choose the key when id is an integer
        // primary key.
        return "INSERT OR ABORT INTO `LessonEntity` (`courseId`,`lessonId`,`lessonStatus`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }
}
