/*
 * Applies every primary, then every secondary DogBehaviorViewModel to an event's data with one
 * shared flag. The data's active field is set true before both loops and false after them. The
 * held state's value is then read and discarded.
 */
package lists;

import events.Event;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class SnapshotApplier implements Function1 {

    public final MutableState state;

    public final ArrayList primaryItems;

    public final List secondaryItems;
    /**
     * Passed unchanged to every applyTo call.
     */
    public final boolean flag;

    public SnapshotApplier(MutableState mutableState, ArrayList arrayList, List list, boolean flag) {
        this.state = mutableState;
        this.primaryItems = arrayList;
        this.secondaryItems = list;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        Event.EventData data = (Event.EventData) obj;
        data.active = true;
        ArrayList arrayList = this.primaryItems;
        int size = arrayList.size();
        // Primary items go first, each list in index order.
        for (int i = 0; i < size; i++) {
            boolean enabled = this.flag;
            DogBehaviorViewModel item = (DogBehaviorViewModel) arrayList.get(i);
            item.applyTo(data, enabled);
        }
        List list = this.secondaryItems;
        int size2 = list.size();
        for (int i2 = 0; i2 < size2; i2++) {
            boolean enabled = this.flag;
            DogBehaviorViewModel item = (DogBehaviorViewModel) list.get(i2);
            item.applyTo(data, enabled);
        }
        Unit unit = Unit.INSTANCE;
        // Cleared only after both lists have been applied.
        data.active = false;
        this.state.getValue();
        return Unit.INSTANCE;
    }
}
