/*
 * Supplies Room with this database's schema: createAllTables builds ten entity tables plus the
 * identity row, dropAllTables removes the ten entity tables, and onValidateSchema compares each
 * table's live structure with an expected description in turn. The expected TableInfo values must
 * mirror the CREATE statements column for column, or validation fails. The only state is the
 * database reference, used when a connection opens to start invalidation tracking; before
 * migration, FTS sync triggers are dropped through DBUtil.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenDelegate;

import com.weldalio.android.data.database.WeldaLioDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;

public final class WeldaLioOpenHelperDelegate extends RoomOpenDelegate {
    /**
     * Used only in onOpen, which starts the database's invalidation tracker on each opened
     * connection.
     */
    public final WeldaLioDatabase_Impl database;

    public WeldaLioOpenHelperDelegate(WeldaLioDatabase_Impl database) {
        // Schema version 8 and two hash strings. The first string must stay identical to the value
        // written into room_master_table in createAllTables().
        super(8, "0a99e0f060828f6690de9f12f1fd1acb", "64a007560c304b7ae0d8fc79ce53ef16");
        this.database = database;
    }

    @Override
    public final void createAllTables(@NonNull SQLiteConnection connection) {
        // IF NOT EXISTS makes each statement a no-op for a table that already exists, so rerunning
        // createAllTables leaves stored data alone. AUTOINCREMENT on id means SQLite won't reuse
        // the id of a deleted row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LessonEntity` (`courseId` INTEGER NOT NULL, `lessonId` INTEGER NOT NULL, `lessonStatus` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CourseEntity` (`courseId` INTEGER NOT NULL, `courseStatus` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // ProblemEntity has no generated key: problemId itself is the primary key, so inserting
        // the same problemId twice conflicts instead of adding a row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ProblemEntity` (`problemId` INTEGER NOT NULL, PRIMARY KEY(`problemId`))");
        // levelId is TEXT in both dog-behavior tables but INTEGER in the two challenge tables; the
        // validation maps below repeat these types.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DogBehaviorLevelEntity` (`levelId` TEXT NOT NULL, `status` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DogBehaviorItemEntity` (`levelId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `status` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ChallengeLevelEntity` (`levelId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `startChallengeTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ChallengeItemEntity` (`levelId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `FirstSessionLessonEntity` (`courseId` INTEGER NOT NULL, `lessonId` INTEGER NOT NULL, `lessonStatus` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `QuizEntity` (`quizId` TEXT NOT NULL, `quizScore` INTEGER NOT NULL, `quizStatus` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `StreakEntity` (`date` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Bookkeeping table for the identity hash; dropAllTables does not remove it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps a single row, overwritten rather than
        // duplicated each time this runs.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a99e0f060828f6690de9f12f1fd1acb')");
    }

    @Override
    public final void dropAllTables(@NonNull SQLiteConnection connection) {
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

    /**
     * No extra work on first creation beyond createAllTables.
     */
    @Override
    public final void onCreate(@NonNull SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(@NonNull SQLiteConnection connection) {
        this.database.initInvalidationTracker(connection);
    }

    /**
     * Nothing runs after a migration.
     */
    @Override
    public final void onPostMigrate(@NonNull SQLiteConnection connection) {
    }

    @Override
    public final void onPreMigrate(@NonNull SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }

    /**
     * Checks the ten tables one at a time and returns at the first mismatch, so a broken
     * LessonEntity hides any problem in later tables. Each check builds the expected TableInfo,
     * reads the live one with TableInfo.read and compares them with equals.
     */
    @NonNull
    @Override
    public final ValidationResult onValidateSchema(@NonNull SQLiteConnection connection) {
        // Map capacities match each table's column count: 4 here, 3 for CourseEntity, 1 for
        // ProblemEntity.
        HashMap<String, TableInfo.Column> columns1 = new HashMap<>(4);
        // The primary-key position is 1 only on each table's primary-key column (id, or problemId in
        // ProblemEntity). true appears on every column, as every column is declared NOT NULL. No
        // CREATE statement has a DEFAULT, and every default here is null.
        columns1.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, 1));
        columns1.put("lessonId", new TableInfo.Column("lessonId", "INTEGER", true, 0, null, 1));
        columns1.put("lessonStatus", new TableInfo.Column("lessonStatus", "INTEGER", true, 0, null, 1));
        columns1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // Empty sets: no CREATE statement declares a foreign key or index, and a non-empty set
        // here would keep equals from matching the live table.
        HashSet foreignKeys1 = new HashSet<>(0);
        HashSet indices1 = new HashSet<>(0);
        TableInfo info1 = new TableInfo("LessonEntity", columns1, foreignKeys1, indices1);
        // Reads the table's actual columns, foreign keys and indices from the connection.
        TableInfo read1 = TableInfo.read(connection, "LessonEntity");
        // Example: if the live LessonEntity lacked lessonStatus, read1 would hold three columns
        // against four here, equals would be false, and validation would stop with this message.
        if (!info1.equals(read1)) {
            // The message names the table and entity class and prints both descriptions for
            // comparison.
            return new ValidationResult(false, "LessonEntity(com.weldalio.android.models.entities.LessonEntity).\n Expected:\n" + info1 + "\n" + " Found:\n" + read1);
        }

        // Each following block repeats the same build, read, compare and return steps for one
        // table; here courseId and courseStatus plus the id primary key, matching the CourseEntity
        // CREATE statement.
        HashMap<String, TableInfo.Column> columns2 = new HashMap<>(3);
        columns2.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, 1));
        columns2.put("courseStatus", new TableInfo.Column("courseStatus", "INTEGER", true, 0, null, 1));
        columns2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet foreignKeys2 = new HashSet<>(0);
        HashSet indices2 = new HashSet<>(0);
        TableInfo info2 = new TableInfo("CourseEntity", columns2, foreignKeys2, indices2);
        TableInfo read2 = TableInfo.read(connection, "CourseEntity");
        if (!info2.equals(read2)) {
            return new ValidationResult(false, "CourseEntity(com.weldalio.android.models.entities.CourseEntity).\n Expected:\n" + info2 + "\n" + " Found:\n" + read2);
        }

        HashMap<String, TableInfo.Column> columns3 = new HashMap<>(1);
        // problemId is both the only column and the primary key, so its primary-key position is 1.
        columns3.put("problemId", new TableInfo.Column("problemId", "INTEGER", true, 1, null, 1));
        HashSet foreignKeys3 = new HashSet<>(0);
        HashSet indices3 = new HashSet<>(0);
        TableInfo info3 = new TableInfo("ProblemEntity", columns3, foreignKeys3, indices3);
        TableInfo read3 = TableInfo.read(connection, "ProblemEntity");
        if (!info3.equals(read3)) {
            return new ValidationResult(false, "ProblemEntity(com.weldalio.android.models.entities.ProblemEntity).\n Expected:\n" + info3 + "\n" + " Found:\n" + read3);
        }

        HashMap<String, TableInfo.Column> columns4 = new HashMap<>(3);
        // TEXT here must match the TEXT declaration; writing INTEGER would make this check fail.
        columns4.put("levelId", new TableInfo.Column("levelId", "TEXT", true, 0, null, 1));
        columns4.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        columns4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet foreignKeys4 = new HashSet<>(0);
        HashSet indices4 = new HashSet<>(0);
        TableInfo info4 = new TableInfo("DogBehaviorLevelEntity", columns4, foreignKeys4, indices4);
        TableInfo read4 = TableInfo.read(connection, "DogBehaviorLevelEntity");
        if (!info4.equals(read4)) {
            return new ValidationResult(false, "DogBehaviorLevelEntity(com.weldalio.android.models.entities.DogBehaviorLevelEntity).\n Expected:\n" + info4 + "\n" + " Found:\n" + read4);
        }

        HashMap<String, TableInfo.Column> columns5 = new HashMap<>(4);
        // Both levelId and itemId are TEXT in this table, unlike the INTEGER pair in
        // ChallengeItemEntity.
        columns5.put("levelId", new TableInfo.Column("levelId", "TEXT", true, 0, null, 1));
        columns5.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 0, null, 1));
        columns5.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        columns5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet foreignKeys5 = new HashSet<>(0);
        HashSet indices5 = new HashSet<>(0);
        TableInfo info5 = new TableInfo("DogBehaviorItemEntity", columns5, foreignKeys5, indices5);
        TableInfo read5 = TableInfo.read(connection, "DogBehaviorItemEntity");
        if (!info5.equals(read5)) {
            return new ValidationResult(false, "DogBehaviorItemEntity(com.weldalio.android.models.entities.DogBehaviorItemEntity).\n Expected:\n" + info5 + "\n" + " Found:\n" + read5);
        }

        HashMap<String, TableInfo.Column> columns6 = new HashMap<>(4);
        // ChallengeLevelEntity adds startChallengeTime as a fourth column, stored as INTEGER.
        columns6.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0, null, 1));
        columns6.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        columns6.put("startChallengeTime", new TableInfo.Column("startChallengeTime", "INTEGER", true, 0, null, 1));
        columns6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet foreignKeys6 = new HashSet<>(0);
        HashSet indices6 = new HashSet<>(0);
        TableInfo info6 = new TableInfo("ChallengeLevelEntity", columns6, foreignKeys6, indices6);
        TableInfo read6 = TableInfo.read(connection, "ChallengeLevelEntity");
        if (!info6.equals(read6)) {
            return new ValidationResult(false, "ChallengeLevelEntity(com.weldalio.android.models.entities.ChallengeLevelEntity).\n Expected:\n" + info6 + "\n" + " Found:\n" + read6);
        }

        HashMap<String, TableInfo.Column> columns7 = new HashMap<>(4);
        // Same column names as DogBehaviorItemEntity, but levelId and itemId are INTEGER.
        columns7.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0, null, 1));
        columns7.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, 1));
        columns7.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        columns7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet foreignKeys7 = new HashSet<>(0);
        HashSet indices7 = new HashSet<>(0);
        TableInfo info7 = new TableInfo("ChallengeItemEntity", columns7, foreignKeys7, indices7);
        TableInfo read7 = TableInfo.read(connection, "ChallengeItemEntity");
        if (!info7.equals(read7)) {
            return new ValidationResult(false, "ChallengeItemEntity(com.weldalio.android.models.entities.ChallengeItemEntity).\n Expected:\n" + info7 + "\n" + " Found:\n" + read7);
        }

        HashMap<String, TableInfo.Column> columns8 = new HashMap<>(4);
        // Same columns and id as LessonEntity, checked separately because it is its own table.
        columns8.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, 1));
        columns8.put("lessonId", new TableInfo.Column("lessonId", "INTEGER", true, 0, null, 1));
        columns8.put("lessonStatus", new TableInfo.Column("lessonStatus", "INTEGER", true, 0, null, 1));
        columns8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet foreignKeys8 = new HashSet<>(0);
        HashSet indices8 = new HashSet<>(0);
        TableInfo info8 = new TableInfo("FirstSessionLessonEntity", columns8, foreignKeys8, indices8);
        TableInfo read8 = TableInfo.read(connection, "FirstSessionLessonEntity");
        if (!info8.equals(read8)) {
            return new ValidationResult(false, "FirstSessionLessonEntity(com.weldalio.android.models.entities.FirstSessionLessonEntity).\n Expected:\n" + info8 + "\n" + " Found:\n" + read8);
        }

        HashMap<String, TableInfo.Column> columns9 = new HashMap<>(4);
        // quizId is this table's only TEXT column.
        columns9.put("quizId", new TableInfo.Column("quizId", "TEXT", true, 0, null, 1));
        columns9.put("quizScore", new TableInfo.Column("quizScore", "INTEGER", true, 0, null, 1));
        columns9.put("quizStatus", new TableInfo.Column("quizStatus", "INTEGER", true, 0, null, 1));
        columns9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet foreignKeys9 = new HashSet<>(0);
        HashSet indices9 = new HashSet<>(0);
        TableInfo info9 = new TableInfo("QuizEntity", columns9, foreignKeys9, indices9);
        TableInfo read9 = TableInfo.read(connection, "QuizEntity");
        if (!info9.equals(read9)) {
            return new ValidationResult(false, "QuizEntity(com.weldalio.android.models.entities.QuizEntity).\n Expected:\n" + info9 + "\n" + " Found:\n" + read9);
        }

        HashMap<String, TableInfo.Column> columns10 = new HashMap<>(3);
        // date and isComplete are both INTEGER, since SQLite has no separate date or boolean
        // column type.
        columns10.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        columns10.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", true, 0, null, 1));
        columns10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet foreignKeys10 = new HashSet<>(0);
        HashSet indices10 = new HashSet<>(0);
        TableInfo info10 = new TableInfo("StreakEntity", columns10, foreignKeys10, indices10);
        TableInfo read10 = TableInfo.read(connection, "StreakEntity");
        if (!info10.equals(read10)) {
            return new ValidationResult(false, "StreakEntity(com.weldalio.android.models.entities.StreakEntity).\n Expected:\n" + info10 + "\n" + " Found:\n" + read10);
        }

        // Reached only when all ten tables matched; the null message means there is no error to
        // report.
        return new ValidationResult(true, null);
    }
}
