/*
 * Header block for a challenge description, holding an image path, a step number, a title and an
 * arrow color string.
 */
package com.weldalio.android.models.domain

class HeaderChallengeDescriptionItem(
    val imagePath: String,
    val step: Int,
    val title: String,
    val arrowColor: String,
) : ChallengeDescriptionItem(
    descriptionType = ChallengeDescriptionType.HEADER,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderChallengeDescriptionItem) return false
        if (!super.equals(other)) return false

        if (imagePath != other.imagePath) return false
        if (title != other.title) return false
        if (step != other.step) return false
        if (arrowColor != other.arrowColor) return false

        return true
    }

    /**
     * Folds each field in turn with the factor 31, starting from descriptionType. Step is added as
     * its raw Int, so step 2 adds 2 before the next multiply.
     */
    override fun hashCode(): Int {
        var result = descriptionType.hashCode()
        result = 31 * result + imagePath.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + step
        result = 31 * result + arrowColor.hashCode()
        return result
    }
}
