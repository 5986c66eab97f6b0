/*
 * Picks its behavior by mode. Mode 0 builds a LessonProgressQueryAdapter from a list of two
 * numbers, and any other mode casts to Item and returns Unit.
 */
package lists;

import items.Item;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedFunction implements Function1 {
    public final int mode;

    public IndexedFunction(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                // E.g. the list [3, 120] gives an adapter built from 3 and 120.
                return new LessonProgressQueryAdapter(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            default:
                Item item = (Item) obj;
                return Unit.INSTANCE;
        }
    }
}
