/*
 * With queryKind 0, invoke returns the LessonEntity rows with lessonStatus 1 and a courseId among
 * the five listed, which is how CourseLessonDaoImpl.getLessonsByScore uses it. Any other kind
 * treats the argument as a UiNode and has its owner, when there is one, dispatch
 * UpdateSignal.INSTANCE for that node.
 */
package app.data.dao;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import entities.LessonEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds two unrelated actions; queryKind picks which one runs.
 */
public final class ActiveLessons2500Query implements Function1 {
    /**
     * Zero selects the lesson query and every other value selects the node branch. The argument
     * passed to invoke must match the chosen kind, or the cast throws ClassCastException.
     */
    public final int queryKind;

    public ActiveLessons2500Query(int queryKind) {
        this.queryKind = queryKind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.queryKind) {
            case 0:
                SQLiteConnection dbConn = (SQLiteConnection) obj;
                SQLiteStatement statement = dbConn.prepare("SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND (courseId = 2500 OR courseId = 2506 OR courseId = 2507 OR courseId = 2509 OR courseId = 2510)");
                try {
                    // Column positions are resolved by name before any row is read.
                    int index = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "courseId");
                    int col = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "lessonId");
                    int status = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "lessonStatus");
                    int pk = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "id");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        LessonEntity entity = new LessonEntity((int) statement.getLong(index), (int) statement.getLong(col), (int) statement.getLong(status));
                        // The id column goes into id after construction, narrowed to int.
                        entity.id = (int) statement.getLong(pk);
                        arrayList.add(entity);
                    }
                    // Returning from inside try still runs finally, so the statement is closed
                    // before the list reaches the caller.
                    return arrayList;
                } finally {
                    statement.close();
                }
            default:
                ui.UiNode node = (ui.UiNode) obj;
                nodes.NodeOwner owner = node.owner;
                // A node without an owner is skipped, and Unit is still returned.
                if (owner != null) {
                    owner.dispatch(node, ui.UpdateSignal.INSTANCE, null);
                }
                return Unit.INSTANCE;
        }
    }
}
