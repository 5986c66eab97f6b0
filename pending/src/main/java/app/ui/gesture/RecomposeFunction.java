/*
 * Runs UpdateChallengeStatusTask.render again with a stored key, text style and content lambda,
 * taking the Composer from the invoke call.
 */
package app.ui.gesture;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import util.BitUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeFunction implements Function2 {
    public final long key;
    public final TextStyle style;
    public final Function2 content;
    public final int changed;

    public RecomposeFunction(long key, TextStyle style, Function2 content, int changed) {
        this.key = key;
        this.style = style;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object intParam) {
        Composer composerObj = (Composer) composer;
        ((Integer) intParam).intValue();
        // Bit 0 is set on a copy of the stored changed word before updateChangedFlags; e.g. 2
        // becomes 3, and the field keeps 2.
        int flags = BitUtils.updateChangedFlags(this.changed | 1);
        UpdateChallengeStatusTask.render(this.key, this.style, this.content, composerObj, flags);
        return Unit.INSTANCE;
    }
}
