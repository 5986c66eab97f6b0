package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.f_2;
import entities.LessonEntity;
import u6.SqlStatement;

/**
 * Works like the insert adapter, but INSERT OR REPLACE deletes any conflicting row and writes this
 * one in its place.
 */
public final class LessonReplaceAdapter extends f_2 {
    @Override // androidx.room.f_2
    public final void a(@NonNull SqlStatement statement, @NonNull Object value) {
        LessonEntity entity = (LessonEntity) value;
        statement.bindLong(1, entity.courseId);
        statement.bindLong(2, entity.lessonId);
        statement.bindLong(3, entity.lessonStatus);
        // id is bound last to match the column list. An id of 0 goes in as NULL.
        statement.bindLong(4, entity.id);
    }

    @Override // androidx.room.f_2
    @NonNull
    public final String b() {
        return "INSERT OR REPLACE INTO `LessonEntity` (`courseId`,`lessonId`,`lessonStatus`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }
}
