package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.f_2;
import entities.LessonEntity;
import u6.SqlStatement;

/**
 * Inserts a LessonEntity with INSERT OR ABORT, so a conflict fails the insert rather than
 * overwriting.
 */
public final class LessonInsertAdapter extends f_2 {
    @Override // androidx.room.f_2
    public final void a(@NonNull SqlStatement statement, @NonNull Object value) {
        LessonEntity entity = (LessonEntity) value;
        statement.bindLong(1, entity.courseId);
        statement.bindLong(2, entity.lessonId);
        statement.bindLong(3, entity.lessonStatus);
        // An id of 0 is turned into NULL by nullif so the database assigns the key.
        statement.bindLong(4, entity.id);
    }

    @Override // androidx.room.f_2
    @NonNull
    public final String b() {
        return "INSERT OR ABORT INTO `LessonEntity` (`courseId`,`lessonId`,`lessonStatus`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }
}
