/*
 * Binds a CourseEntity to an INSERT OR REPLACE statement. A new row that clashes on a unique key
 * replaces the old row instead of failing.
 */
package app.data.dao;

import androidx.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;

import entities.CourseEntity;

public final class CourseEntityUpsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    public void bind(@NonNull SQLiteStatement oStatement, @NonNull Object entity) {
        CourseEntity courseEntity = (CourseEntity) entity;
        // Bind order matches the column list: courseId, courseStatus, then id.
        oStatement.bindLong(1, courseEntity.courseId);
        oStatement.bindLong(2, courseEntity.courseStatus);
        oStatement.bindLong(3, courseEntity.id);
    }

    @Override
    @NonNull
    public String createQuery() {
        // Through nullif, an id of 0 is written as NULL.
        return "INSERT OR REPLACE INTO `CourseEntity` (`courseId`,`courseStatus`,`id`) VALUES (?,?,nullif(?, 0))";
    }
}
