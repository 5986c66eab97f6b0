/*
 * Captures the arguments for one ContentStepsContinuation.render call and replays them when
 * invoked as a Function2 with a Composer. The constructor only stores its eleven arguments in
 * final fields, so each invoke sends the same captured values. invoke unboxes its second argument
 * but never uses it. It derives the two flag words and then forwards everything, inserting the
 * composer between animationSpec and arrangement.
 */
package lists;

import animation.AnimationSpec;

import flags.BitUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.Arrangement;
import layout.LayoutScope;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import wrappers.Wrapper;

/**
 * Like ComposeBlockRunner, but it calls ContentStepsContinuation.render and normalizes both flag
 * words.
 */
public final class ComposeBlockFactory implements Function2 {
    public final Modifier modifier;
    public final LessonProgressQueryAdapter state;
    public final LayoutScope scope;
    public final AnimationSpec animationSpec;
    public final boolean enabled;
    public final Wrapper wrapper;
    public final Arrangement.Vertical arrangement;
    public final Alignment.Horizontal alignment;
    public final Function1 onChange;
    /**
     * Bit 0 of this value has no effect on render, because invoke always sets that bit before
     * normalizing.
     */
    public final int changedFlags;
    /**
     * Normalized as stored, with no bits forced, so a value of 6 reaches normalize as 6.
     */
    public final int defaultFlags;

    /**
     * The first int is changedFlags and the second is defaultFlags. columnScope is stored as
     * scope.
     */
    public ComposeBlockFactory(int i, int i2, Wrapper wrapper, AnimationSpec animationSpec, Arrangement.Vertical vertical, LayoutScope columnScope, LessonProgressQueryAdapter lessonProgressQueryAdapter, Function1 function1, Alignment.Horizontal horizontal, Modifier modifier, boolean enabled) {
        this.modifier = modifier;
        this.state = lessonProgressQueryAdapter;
        this.scope = columnScope;
        this.animationSpec = animationSpec;
        this.enabled = enabled;
        this.wrapper = wrapper;
        this.alignment = horizontal;
        this.arrangement = vertical;
        this.onChange = function1;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on, so a changedFlags of 6 reaches normalize as 7.
        int changed = BitUtils.normalize(this.changedFlags | 1);
        // The normalized result is passed on as render's second int argument.
        int changed2 = BitUtils.normalize(this.defaultFlags);
        // The argument order differs from the constructor's, so adding or moving a parameter means
        // changing both this call and the constructor's field mapping.
        ContentStepsContinuation.render(changed, changed2, this.wrapper, this.animationSpec, composer, this.arrangement, this.scope, this.state, this.onChange, this.alignment, this.modifier, this.enabled);
        // Returns Kotlin's Unit singleton because Function2 must return an Object.
        return Unit.INSTANCE;
    }
}
