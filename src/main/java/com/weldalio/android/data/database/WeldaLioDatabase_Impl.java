/*
 * Implements the Room database. Each DAO getter creates its implementation lazily on first use and
 * caches it in a volatile field, using double-checked locking on the database object. The same ten
 * table names are given both to the invalidation tracker and to table clearing. The open delegate
 * receives this instance. There are no auto migrations or required specs, and every DAO interface
 * maps to an empty converter list. Both firstSessionLessonDao() and firstSessionLessonDao2()
 * return the one instance created by firstSessionLessonDao2().
 */
package com.weldalio.android.data.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.dao.BehaviorDaoImpl;
import app.data.dao.ChallengeDaoImpl;
import app.data.dao.ChallengeItemDao;
import app.data.dao.CourseDao;
import app.data.dao.CourseLessonDaoImpl;
import app.data.dao.DogBehaviorItemDao;
import app.data.dao.DogBehaviorLevelDao;
import app.data.dao.DogBehaviorLevelDaoImpl;
import app.data.dao.WeldaLioDaoImpl;
import app.data.dao.WeldaLioOpenHelperDelegate;
import app.data.dao.FirstSessionLessonDao;
import app.data.dao.ItemDao;
import app.data.dao.LessonDao;
import app.data.dao.LessonProgressDaoImpl;
import app.data.dao.Marker;
import app.data.dao.ProgressDaoImpl;
import app.data.dao.ProgressDaoImpl2;
import app.data.dao.QuizDao;
import app.data.dao.StreakDao;
import app.data.dao.StreakDaoImpl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

public final class WeldaLioDatabase_Impl extends WeldaLioDatabase {

    public static final int DB_VERSION = 0;
    /**
     * Field names do not match the getters they back. For example, firstSessionLessonDao backs
     * streakDao() and streakDao backs quizDao(). Keep each getter paired with its
     * own field and type.
     */
    public volatile StreakDaoImpl firstSessionLessonDao;
    /**
     * Backs lessonDao(); null until the first call.
     */
    public volatile CourseLessonDaoImpl lessonDao;
    /**
     * Backs courseDao().
     */
    public volatile ProgressDaoImpl courseDao;
    /**
     * Backs challengeItemDao().
     */
    public volatile WeldaLioDaoImpl challengeItemDao;
    public volatile ProgressDaoImpl2 streakDao;
    /**
     * Backs dogBehaviorLevelDao().
     */
    public volatile DogBehaviorLevelDaoImpl problemDao;

    /**
     * Backs itemDao().
     */
    public volatile BehaviorDaoImpl challengeDao;

    /**
     * Backs dogBehaviorItemDao().
     */
    public volatile LessonProgressDaoImpl dogBehaviorDao;
    /**
     * Backs firstSessionLessonDao2() and, through it, firstSessionLessonDao().
     */
    public volatile ChallengeDaoImpl dogBehaviorLevelDao;

