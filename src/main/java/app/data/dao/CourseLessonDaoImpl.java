/*
 * Implements LessonDao by wrapping each query or write in a small function object and handing it,
 * with the database from the constructor, to Room's DBUtil. Getters that return a List run
 * blocking, read-only and outside a transaction, and cast Room's untyped result to List. Methods
 * taking a Continuation run suspending: updateLesson, insert and insertItem ask for a writable
 * connection inside a transaction, while findLesson and deleteByQuery run read-only. Several
 * getters share ActiveLessonsInCoursesQuery with different sets of five course ids, and the rest
 * each build their own query class.
 */
package app.data.dao;

import lists.LessonQueryAction;

import kotlin.coroutines.Continuation;


import androidx.annotation.NonNull;

import com.weldalio.android.data.database.WeldaLioDatabase;


import entities.LessonEntity;


import java.util.List;



public final class CourseLessonDaoImpl implements LessonDao {

    /**
     * Built once in the constructor and public, so helpers given this DAO, such as the
     * ConnectionAction in insert, can reach it.
     */
    public final LessonReplaceAdapter mapper;

    /**
     * Every DBUtil call in this class runs against this database.
     */
    public final androidx.room.RoomDatabase database;

    public CourseLessonDaoImpl(@NonNull WeldaLioDatabase weldaLioDatabase) {
        // The WeldaLio database is kept as a plain RoomDatabase, the type DBUtil takes.
        this.database = weldaLioDatabase;
        new LessonInsertAdapter();
        this.mapper = new LessonReplaceAdapter();
        new LessonUpdateAdapter();
    }

    @Override
    public Object updateLesson(int status, int courseId, int lessonId, Continuation continuation) {
        LessonStatusUpdate update = new LessonStatusUpdate(status, courseId, lessonId);
        // The flags false, true request a writable connection inside a transaction. Seen from Java
        // as a suspend call, the returned Object is either the result or the coroutine suspension
        // marker, with the real result then delivered through continuation.
        return androidx.room.util.DBUtil.performSuspending(this.database, false, true, update, continuation);
    }

