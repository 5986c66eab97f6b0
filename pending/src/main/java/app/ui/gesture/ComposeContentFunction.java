/*
 * Holds every argument of one renderField call so that the call can be run again later with a
 * Composer. At each invoke it rebuilds the two changed-flag words from the stored integers and
 * forwards all the stored values, together with the composer, to
 * TestContentRepositoryImpl.renderField. All fields are final, so every invoke passes the same
 * arguments apart from the composer.
 */
package app.ui.gesture;

import functions.CoroutineHandler;
import androidx.compose.foundation.interaction.InteractionSource;
import material.ContentInsets;
import material.FieldDefaults;
import androidx.compose.runtime.Composer;
import shape.CornerShape;
import util.BitUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentFunction implements Function2 {
    public final FieldKind source;
    public final CharSequence label;
    public final Function2 content;
    public final FieldDefaults.Config style;
    public final CoroutineHandler handler;
    public final Function2 slot1;
    public final Function2 slot2;
    public final Function2 slot3;
    public final boolean enabled;
    public final InteractionSource colors;
    public final CornerShape shape;
    public final ContentInsets insets;
    public final Function2 trailing;
    /**
     * First changed-flag word for renderField; bit 0 is set on a copy at each invoke, and the
     * field itself never changes.
     */
    public final int flags;
    /**
     * Second changed-flag word, adjusted by updateChangedFlags without setting any extra bit.
     */
    public final int flags2;

    public ComposeContentFunction(
            FieldKind source,
            CharSequence label,
            Function2 content,
            FieldDefaults.Config style,
            CoroutineHandler handler,
            Function2 slot1,
            Function2 slot2,
            Function2 slot3,
            boolean enabled,
            InteractionSource colors,
            CornerShape shape,
            ContentInsets insets,
            Function2 trailing,
            int flags,
            int flags2
    ) {
        this.source = source;
        this.label = label;
        this.content = content;
        this.style = style;
        this.handler = handler;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.insets = insets;
        this.trailing = trailing;

        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composer, Object intParam) {
        Composer cmp = (Composer) composer;
        ((Integer) intParam).intValue();

        int changedValue = this.flags;
        // Bit 0 is set before adjustment; e.g. a stored 6 becomes 7 and a stored 7 stays 7.
        int flags = BitUtils.updateChangedFlags(changedValue | 1);

        int secondaryFlags = this.flags2;
        // Unlike the first word, this one gets no extra bit, so the stored value is adjusted as it
        // is.
        int flags2 = BitUtils.updateChangedFlags(secondaryFlags);

        // Argument order must match renderField exactly: the composer comes after trailing and
        // before the two flag words.
        TestContentRepositoryImpl.renderField(
                this.source,
                this.label,
                this.content,
                this.style,
                this.handler,
                this.slot1,
                this.slot2,
                this.slot3,
                this.enabled,
                this.colors,
                this.shape,
                this.insets,
                this.trailing,
                cmp,
                flags,
                flags2
        );
        return Unit.INSTANCE;
    }
}
