package app.data.dao;

import lists.LessonQueryAction;

import androidx.annotation.NonNull;

import com.weldalio.android.data.database.WeldaLioDatabase;

import coroutine.ContinuationBase;

import entities.LessonEntity;

import handlers.LessonListLoader;

import java.util.List;

import app.animation.lambdas.DatabaseQueryFunction;
import app.animation.lambdas.LessonQueryMapper;
import app.converter.CourseMapBuildContinuation;
import app.viewmodel.MakeRequestsStep1;

import queries.LessonQueryCallback;

/**
 * Every list getter blocks the calling thread through performBlocking. Writes and single lookups
 * go through performSuspending with the caller's continuation. The query each getter runs is set
 * by the class it builds, not by the getter's name.
 */
public final class CourseLessonDaoImpl implements LessonDao {

    public final LessonReplaceAdapter mapper;

    public final androidx.room.RoomDatabase database;

    public CourseLessonDaoImpl(@NonNull WeldaLioDatabase weldaLioDatabase) {
        this.database = weldaLioDatabase;
        new LessonInsertAdapter();
        this.mapper = new LessonReplaceAdapter();
        new LessonDeleteAdapter();
        new LessonUpdateAdapter();
    }

    @Override
    public Object updateLesson(int status, int courseId, int lessonId, LessonDaoContinuation continuation) {
        LessonStatusUpdate update = new LessonStatusUpdate(status, courseId, lessonId);
        // updateLesson, insert and insertItem pass the trailing flags as (false, true). findLesson
        // and deleteByQuery pass (true, false), like the blocking reads.
        return dbutil.RoomDbUtil.performSuspending(this.database, update, continuation, false, true);
    }

