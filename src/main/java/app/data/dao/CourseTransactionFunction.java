/*
 * Writes one CourseEntity through the upsert adapter held by the given ProgressDaoImpl, using the
 * connection passed to invoke, and returns Unit so the caller gets no value.
 */
package app.data.dao;

import entities.CourseEntity;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class CourseTransactionFunction implements Function1 {
    public final CourseEntity course;
    public final ProgressDaoImpl dao;

    public CourseTransactionFunction(ProgressDaoImpl dao, CourseEntity course) {
        this.dao = dao;
        this.course = course;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection it = (SQLiteConnection) obj;
        this.dao.__upsertAdapterOfCourseEntity_1.insert(it, this.course);
        return kotlin.Unit.INSTANCE;
    }
}
