package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.f_2;
import entities.FirstSessionLessonEntity;
import u6.SqlStatement;

/**
 * Writes a FirstSessionLessonEntity with INSERT OR REPLACE. On a constraint conflict the existing
 * row is removed and this one is stored.
 */
public final class FirstSessionLessonReplaceAdapter extends f_2 {
    @Override // androidx.room.f_2
    public final void a(@NonNull SqlStatement statement, @NonNull Object value) {
        FirstSessionLessonEntity entity = (FirstSessionLessonEntity) value;
        statement.bindLong(1, entity.courseId);
        statement.bindLong(2, entity.lessonId);
        statement.bindLong(3, entity.lessonStatus);
        // An id of 0 becomes NULL through nullif, letting the database assign it.
        statement.bindLong(4, entity.id);
    }

    @Override // androidx.room.f_2
    @NonNull
    public final String b() {
        return "INSERT OR REPLACE INTO `FirstSessionLessonEntity` (`courseId`,`lessonId`,`lessonStatus`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }
}
