/*
 * Captures the arguments of one StyledText.render call so it can be replayed with a new Composer.
 * Each stored value is passed back unchanged except the change flags, and the force argument goes
 * unused.
 */
package text.style

import ak.BitUtils
import e1.Composer
import f3.TextStyle
import u1.Modifier

/**
 * Calls [StyledText.render] again with the captured arguments.
 */
class StyledTextComposable(
    val text: String,
    val modifier: Modifier,
    val color: Long,
    val maxLines: Int,
    val style: TextStyle,
    val overflow: Int,
    val letterSpacing: Long,
    val lineHeight: Long,
    val textIndent: Long,
    val softWrap: Boolean,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The stored flags get their lowest bit set before BitUtils.updateChangedFlags turns them
        // into the flags for this call.
        StyledText.render(
            text,
            modifier,
            color,
            maxLines,
            style,
            overflow,
            letterSpacing,
            lineHeight,
            textIndent,
            softWrap,
            composer,
            BitUtils.updateChangedFlags(changed or 1),
        )
    }
}
