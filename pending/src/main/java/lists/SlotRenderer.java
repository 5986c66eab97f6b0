/*
 * Renders one global item index: it finds the slot entry covering that index and invokes the
 * entry's content with the index made relative to the entry's start.
 */
package lists;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import slots.LoginContinuation;
import slots.SlotEntry;

public final class SlotRenderer implements Function2 {
    public final SlotHost host;
    public final int index;

    public SlotRenderer(SlotHost slotHost, int i) {
        this.host = slotHost;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        int i = this.index;
        // Bit 0, and whether bits 0 and 1 are other than exactly 2, decide between rendering and
        // skipping.
        if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
            SlotHost slotHost = this.host;
            LoginContinuation<SlotContent> loginContinuation = slotHost.layout.slots;
            // If find returns an entry starting at 10 for index 12, the content receives local
            // index 2 and flags 0.
            SlotEntry entry = loginContinuation.find(i);
            ((SlotContent) entry.value).content.invoke(slotHost.scope, i - entry.start, composer, 0);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }
}
