/*
 * Builds a clickable modifier inside a composition. invoke casts its arguments to a modifier, a
 * Composer and change flags, and opens a group. It reads the indication from the composition
 * locals and passes it to ClickableModifiers.clickable along with an optional remembered emitter
 * and the stored callback. Then it closes the group.
 */
package app.wrappers;

import functions.Callback3;

import interaction.InteractionEmitter;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

/**
 * Builds a clickable modifier; an interaction emitter is remembered unless the
 * current indication is stateless.
 */
public final class ComposableWrapper implements Callback3 {
    /**
     * Passed as the last argument of clickable on every invoke.
     */
    public final Function0 content;

    public ComposableWrapper(Function0 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o3) {
        Modifier modifier = (Modifier) o;
        Composer composer = (Composer) o1;
        int changed = ((Integer) o3).intValue();

        composer.startGroup(-756081143);

        IndicationSource owner = (IndicationSource) composer.consume(IndicationLocals.LOCAL_INDICATION);

        InteractionEmitter coroutineScope;
        // Each branch opens and closes its own keyed group, so the composer can tell the two paths
        // apart; the stateless path remembers nothing and passes a null emitter.
        if (owner instanceof StatelessIndication) {
            composer.startGroup(-1604682242);
            composer.endGroup();
            coroutineScope = null;
        } else {
            composer.startGroup(-1604549624);
            Object slot = composer.rememberedValue();
            // An EMPTY slot means nothing has been remembered yet; rememberHolder creates an
            // emitter and stores it, so later recompositions get back the same instance.
            if (slot == Composer.Companion.EMPTY) {
                slot = ComposeUtil.rememberHolder(composer);
            }
            composer.endGroup();
            coroutineScope = (InteractionEmitter) slot;
        }

        Modifier m = Modifier.Companion.INSTANCE;
        Modifier semantics = ClickableModifiers.clickable(m, coroutineScope, owner, true, this.content);

        // Closes the group opened at the start, keeping start and end calls paired.
        composer.endGroup();
        return semantics;
    }
}
