package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.f_2;

import entities.LessonEntity;
import sqlite.SqlStatement;

public final class LessonInsertAdapter2 extends f_2 {
    @Override
    public final void a(@NonNull SqlStatement statement, @NonNull Object entity) {
        LessonEntity _tmpLessonEntity = (LessonEntity) entity;
        statement.bindLong(1, (long) _tmpLessonEntity.courseId);
        statement.bindLong(2, (long) _tmpLessonEntity.lessonId);
        statement.bindLong(3, (long) _tmpLessonEntity.lessonStatus);
        // Bind positions 1 to 4 must follow the column order in b().
        statement.bindLong(4, (long) _tmpLessonEntity.id);
    }

    @Override
    @NonNull
    public final String b() {
        // OR ABORT fails the insert on a key conflict instead of replacing the row; an id of 0
        // becomes NULL.
        return "INSERT OR ABORT INTO `LessonEntity` (`courseId`,`lessonId`,`lessonStatus`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }
}
