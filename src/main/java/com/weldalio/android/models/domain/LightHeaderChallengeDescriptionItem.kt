/*
 * LightHeaderChallengeDescriptionItem is a challenge description entry of the fixed LIGHT_HEADER
 * type that holds an image path, a title and a bold flag. equals and hashCode check the parent
 * first and then fold in these fields and arrowColor.
 */
package com.weldalio.android.models.domain

class LightHeaderChallengeDescriptionItem(
        val imagePath: String,
        val title: String,
        val isBold: Boolean,
) : ChallengeDescriptionItem(ChallengeDescriptionType.LIGHT_HEADER) {
    /**
     * A constant shared by every instance, so it never makes two instances differ in equals.
     */
    val arrowColor = "#000000"


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LightHeaderChallengeDescriptionItem) return false
        // A parent mismatch ends the comparison before the fields declared here are checked.
        if (!super.equals(other)) return false

        if (imagePath != other.imagePath) return false
        if (title != other.title) return false
        if (arrowColor != other.arrowColor) return false
        if (isBold != other.isBold) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + imagePath.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + arrowColor.hashCode()
        result = 31 * result + isBold.hashCode()
        return result
    }


}
