/*
 * Description item of type ABOUT_CHALLENGE carrying one text. Equality first applies the
 * superclass check and then compares description, and the hash mixes descriptionType with
 * description.
 */
package com.weldalio.android.models.domain

class AboutChallengeDescriptionItem(val description: String) : ChallengeDescriptionItem(ChallengeDescriptionType.ABOUT_CHALLENGE) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AboutChallengeDescriptionItem) return false
    if (!super.equals(other)) return false

    if (description != other.description) return false

    return true
  }

  override fun hashCode(): Int {
    var result = descriptionType.hashCode()
    result = 31 * result + description.hashCode()
    return result
  }
}
