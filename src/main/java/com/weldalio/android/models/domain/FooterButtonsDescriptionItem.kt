/*
 * Challenge description item of type FOOTER_BUTTONS that records whether the primary and secondary
 * footer buttons are shown.
 */
package com.weldalio.android.models.domain

class FooterButtonsDescriptionItem(
    val primaryButtonVisible: Boolean,
    val secondaryButtonVisible: Boolean,
) : ChallengeDescriptionItem(
    descriptionType = ChallengeDescriptionType.FOOTER_BUTTONS,
) {

    /**
     * Two items are equal when the superclass check passes and both visibility flags match;
     * hashCode mixes descriptionType with the same two flags.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FooterButtonsDescriptionItem) return false
        if (!super.equals(other)) return false

        if (primaryButtonVisible != other.primaryButtonVisible) return false
        if (secondaryButtonVisible != other.secondaryButtonVisible) return false

        return true
    }

    override fun hashCode(): Int {
        var result = descriptionType.hashCode()
        result = 31 * result + primaryButtonVisible.hashCode()
        result = 31 * result + secondaryButtonVisible.hashCode()
        return result
    }
}
