/*
 * Sets status on the DogBehaviorLevelEntity rows matching a levelId, both values captured at
 * construction, and returns Unit after one step of the UPDATE.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DogBehaviorLevelStatusUpdate implements Function1 {
    public final int $status;
    public final String $levelId;
    
    public DogBehaviorLevelStatusUpdate(final int status, final String levelId) {
        this.$status = status;
        this.$levelId = levelId;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int $status = this.$status;
        final SQLiteConnection databaseConnection = (SQLiteConnection)o;
        final SQLiteStatement statement = databaseConnection.prepare("UPDATE DogBehaviorLevelEntity SET status = ? WHERE levelId = ?");
        try {
            statement.bindLong(1, (long)$status);
            final String $levelId = this.$levelId;
            Unit unit;
            // With a null levelId the WHERE clause compares to NULL, which matches no rows, so the
            // update changes nothing.
            if ($levelId == null) {
                statement.bindNull(2);
            }
            else {
                statement.bindText(2, $levelId);
            }
            // step runs the UPDATE once; finally closes the statement even if binding or stepping
            // throws.
            statement.step();
            unit = Unit.INSTANCE;
            return unit;
        }
        finally {
            statement.close();
        }
    }
}
