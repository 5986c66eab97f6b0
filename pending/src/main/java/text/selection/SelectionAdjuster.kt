/*
 * Adjusts a text selection after one of its anchors moves, and separately reports a device check
 * as a Boolean. resolveRange snaps the moving anchor through SelectionUtils and returns the old
 * range if that anchor stays put. Otherwise it builds a new SelectionRange whose reversed flag
 * comes from the selection mode. If that result counts as collapsed, the moving anchor is pushed
 * to a boundary that ProgramArticleDetailsViewModel computes from the editor caret and the
 * document text. get shares no state with resolveRange.
 */
package text.selection

import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import flags.Marker
import provider.ValueProvider
import selection.ProcessSubscriptionsContinuation
import selection.RangeResolver
import androidx.compose.foundation.text.selection.SelectionMode
import selection.SelectionRange
import selection.SelectionUtils
import text.ProgramArticleDetailsViewModel

internal class SelectionAdjuster : ValueProvider<Boolean>, RangeResolver {

    override fun resolveRange(state: ProcessSubscriptionsContinuation): SelectionRange {
        val context = state.context
        // With no current range there is nothing to adjust, so the result comes from
        // SelectionUtils.resolve with an empty fallback.
        val originalRange = state.range ?: return SelectionUtils.resolve(
            state = state,
            fallback = RangeResolver.Fallback.Empty,
        )

        val start = originalRange.start
        val end = originalRange.end
        // Only the anchor on the moving side is snapped: start when state.reversed is true, end
        // otherwise; the other anchor is kept as is.
        val (rawStart, rawEnd) = if (state.reversed) {
            val snappedStart = SelectionUtils.snapTo(state, context, start)
            snappedStart to end
        } else {
            val snappedEnd = SelectionUtils.snapTo(state, context, end)
            start to snappedEnd
        }

        // Snapped anchor unchanged: keep the previous selection.
        val movedAnchor = if (state.reversed) rawStart else rawEnd
        val previousAnchor = if (state.reversed) start else end
        // Returning here skips the crossed check and all collapse handling below.
        if (movedAnchor == previousAnchor) {
            return originalRange
        }

        // A COLLAPSED mode counts as crossed only when the offsets are out of order, e.g. start 8
        // and end 3 gives reversed = true, while start 3 and end 8 gives false.
        val isCrossed = state.mode() == SelectionMode.CROSSED ||
                (
                        state.mode() == SelectionMode.COLLAPSED &&
                                rawStart.offset > rawEnd.offset
                        )

        var selection = SelectionRange(
            start = rawStart,
            end = rawEnd,
            reversed = isCrossed,
        )
        // These are aliases of the same state fields read above; previousRange is the unsnapped
        // range.
        val previousRange = state.range
        val editor = state.context
        val reversed = state.reversed

        val selectionStart = selection.start
        val selectionEnd = selection.end
        // Anchors in the same source count as collapsed only when their offsets are equal.
        val isCollapsed = if (selectionStart.sourceId == selectionEnd.sourceId) {
            selectionStart.offset == selectionEnd.offset
        } else {
            // Anchors in different sources
            val leading = if (selection.reversed) selectionStart else selectionEnd
            val trailing = if (selection.reversed) selectionEnd else selectionStart
            // Across sources, a leading anchor at 0 with a trailing anchor at the document length
            // also counts as collapsed, e.g. text length 10 with offsets 0 and 10.
            if (leading.offset == 0 && editor.state.editor.document.text.length == trailing.offset) {
                Marker().isSet = true
                true
            } else {
                false
            }
        }
        // A collapsed selection in an empty document is returned unchanged.
        if (isCollapsed &&
            editor.state.editor.document.text.isNotEmpty() &&
            previousRange != null
        ) {
            val content = editor.state.editor.document.text
            // The boundary is taken from the editor caret, not from the selection offsets, so the
            // moving anchor may land away from where it was snapped.
            val caretIndex = editor.caret
            val end = content.length

            selection =
                if (caretIndex == 0) {
                    // Caret at the start of the text: use the next boundary
                    val nextBoundary = ProgramArticleDetailsViewModel.nextBoundary(caretIndex, content)
                    // At caret 0 only a next boundary is used, and the reversed flag simply
                    // follows state.reversed.
                    if (reversed) {
                        selection.copy(
                            start = SelectionUtils.withOffset(
                                value = selection.start,
                                context = editor,
                                offset = nextBoundary,
                            ),
                            reversed = true,
                        )
                    } else {
                        selection.copy(
                            end = SelectionUtils.withOffset(
                                value = selection.end,
                                context = editor,
                                offset = nextBoundary,
                            ),
                            reversed = false,
                        )
                    }
                } else if (caretIndex == end) {
                    // Caret at the end of the text: use the previous boundary
                    val previousBoundary = ProgramArticleDetailsViewModel.previousBoundary(caretIndex, content)
                    // At the end of the text the reversed flag is the opposite of state.reversed:
                    // a reversed drag yields reversed = false and a forward drag yields true.
                    if (reversed) {
                        selection.copy(
                            start = SelectionUtils.withOffset(
                                value = selection.start,
                                context = editor,
                                offset = previousBoundary,
                            ),
                            reversed = false,
                        )
                    } else {
                        selection.copy(
                            end = SelectionUtils.withOffset(
                                value = selection.end,
                                context = editor,
                                offset = previousBoundary,
                            ),
                            reversed = true,
                        )
                    }
                } else {
                    // Caret inside the text: direction depends on the previous selection
                    val isReversedSelection = previousRange?.reversed ?: false
                    // The xor compares the current drag direction with the previous range, e.g.
                    // reversed true and previous not reversed gives previousBoundary, while both
                    // true gives nextBoundary.
                    val isCaretMovingTowardsStart = reversed xor isReversedSelection
                    val boundary = when {
                        isCaretMovingTowardsStart -> ProgramArticleDetailsViewModel.previousBoundary(caretIndex, content)
                        else -> ProgramArticleDetailsViewModel.nextBoundary(caretIndex, content)
                    }
                    when {
                        // In this branch the new reversed flag is copied from the previous range
                        // rather than from the mode computed above.
                        reversed ->
                            selection.copy(
                                start = SelectionUtils.withOffset(
                                    value = selection.start,
                                    context = editor,
                                    offset = boundary,
                                ),
                                reversed = isReversedSelection,
                            )

                        else ->
                            selection.copy(
                                end = SelectionUtils.withOffset(
                                    value = selection.end,
                                    context = editor,
                                    offset = boundary,
                                ),
                                reversed = isReversedSelection,
                            )
                    }
                }
        }

        return selection
    }

    // Whether a hardware copy of a bitmap fails on API 34
    override fun get(): Boolean {
        // On any SDK level other than 34, this returns false without creating a bitmap.
        var needsWorkaround = false
        if (Build.VERSION.SDK_INT == 34) {
            val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
            val hardwareCopy: Bitmap? = bitmap.copy(Bitmap.Config.HARDWARE, false)
            // The source bitmap is recycled straight after the copy attempt, since only whether
            // the copy returned null is needed.
            bitmap.recycle()
            if (hardwareCopy == null) {
                needsWorkaround = true
            }
            if (Log.isLoggable("GainmapWorkaroundCalc", Log.VERBOSE)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=$needsWorkaround")
            }
            // The copy is recycled only after logging, and only when one was made.
            hardwareCopy?.recycle()
        }
        return needsWorkaround
    }
}
