/*
 * Maps a preview-image string to a background color by substring search. Keys are tested from top
 * to bottom and the first match wins, so a string containing both "c_welcome_bg" and "c_chef_bg"
 * gets the welcome color. A string that matches none of the keys gets the color in the else
 * branch.
 */
package app.ui.holders

import android.graphics.Color

object BackgroundColorResolver {
    @JvmStatic
    fun colorForPreview(previewImages: String): Int =
        when {
            // Color.parseColor works on the hex literals here, so no branch throws at runtime.
            previewImages.contains("c_welcome_bg") -> Color.parseColor("#69E2FF")
            previewImages.contains("c_unroll_bg") -> Color.parseColor("#0EE87F")
            previewImages.contains("c_tic_tac_toe_bg") -> Color.parseColor("#FF8AA0")
            previewImages.contains("c_shame_bg") -> Color.parseColor("#6980FF")
            previewImages.contains("c_me_and_furry_bg") -> Color.parseColor("#FFD74A")
            previewImages.contains("c_superstar_bg") -> Color.parseColor("#B2FF59")
            previewImages.contains("c_come_bg") -> Color.parseColor("#E863FF")
            previewImages.contains("c_chef_bg") -> Color.parseColor("#78FFEF")
            previewImages.contains("c_treat_bg") -> Color.parseColor("#FFFC81")
            previewImages.contains("c_comfy_bg") -> Color.parseColor("#C183FF")
            else -> Color.parseColor("#FF7A50")
        }
}
