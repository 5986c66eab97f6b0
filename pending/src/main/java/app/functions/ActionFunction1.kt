package app.functions

import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.fragments.LogInFragment

import e1.EffectScope

import k0.HandleVervContinuation
import k0.LessonProgressQueryAdapter
import k0.TrainingScreenData

import kotlin.Unit
import kotlin.math.abs
import kotlin.math.roundToLong

import app.ui.holders.CourseDataViewHolder

import o0.TargetHandle

import s2.Remeasurer

import z0.HandleTarget

/**
 * kind selects the behaviour, and both data and p1 are cast to the types that branch expects.
 */
class ActionFunction1(
    val kind: Int,
    val data: Any,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val c = data as String
                val k = p1 as String

                // Equality predicate against the captured string.
                return k == c
            }
            1 -> {
                val state = data as HandleVervContinuation
                val delta: Float = p1 as Float

                val currentOffset: Long = TrainingScreenData.currentScrollOffset(state)

                // The fractional part is carried between calls, so sub-pixel deltas add up: 0.3 +
                // 1.4 = 1.7 scrolls 2 and keeps -0.3.
                val floatVelocityPerFrameWithRemainder = state.scrollRemainder + delta

                val integerVelocity: Long = floatVelocityPerFrameWithRemainder.roundToLong()
                val remainder = floatVelocityPerFrameWithRemainder - integerVelocity

                // Record remainder for next frame
                state.scrollRemainder = remainder

                // Very small deltas are passed through unchanged
                if (abs(delta) < 0.0001f) {
                    return delta
                }

                val offsetAdjusted =
                    (currentOffset + integerVelocity).coerceIn(state.minScrollOffset, state.maxScrollOffset)
                // True when the min/max offsets cut the move short.
                val isClamped = offsetAdjusted != (currentOffset + integerVelocity)

                val velocityAdjusted: Long = offsetAdjusted - currentOffset

                state.lastScrollDelta = velocityAdjusted.toFloat()
                // Direction flags change only on an actual move, so a zero step keeps the previous
                // values.
                if (abs(velocityAdjusted) != 0L) {
                    state.canScrollForward.value = velocityAdjusted > 0
                    state.canScrollBackward.value = velocityAdjusted < 0
                }

                val layout = state.layoutState.value as LessonProgressQueryAdapter
                val rowDelta = velocityAdjusted.toInt()

                // Both this layout and any paired layout must shift; if either cannot, the
                // fallback updates the page offset and remeasures.
                var queryAdapterX = layout.shifted(-rowDelta)
                if (queryAdapterX != null) {
                    val pairedLayout = state.pairedLayout
                    if (pairedLayout != null) {
                        val queryAdapter = pairedLayout.shifted(-rowDelta)

                        if (queryAdapter != null) {
                            state.pairedLayout = queryAdapter
                        } else {
                            queryAdapterX = null
                        }
                    }
                }
                when {
                    queryAdapterX != null -> {
                        state.applyLayout(
                            queryAdapterX,
                            state.layoutContext,
                            true
                        )
                        state.invalidationState.value = Unit
                    }
                    else -> {
                        val position = state.scrollPosition

                        val positionState = position.state

                        val floatScrollByPx =
                            if (positionState.pageSize() != 0) (rowDelta.toFloat() / (positionState.pageSize())) else 0f
                        position.pageOffset.setFloat(
                            position.pageOffset.getFloat() + floatScrollByPx
                        )
                        val remeasurer = state.remeasurerState.value as Remeasurer?

                        remeasurer?.remeasure()
                    }
                }

                // When clamped, only the consumed distance is reported; otherwise the full delta
                // is.
                return when (isClamped) {
                    true -> velocityAdjusted.toFloat()
                    else -> delta
                }
            }
            2 -> {
                (data as CourseDataViewHolder)
                    .onLessonClick.invoke(p1 as LessonItem)
                return Unit
            }
            3 -> {
                val target: HandleTarget = data as HandleTarget
                p1 as EffectScope

                return TargetHandle(target)
            }
            else -> {
                val fragment = data as LogInFragment
                val isValid = p1 as Boolean?

                val binding = fragment.getBinding().submitButton

                // Throws if the validity flag is null.
                binding.isEnabled = isValid!!
            }
        }
        return Unit
    }
}
