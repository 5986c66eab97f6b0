/*
 * Defers one call to host.renderItem using the captured index and key, with the Composer that
 * invoke receives. The int passed to invoke and the constructor's trailing int are both ignored.
 */
package lists;

import flags.BitUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class SlotRendererRunner implements Function2 {
    public final SlotHost host;
    public final int index;
    /**
     * Forwarded to renderItem exactly as given, next to index.
     */
    public final Object key;

    /**
     * The trailing int argument is not stored.
     */
    public SlotRendererRunner(SlotHost slotHost, int i, Object obj, int i2) {
        this.host = slotHost;
        this.index = i;
        this.key = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Always passes normalize(1), whatever int invoke received.
        this.host.renderItem(this.index, this.key, composer, BitUtils.normalize(1));
        return Unit.INSTANCE;
    }
}