    @Override
    public List<LessonEntity> getLessonsByCourse() {
        LessonQueryDispatcher function = new LessonQueryDispatcher(0);
        // Every blocking read here passes the same flag pair, true then false.
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, function);
    }

    @Override
    public List<LessonEntity> getLessonsOrdered() {
        Group1000ActiveLessonsQuery query = new Group1000ActiveLessonsQuery(0);
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public Object insert(LessonEntity lesson, LessonDaoContinuation continuation) {
        ConnectionAction action = new ConnectionAction(0, this, lesson);
        return dbutil.RoomDbUtil.performSuspending(this.database, action, continuation, false, true);
    }

    @Override
    public List<LessonEntity> getCompletedLessons() {
        ActiveLessonsGroup4Query query = new ActiveLessonsGroup4Query();
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getPendingLessons() {
        DatabaseQueryFunction function = new DatabaseQueryFunction(1);
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, function);
    }

    @Override
    public List<LessonEntity> getLessonsByLevel(int courseId) {
        // This is the only blocking read that takes an argument from the caller.
        LessonsByCourseQuery query = new LessonsByCourseQuery(courseId);
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getRecentLessons() {
        Group200ActiveLessonsQuery query = new Group200ActiveLessonsQuery(0);
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getLockedLessons() {
        PremiumCourseLessonsQuery query = new PremiumCourseLessonsQuery();
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getUnlockedLessons() {
        Group400ActiveLessonsQuery query = new Group400ActiveLessonsQuery(0);
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public Object findLesson(int courseId, int lessonId, ContinuationBase continuation) {
        LessonByCourseAndIdQuery query = new LessonByCourseAndIdQuery(courseId, lessonId);
        // This suspending lookup uses the same flag pair as the reads, (true, false).
        return dbutil.RoomDbUtil.performSuspending(this.database, query, continuation, true, false);
    }

    @Override
    public Object insertItem(MakeRequestsStep1 makeRequestsStep1) {
        LessonDeleteOrConvertTask task = new LessonDeleteOrConvertTask(0);
        return dbutil.RoomDbUtil.performSuspending(this.database, task, makeRequestsStep1, false, true);
    }

    @Override
    public List<LessonEntity> getLessonsWithMedia() {
        LessonQueryCallback callback = new LessonQueryCallback(1);
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, callback);
    }

    @Override
    public List<LessonEntity> getLessonsWithQuiz() {
        SecondaryCourseLessonsQuery query = new SecondaryCourseLessonsQuery();
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public Object insertOrUpdate(LessonEntity lessonEntity, ContinuationBase continuation) {
        // Delegates to the shared LessonDao implementation and passes this DAO along.
        return LessonDao.insertOrUpdateImpl(this, lessonEntity, continuation);
    }

    @Override
    public List<LessonEntity> getFavoriteLessons() {
        TertiaryCourseLessonsQuery query = new TertiaryCourseLessonsQuery();
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getSkippedLessons() {
        Group800ActiveLessonsQuery query = new Group800ActiveLessonsQuery(0);
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getLessonsByDate() {
        ActiveLessons1300Query query = new ActiveLessons1300Query();
        // Returns lessons with lessonStatus 1 in courses 1300, 1306, 1307, 1309 and 1310.
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getLessonsByDuration() {
        LessonQueryMapper mapper = new LessonQueryMapper(1);
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, mapper);
    }

    @Override
    public List<LessonEntity> getLessonsByTitle() {
        StandardCourseLessonsQuery query = new StandardCourseLessonsQuery(0);
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getLessonsByTag() {
        LessonListLoader loader = new LessonListLoader(1);
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, loader);
    }

    @Override
    public List<LessonEntity> getLessonsByStatus() {
        ActiveLessonsByCourseIdsQuery query = new ActiveLessonsByCourseIdsQuery(0);
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getLessonsByType() {
        LessonQueryAction action = new LessonQueryAction();
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, action);
    }

    @Override
    public List<LessonEntity> getLessonsByOrder() {
        ActiveLessons2300Query query = new ActiveLessons2300Query();
        // Returns lessons with lessonStatus 1 in courses 2300, 2306, 2307, 2309 and 2310.
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getLessonsByProgress() {
        Group1500ActiveLessonsQuery query = new Group1500ActiveLessonsQuery(0);
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }


    @Override
    public List<LessonEntity> getLessonsByScore() {
        ActiveLessons2500Query query = new ActiveLessons2500Query(0);
        // Kind 0 selects the SQL branch of ActiveLessons2500Query. Any other kind returns Unit,
        // and the cast to List fails.
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getLessonsByDifficulty() {
        ActiveLessonsGroup2Query query = new ActiveLessonsGroup2Query(0);
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public Object deleteByQuery(CourseMapBuildContinuation courseMapBuildContinuation) {
        ActiveLessonsQuery query = new ActiveLessonsQuery(0);
        return dbutil.RoomDbUtil.performSuspending(this.database, query, courseMapBuildContinuation, true, false);
    }

    @Override
    public List<LessonEntity> getAllLessonsSorted() {
        ActiveLessonsGroup3Query query = new ActiveLessonsGroup3Query();
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }


    @Override
    public List<LessonEntity> getAllLessonsActive() {
        ActiveLessonsGroupQuery query = new ActiveLessonsGroupQuery();
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getAllLessonsArchived() {
        QuaternaryCourseLessonsQuery query = new QuaternaryCourseLessonsQuery();
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }


    @Override
    public List<LessonEntity> getAllLessonsDraft() {
        PrimaryCourseLessonsQuery query = new PrimaryCourseLessonsQuery();
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getAllLessonsHidden() {
        CourseSetTwoLessonsQuery query = new CourseSetTwoLessonsQuery();
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getAllLessonsPinned() {
        AltCourseLessonsQuery query = new AltCourseLessonsQuery();
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public List<LessonEntity> getActiveLessons100() {
        ActiveLessons100Query query = new ActiveLessons100Query();
        // Returns lessons with lessonStatus 1 in eight fixed courses: 100, 106, 107, 109, 110,
        // 133, 138 and 139.
        return (List) dbutil.RoomDbUtil.performBlocking(this.database, true, false, query);
    }

}
