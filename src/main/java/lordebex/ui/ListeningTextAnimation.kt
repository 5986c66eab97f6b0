package lordebex.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Steps [animatedDots] through 0..3, then moves [animatedTextIndex] on to the next phrase of
 * [words], forever.
 */
internal suspend fun runListeningTextAnimation(
    words: List<String>,
    animatedTextIndex: MutableState<Int>,
    animatedDots: MutableState<Int>,
) {
    while (true) {
        // Each phrase shows dots 0 to 3 for 500 ms each, then pauses 600 ms: 4 × 500 + 600 = 2600
        // ms.
        repeat(4) { dots ->
            animatedDots.value = dots
            delay(TEXT_WORD_CHANGE_DELAY_MS)
        }
        delay(TEXT_PHRASE_CHANGE_DELAY_MS)
        // Wraps to 0 after the last phrase; an empty list makes % 0 throw ArithmeticException.
        animatedTextIndex.value = (animatedTextIndex.value + 1) % words.size
    }
}

private const val TEXT_WORD_CHANGE_DELAY_MS = 500L
private const val TEXT_PHRASE_CHANGE_DELAY_MS = 600L
