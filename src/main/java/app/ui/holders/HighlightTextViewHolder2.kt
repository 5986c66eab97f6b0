/*
 * Shows a text row in a highlighted or a plain size and color. A span marked with hl tags is
 * styled as a headline after the tags are stripped.
 */
package app.ui.holders

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.TypedValue

import androidx.recyclerview.widget.RecyclerView

import app.binding.BulletItemBinding

import com.weldalio.android.R

class HighlightTextViewHolder2(val binding: BulletItemBinding, val highlighted: Boolean
) :
        RecyclerView.ViewHolder(binding.root) {

    fun bindText(text: String) {
                if (highlighted) {
                    binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                    binding.text.setTextColor(itemView.context.getColor(R.color.primary_black))
                } else {
                    binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                    binding.text.setTextColor(itemView.context.getColor(R.color.like_text))
                }
                binding.text.text = with(itemView.context) {
                    SpannableStringBuilder().apply {
                        val x = text.indexOf("<hl>")
                        val y = text.indexOf("</hl>")
                        // Only a closing tag after the first character counts. Without one, the
                        // text is shown as is, tags included.
                        if (y > 0) {
                            append(text.replace("<hl>", "").replace("</hl>", ""))
                            // The end is y - 4 because removing the four-character opening tag
                            // shifts the closing tag back. For A<hl>bc</hl>d, x = 1 and y = 7, so
                            // the span runs from 1 to 3 and covers bc in Abcd.
                            setSpan(
                                TextAppearanceSpan(
                                    this@with,
                                    R.style.TextAppearance_WeldaLio_Headline6
                                ), x, y - 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        } else
                            append(text)
                    }
                }
            }
}