    @Override
    public List<LessonEntity> getLessonsByCourse() {
        LessonQueryDispatcher function = new LessonQueryDispatcher(0);
        // The flags true, false request a read-only connection with no transaction. The calling
        // thread waits for the block's list, and the raw result is cast to List without a check.
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, function);
    }

    @Override
    public List<LessonEntity> getLessonsOrdered() {
        Group1000ActiveLessonsQuery query = new Group1000ActiveLessonsQuery(0);
        // The 0 passed to this and the other Group-numbered query constructors is forwarded
        // unchanged, and what it selects is defined in those classes.
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public Object insert(LessonEntity lesson, Continuation continuation) {
        // ConnectionAction gets kind 0, this DAO and the lesson. Like updateLesson, it runs in a
        // writable transaction.
        ConnectionAction action = new ConnectionAction(0, this, lesson);
        return androidx.room.util.DBUtil.performSuspending(this.database, false, true, action, continuation);
    }

    @Override
    public List<LessonEntity> getCompletedLessons() {
        CourseSetOneLessonsQuery query = new CourseSetOneLessonsQuery();
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getPendingLessons() {
        // The five course ids go to the shared query class in this order. getLessonsWithMedia,
        // getLessonsByDuration and getLessonsByTag reuse the class with their own sets.
        ActiveLessonsInCoursesQuery function = new ActiveLessonsInCoursesQuery(2000, 2006, 2007, 2009, 2010);
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, function);
    }

    @Override
    public List<LessonEntity> getLessonsByLevel(int courseId) {
        // Unlike the other getters, the course filter here comes from the caller's courseId.
        LessonsByCourseQuery query = new LessonsByCourseQuery(courseId);
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getRecentLessons() {
        Group200ActiveLessonsQuery query = new Group200ActiveLessonsQuery(0);
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getLockedLessons() {
        PremiumCourseLessonsQuery query = new PremiumCourseLessonsQuery();
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getUnlockedLessons() {
        Group400ActiveLessonsQuery query = new Group400ActiveLessonsQuery(0);
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public Object findLesson(int courseId, int lessonId, Continuation continuation) {
        LessonByCourseAndIdQuery query = new LessonByCourseAndIdQuery(courseId, lessonId);
        // This call is suspending like updateLesson, but the flags true, false give it a read-only
        // connection and no transaction.
        return androidx.room.util.DBUtil.performSuspending(this.database, true, false, query, continuation);
    }

    @Override
    public Object insertItem(Continuation makeRequestsStep1) {
        LessonDeleteOrConvertTask task = new LessonDeleteOrConvertTask(0);
        // The continuation passes through unchanged, and the task runs on a writable connection
        // inside a transaction.
        return androidx.room.util.DBUtil.performSuspending(this.database, false, true, task, makeRequestsStep1);
    }

    @Override
    public List<LessonEntity> getLessonsWithMedia() {
        ActiveLessonsInCoursesQuery callback = new ActiveLessonsInCoursesQuery(900, 906, 907, 909, 910);
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, callback);
    }

    @Override
    public List<LessonEntity> getLessonsWithQuiz() {
        SecondaryCourseLessonsQuery query = new SecondaryCourseLessonsQuery();
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public Object insertOrUpdate(LessonEntity lessonEntity, Continuation continuation) {
        // Delegates to LessonDao's default method, so the interface defines this behaviour, not
        // this class.
        return LessonDao.super.insertOrUpdate(lessonEntity, continuation);
    }

    @Override
    public List<LessonEntity> getFavoriteLessons() {
        TertiaryCourseLessonsQuery query = new TertiaryCourseLessonsQuery();
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getSkippedLessons() {
        Group800ActiveLessonsQuery query = new Group800ActiveLessonsQuery(0);
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getLessonsByDate() {
        // ActiveLessons1300Query returns lessons with lessonStatus 1 for the five course ids in
        // its SQL, starting at 1300.
        ActiveLessons1300Query query = new ActiveLessons1300Query();
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getLessonsByDuration() {
        ActiveLessonsInCoursesQuery mapper = new ActiveLessonsInCoursesQuery(1700, 1706, 1707, 1709, 1710);
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, mapper);
    }

    @Override
    public List<LessonEntity> getLessonsByTitle() {
        StandardCourseLessonsQuery query = new StandardCourseLessonsQuery(0);
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getLessonsByTag() {
        ActiveLessonsInCoursesQuery loader = new ActiveLessonsInCoursesQuery(2400, 2406, 2407, 2409, 2410);
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, loader);
    }

    @Override
    public List<LessonEntity> getLessonsByStatus() {
        ActiveLessonsByCourseIdsQuery query = new ActiveLessonsByCourseIdsQuery(0);
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getLessonsByType() {
        LessonQueryAction action = new LessonQueryAction();
        // LessonQueryAction comes from the lists package, not this one, but it runs the same
        // blocking, read-only way.
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, action);
    }

    @Override
    public List<LessonEntity> getLessonsByOrder() {
        // ActiveLessons2300Query does the same for its own five course ids, starting at 2300.
        ActiveLessons2300Query query = new ActiveLessons2300Query();
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getLessonsByProgress() {
        Group1500ActiveLessonsQuery query = new Group1500ActiveLessonsQuery(0);
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }


    @Override
    public List<LessonEntity> getLessonsByScore() {
        // Kind 0 selects the lesson query in ActiveLessons2500Query. Any other kind would return
        // Unit, and the List cast would then throw ClassCastException.
        ActiveLessons2500Query query = new ActiveLessons2500Query(0);
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getLessonsByDifficulty() {
        ActiveLessonsGroup2Query query = new ActiveLessonsGroup2Query(0);
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public Object deleteByQuery(Continuation courseMapBuildContinuation) {
        ActiveLessonsQuery query = new ActiveLessonsQuery(0);
        return androidx.room.util.DBUtil.performSuspending(this.database, true, false, query, courseMapBuildContinuation);
    }

    @Override
    public List<LessonEntity> getAllLessonsSorted() {
        ActiveLessonsGroup3Query query = new ActiveLessonsGroup3Query();
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }


    @Override
    public List<LessonEntity> getAllLessonsActive() {
        ActiveLessonsGroupQuery query = new ActiveLessonsGroupQuery();
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getAllLessonsArchived() {
        QuaternaryCourseLessonsQuery query = new QuaternaryCourseLessonsQuery();
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }


    @Override
    public List<LessonEntity> getAllLessonsDraft() {
        PrimaryCourseLessonsQuery query = new PrimaryCourseLessonsQuery();
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getAllLessonsHidden() {
        CourseSetTwoLessonsQuery query = new CourseSetTwoLessonsQuery();
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getAllLessonsPinned() {
        AltCourseLessonsQuery query = new AltCourseLessonsQuery();
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getAllLessonsPublished() {
        // ActiveLessons100Query covers eight course ids rather than five, still filtered to
        // lessonStatus 1.
        ActiveLessons100Query query = new ActiveLessons100Query();
        return (List) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
    }

}
