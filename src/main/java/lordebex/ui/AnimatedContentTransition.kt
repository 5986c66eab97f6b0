/*
 * Builds the transform used whenever the shown phrase changes. The new text fades in while the old
 * one fades out, and both run over TEXT_CROSSFADE_DURATION_MS, so the two overlap.
 */
package lordebex.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/**
 * Cross-fades the animated phrases.
 */
class AnimatedContentTransition : Function1<AnimatedContentTransitionScope<String>, ContentTransform?> {

    /**
     * The scope is ignored, so every content change gets this same transform whatever the initial
     * and target text are.
     */
    override fun invoke(@Suppress("unused") scope: AnimatedContentTransitionScope<String>): ContentTransform {
        return ContentTransform(
            androidx.compose.animation.fadeIn(
                animationSpec = tween(TEXT_CROSSFADE_DURATION_MS),
            ),
            fadeOut(
                animationSpec = tween(TEXT_CROSSFADE_DURATION_MS),
            ),
        )
    }
}

/**
 * Both fades last 500 ms and run together, so a phrase swap takes 500 ms in all.
 */
internal const val TEXT_CROSSFADE_DURATION_MS = 500
