/*
 * Holds one shared PlatformTextStyle with no platform span style and default emoji support
 * matching for paragraphs.
 */
package app.ui.gesture

import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle

public object DefaultDragHolder {
    @JvmField
    public val defaultParams: PlatformTextStyle =
        PlatformTextStyle(null, PlatformParagraphStyle(EmojiSupportMatch.Default))
}
