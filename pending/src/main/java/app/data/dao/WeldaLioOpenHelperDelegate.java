package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenDelegate;

import com.weldalio.android.data.database.WeldaLioDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

import roomutil.RoomDbUtil;
import roomutil.TableSchema;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;

/**
 * Opens the database schema: creates every entity table, then checks an existing file against the
 * same table definitions.
 */
public final class WeldaLioOpenHelperDelegate extends RoomOpenDelegate {
    public final WeldaLioDatabase_Impl database;

    public WeldaLioOpenHelperDelegate(WeldaLioDatabase_Impl database) {
        // Schema version 8 and two hash strings. The first string must stay identical to the value
        // written into room_master_table in a().
        super(8, "0a99e0f060828f6690de9f12f1fd1acb", "64a00dd9f3ed60c46aabea1d2faf4778");
        this.database = database;
    }

    @Override
    public final void a(@NonNull SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LessonEntity` (`courseId` INTEGER NOT NULL, `lessonId` INTEGER NOT NULL, `lessonStatus` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CourseEntity` (`courseId` INTEGER NOT NULL, `courseStatus` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ProblemEntity` (`problemId` INTEGER NOT NULL, PRIMARY KEY(`problemId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DogBehaviorLevelEntity` (`levelId` TEXT NOT NULL, `status` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DogBehaviorItemEntity` (`levelId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `status` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ChallengeLevelEntity` (`levelId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `startChallengeTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ChallengeItemEntity` (`levelId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `FirstSessionLessonEntity` (`courseId` INTEGER NOT NULL, `lessonId` INTEGER NOT NULL, `lessonStatus` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `QuizEntity` (`quizId` TEXT NOT NULL, `quizScore` INTEGER NOT NULL, `quizStatus` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `StreakEntity` (`date` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // IF NOT EXISTS makes a repeated run harmless: existing tables and their rows are left
        // untouched.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id, so running it again overwrites the
        // stored hash instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a99e0f060828f6690de9f12f1fd1acb')");
    }

    @Override
    public final void b(@NonNull SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LessonEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CourseEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ProblemEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DogBehaviorLevelEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DogBehaviorItemEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ChallengeLevelEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ChallengeItemEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `FirstSessionLessonEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `QuizEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `StreakEntity`");
    }

    @Override
    public final void c(@NonNull SQLiteConnection connection) {
    }

    @Override
    public final void d(@NonNull SQLiteConnection connection) {
        // Hands the open connection to the database so its invalidation tracker is set up on this
        // connection.
        this.database.internalInitInvalidationTracker(connection);
    }

    @Override
    public final void e(@NonNull SQLiteConnection connection) {
    }

    @Override
    public final void f(@NonNull SQLiteConnection connection) {
        // Removes FTS triggers through the shared utility before the schema is validated or used.
        RoomDbUtil.dropFtsTriggers(connection);
    }

    @NonNull
    @Override
    public final ValidationResult g(@NonNull SQLiteConnection connection) {
        HashMap<String, TableSchema.Column> columns1 = new HashMap<>(4);
        // First argument is 1 only on each table's primary-key column (id, or problemId in
        // ProblemEntity). true appears on every column, as every column is declared NOT NULL. No
        // CREATE statement has a DEFAULT, and every default here is null.
        columns1.put("courseId", new TableSchema.Column(0, "courseId", "INTEGER", null, true, 1));
        columns1.put("lessonId", new TableSchema.Column(0, "lessonId", "INTEGER", null, true, 1));
        columns1.put("lessonStatus", new TableSchema.Column(0, "lessonStatus", "INTEGER", null, true, 1));
        columns1.put("id", new TableSchema.Column(1, "id", "INTEGER", null, true, 1));
        // Empty sets: no table declares foreign keys or indices, so a database that has any would
        // fail the comparison.
        HashSet foreignKeys1 = new HashSet<>(0);
        HashSet indices1 = new HashSet<>(0);
        TableSchema info1 = new TableSchema("LessonEntity", columns1, foreignKeys1, indices1);
        TableSchema read1 = TableSchema.Reader.read(connection, "LessonEntity");
        if (!info1.equals(read1)) {
            return new ValidationResult(false, "LessonEntity(com.weldalio.android.models.entities.LessonEntity).\n Expected:\n" + info1 + "\n" + " Found:\n" + read1);
        }

        HashMap<String, TableSchema.Column> columns2 = new HashMap<>(3);
        columns2.put("courseId", new TableSchema.Column(0, "courseId", "INTEGER", null, true, 1));
        columns2.put("courseStatus", new TableSchema.Column(0, "courseStatus", "INTEGER", null, true, 1));
        columns2.put("id", new TableSchema.Column(1, "id", "INTEGER", null, true, 1));
        HashSet foreignKeys2 = new HashSet<>(0);
        HashSet indices2 = new HashSet<>(0);
        TableSchema info2 = new TableSchema("CourseEntity", columns2, foreignKeys2, indices2);
        TableSchema read2 = TableSchema.Reader.read(connection, "CourseEntity");
        if (!info2.equals(read2)) {
            return new ValidationResult(false, "CourseEntity(com.weldalio.android.models.entities.CourseEntity).\n Expected:\n" + info2 + "\n" + " Found:\n" + read2);
        }

        // ProblemEntity has a single column, and it is its own non-autoincrement primary key.
        HashMap<String, TableSchema.Column> columns3 = new HashMap<>(1);
        columns3.put("problemId", new TableSchema.Column(1, "problemId", "INTEGER", null, true, 1));
        HashSet foreignKeys3 = new HashSet<>(0);
        HashSet indices3 = new HashSet<>(0);
        TableSchema info3 = new TableSchema("ProblemEntity", columns3, foreignKeys3, indices3);
        TableSchema read3 = TableSchema.Reader.read(connection, "ProblemEntity");
        if (!info3.equals(read3)) {
            return new ValidationResult(false, "ProblemEntity(com.weldalio.android.models.entities.ProblemEntity).\n Expected:\n" + info3 + "\n" + " Found:\n" + read3);
        }

        HashMap<String, TableSchema.Column> columns4 = new HashMap<>(3);
        // levelId is TEXT here but INTEGER in the Challenge tables; each expected type must match
        // its own CREATE statement.
        columns4.put("levelId", new TableSchema.Column(0, "levelId", "TEXT", null, true, 1));
        columns4.put("status", new TableSchema.Column(0, "status", "INTEGER", null, true, 1));
        columns4.put("id", new TableSchema.Column(1, "id", "INTEGER", null, true, 1));
        HashSet foreignKeys4 = new HashSet<>(0);
        HashSet indices4 = new HashSet<>(0);
        TableSchema info4 = new TableSchema("DogBehaviorLevelEntity", columns4, foreignKeys4, indices4);
        TableSchema read4 = TableSchema.Reader.read(connection, "DogBehaviorLevelEntity");
        if (!info4.equals(read4)) {
            return new ValidationResult(false, "DogBehaviorLevelEntity(com.weldalio.android.models.entities.DogBehaviorLevelEntity).\n Expected:\n" + info4 + "\n" + " Found:\n" + read4);
        }

        HashMap<String, TableSchema.Column> columns5 = new HashMap<>(4);
        columns5.put("levelId", new TableSchema.Column(0, "levelId", "TEXT", null, true, 1));
        columns5.put("itemId", new TableSchema.Column(0, "itemId", "TEXT", null, true, 1));
        columns5.put("status", new TableSchema.Column(0, "status", "INTEGER", null, true, 1));
        columns5.put("id", new TableSchema.Column(1, "id", "INTEGER", null, true, 1));
        HashSet foreignKeys5 = new HashSet<>(0);
        HashSet indices5 = new HashSet<>(0);
        TableSchema info5 = new TableSchema("DogBehaviorItemEntity", columns5, foreignKeys5, indices5);
        TableSchema read5 = TableSchema.Reader.read(connection, "DogBehaviorItemEntity");
        if (!info5.equals(read5)) {
            return new ValidationResult(false, "DogBehaviorItemEntity(com.weldalio.android.models.entities.DogBehaviorItemEntity).\n Expected:\n" + info5 + "\n" + " Found:\n" + read5);
        }

        HashMap<String, TableSchema.Column> columns6 = new HashMap<>(4);
        columns6.put("levelId", new TableSchema.Column(0, "levelId", "INTEGER", null, true, 1));
        columns6.put("status", new TableSchema.Column(0, "status", "INTEGER", null, true, 1));
        columns6.put("startChallengeTime", new TableSchema.Column(0, "startChallengeTime", "INTEGER", null, true, 1));
        columns6.put("id", new TableSchema.Column(1, "id", "INTEGER", null, true, 1));
        HashSet foreignKeys6 = new HashSet<>(0);
        HashSet indices6 = new HashSet<>(0);
        TableSchema info6 = new TableSchema("ChallengeLevelEntity", columns6, foreignKeys6, indices6);
        TableSchema read6 = TableSchema.Reader.read(connection, "ChallengeLevelEntity");
        if (!info6.equals(read6)) {
            return new ValidationResult(false, "ChallengeLevelEntity(com.weldalio.android.models.entities.ChallengeLevelEntity).\n Expected:\n" + info6 + "\n" + " Found:\n" + read6);
        }

        HashMap<String, TableSchema.Column> columns7 = new HashMap<>(4);
        columns7.put("levelId", new TableSchema.Column(0, "levelId", "INTEGER", null, true, 1));
        columns7.put("itemId", new TableSchema.Column(0, "itemId", "INTEGER", null, true, 1));
        columns7.put("status", new TableSchema.Column(0, "status", "INTEGER", null, true, 1));
        columns7.put("id", new TableSchema.Column(1, "id", "INTEGER", null, true, 1));
        HashSet foreignKeys7 = new HashSet<>(0);
        HashSet indices7 = new HashSet<>(0);
        TableSchema info7 = new TableSchema("ChallengeItemEntity", columns7, foreignKeys7, indices7);
        TableSchema read7 = TableSchema.Reader.read(connection, "ChallengeItemEntity");
        if (!info7.equals(read7)) {
            return new ValidationResult(false, "ChallengeItemEntity(com.weldalio.android.models.entities.ChallengeItemEntity).\n Expected:\n" + info7 + "\n" + " Found:\n" + read7);
        }

        HashMap<String, TableSchema.Column> columns8 = new HashMap<>(4);
        columns8.put("courseId", new TableSchema.Column(0, "courseId", "INTEGER", null, true, 1));
        columns8.put("lessonId", new TableSchema.Column(0, "lessonId", "INTEGER", null, true, 1));
        columns8.put("lessonStatus", new TableSchema.Column(0, "lessonStatus", "INTEGER", null, true, 1));
        columns8.put("id", new TableSchema.Column(1, "id", "INTEGER", null, true, 1));
        HashSet foreignKeys8 = new HashSet<>(0);
        HashSet indices8 = new HashSet<>(0);
        TableSchema info8 = new TableSchema("FirstSessionLessonEntity", columns8, foreignKeys8, indices8);
        TableSchema read8 = TableSchema.Reader.read(connection, "FirstSessionLessonEntity");
        if (!info8.equals(read8)) {
            return new ValidationResult(false, "FirstSessionLessonEntity(com.weldalio.android.models.entities.FirstSessionLessonEntity).\n Expected:\n" + info8 + "\n" + " Found:\n" + read8);
        }

        HashMap<String, TableSchema.Column> columns9 = new HashMap<>(4);
        columns9.put("quizId", new TableSchema.Column(0, "quizId", "TEXT", null, true, 1));
        columns9.put("quizScore", new TableSchema.Column(0, "quizScore", "INTEGER", null, true, 1));
        columns9.put("quizStatus", new TableSchema.Column(0, "quizStatus", "INTEGER", null, true, 1));
        columns9.put("id", new TableSchema.Column(1, "id", "INTEGER", null, true, 1));
        HashSet foreignKeys9 = new HashSet<>(0);
        HashSet indices9 = new HashSet<>(0);
        TableSchema info9 = new TableSchema("QuizEntity", columns9, foreignKeys9, indices9);
        TableSchema read9 = TableSchema.Reader.read(connection, "QuizEntity");
        if (!info9.equals(read9)) {
            return new ValidationResult(false, "QuizEntity(com.weldalio.android.models.entities.QuizEntity).\n Expected:\n" + info9 + "\n" + " Found:\n" + read9);
        }

        HashMap<String, TableSchema.Column> columns10 = new HashMap<>(3);
        columns10.put("date", new TableSchema.Column(0, "date", "INTEGER", null, true, 1));
        columns10.put("isComplete", new TableSchema.Column(0, "isComplete", "INTEGER", null, true, 1));
        columns10.put("id", new TableSchema.Column(1, "id", "INTEGER", null, true, 1));
        HashSet foreignKeys10 = new HashSet<>(0);
        HashSet indices10 = new HashSet<>(0);
        TableSchema info10 = new TableSchema("StreakEntity", columns10, foreignKeys10, indices10);
        TableSchema read10 = TableSchema.Reader.read(connection, "StreakEntity");
        if (!info10.equals(read10)) {
            return new ValidationResult(false, "StreakEntity(com.weldalio.android.models.entities.StreakEntity).\n Expected:\n" + info10 + "\n" + " Found:\n" + read10);
        }

        return new ValidationResult(true, null);
    }
}