    @NonNull
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table is given a shadow table and no view is tracked.
        @NonNull final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        @NonNull final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // These ten names should match the list in clearAllTables. A name missing from one list
        // would leave that table either unwatched or uncleared.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "LessonEntity", "CourseEntity", "ProblemEntity", "DogBehaviorLevelEntity",
                "DogBehaviorItemEntity", "ChallengeLevelEntity", "ChallengeItemEntity", "FirstSessionLessonEntity", "QuizEntity", "StreakEntity");
    }

    @Override
    public void clearAllTables() {
        // Clears the same ten tables that the tracker watches.
        performClear(false, "LessonEntity", "CourseEntity", "ProblemEntity", "DogBehaviorLevelEntity",
                "DogBehaviorItemEntity", "ChallengeLevelEntity", "ChallengeItemEntity", "FirstSessionLessonEntity", "QuizEntity", "StreakEntity");
    }

    /**
     * Lets the open delegate, which lives in another package, start the invalidation tracker.
     */
    public void initInvalidationTracker(@NonNull androidx.sqlite.SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @NonNull
    @Override
    public RoomOpenDelegate createOpenDelegate() {
        // Passes this instance, so the delegate can reach initInvalidationTracker.
        return new WeldaLioOpenHelperDelegate(this);
    }


    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> typeConverters) {
        // No auto migrations are declared, and the map argument is not read.
        List<Migration> migrations = new ArrayList<>();
        return migrations;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> requiredAutoMigrationSpecs = new HashSet<>();
        return requiredAutoMigrationSpecs;
    }

    @NonNull
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Ten DAO interfaces are listed, each with no type converters. FirstSessionLessonDao
        // appears once even though two getters return it.
        final Map<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(LessonDao.class, Collections.emptyList());
        typeConvertersMap.put(CourseDao.class, Collections.emptyList());
        typeConvertersMap.put(Marker.class, Collections.emptyList());
        typeConvertersMap.put(DogBehaviorLevelDao.class, Collections.emptyList());
        typeConvertersMap.put(DogBehaviorItemDao.class, Collections.emptyList());
        typeConvertersMap.put(ItemDao.class, Collections.emptyList());
        typeConvertersMap.put(ChallengeItemDao.class, Collections.emptyList());
        typeConvertersMap.put(QuizDao.class, Collections.emptyList());
        typeConvertersMap.put(FirstSessionLessonDao.class, Collections.emptyList());
        typeConvertersMap.put(StreakDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public ChallengeItemDao challengeItemDao() {
        // The first check reads the volatile field without locking, which is the fast path after
        // creation. The second check inside synchronized(this) makes sure two racing threads build
        // only one instance. The lock is the database object, which every getter shares.
        if (this.challengeItemDao != null) {
            return this.challengeItemDao;
        } else {
            synchronized (this) {
                if (this.challengeItemDao == null) {
                    this.challengeItemDao = new WeldaLioDaoImpl(this);
                }
                return this.challengeItemDao;
            }
        }
    }

    @Override
    public ItemDao itemDao() {
        // Same lazy pattern. The cached BehaviorDaoImpl lives in the challengeDao field.
        if (this.challengeDao != null) {
            return this.challengeDao;
        } else {
            synchronized (this) {
                if (this.challengeDao == null) {
                    this.challengeDao = new BehaviorDaoImpl(this);
                }
                return this.challengeDao;
            }
        }
    }

    @Override
    public CourseDao courseDao() {
        // Same lazy pattern, cached in the courseDao field as a ProgressDaoImpl.
        if (this.courseDao != null) {
            return this.courseDao;
        } else {
            synchronized (this) {
                if (this.courseDao == null) {
                    this.courseDao = new ProgressDaoImpl(this);
                }
                return this.courseDao;
            }
        }
    }

    @Override
    public DogBehaviorItemDao dogBehaviorItemDao() {
        // Same lazy pattern, cached in the dogBehaviorDao field as a LessonProgressDaoImpl.
        if (this.dogBehaviorDao != null) {
            return this.dogBehaviorDao;
        } else {
            synchronized (this) {
                if (this.dogBehaviorDao == null) {
                    this.dogBehaviorDao = new LessonProgressDaoImpl(this);
                }
                return this.dogBehaviorDao;
            }
        }
    }

    @Override
    public DogBehaviorLevelDao dogBehaviorLevelDao() {
        // Same lazy pattern, cached in the problemDao field as a DogBehaviorLevelDaoImpl.
        if (this.problemDao != null) {
            return this.problemDao;
        } else {
            synchronized (this) {
                if (this.problemDao == null) {
                    this.problemDao = new DogBehaviorLevelDaoImpl(this);
                }
                return this.problemDao;
            }
        }
    }

    @Override
    public FirstSessionLessonDao firstSessionLessonDao2() {
        // Same lazy pattern, cached in the dogBehaviorLevelDao field as a ChallengeDaoImpl.
        if (this.dogBehaviorLevelDao != null) {
            return this.dogBehaviorLevelDao;
        } else {
            synchronized (this) {
                if (this.dogBehaviorLevelDao == null) {
                    this.dogBehaviorLevelDao = new ChallengeDaoImpl(this);
                }
                return this.dogBehaviorLevelDao;
            }
        }
    }

    @Override
    public LessonDao lessonDao() {
        // Same lazy pattern, with the lessonDao field holding a CourseLessonDaoImpl.
        if (this.lessonDao != null) {
            return this.lessonDao;
        } else {
            synchronized (this) {
                if (this.lessonDao == null) {
                    this.lessonDao = new CourseLessonDaoImpl(this);
                }
                return this.lessonDao;
            }
        }
    }

    @Override
    public QuizDao quizDao() {
        // Same lazy pattern, with a ProgressDaoImpl2 as the instance.
        if (this.streakDao != null) {
            return this.streakDao;
        } else {
            synchronized (this) {
                if (this.streakDao == null) {
                    this.streakDao = new ProgressDaoImpl2(this);
                }
                return this.streakDao;
            }
        }
    }

    @Override
    public StreakDao streakDao() {
        // Same lazy pattern, with a StreakDaoImpl as the instance.
        if (this.firstSessionLessonDao != null) {
            return this.firstSessionLessonDao;
        } else {
            synchronized (this) {
                if (this.firstSessionLessonDao == null) {
                    this.firstSessionLessonDao = new StreakDaoImpl(this);
                }
                return this.firstSessionLessonDao;
            }
        }
    }

    /**
     * The first session's lessons, as firstSessionLessonDao2 gives them.
     */
    @Override
    public FirstSessionLessonDao firstSessionLessonDao() {
        // Delegating here means both accessors return the same cached ChallengeDaoImpl instead of
        // creating a second one.
        return firstSessionLessonDao2();
    }
}
