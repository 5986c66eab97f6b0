package app.data.dao;

import androidx.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;

import entities.CourseEntity;

public final class CourseEntityInsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    public void bind(@NonNull SQLiteStatement oStatement, @NonNull Object entity) {
        CourseEntity courseEntity = (CourseEntity) entity;
        oStatement.bindLong(1, courseEntity.courseId);
        oStatement.bindLong(2, courseEntity.courseStatus);
        // The bind order must match the column list: courseId, courseStatus, id.
        oStatement.bindLong(3, courseEntity.id);
    }

    @Override
    @NonNull
    public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL. OR ABORT fails the statement on a
        // constraint clash.
        return "INSERT OR ABORT INTO `CourseEntity` (`courseId`,`courseStatus`,`id`) VALUES (?,?,nullif(?, 0))";
    }

}
