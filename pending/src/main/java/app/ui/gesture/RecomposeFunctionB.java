/*
 * Runs TestContentRepositoryImpl.renderStyled again with a stored key, text style and content
 * lambda, taking the Composer from the invoke call; it has the same fields as RecomposeFunction
 * but calls a different render method.
 */
package app.ui.gesture;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import util.BitUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeFunctionB implements Function2 {
    public final long key;
    public final TextStyle style;
    public final Function2 content;
    public final int changed;

    public RecomposeFunctionB(long key,
                              TextStyle textStyle,
                              Function2 content,
                              int changed) {
        this.key = key;
        this.style = textStyle;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object i_param) {
        Composer composerObj = (Composer) composer;
        ((Integer) i_param).intValue();

        // E.g. a stored 0 becomes 1 before adjustment, while the field itself keeps 0 for later
        // invokes.
        int flags = BitUtils.updateChangedFlags(this.changed | 1);

        // The composer goes after the three captured values and before the flag word.
        TestContentRepositoryImpl.renderStyled(this.key, this.style, this.content, composerObj, flags);
        return Unit.INSTANCE;
    }
}
