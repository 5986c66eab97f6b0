package com.weldalio.android.models.domain

class ArticlesDescriptionItem(
  val articles: ArrayList<ChallengeItem>
) : ChallengeDescriptionItem(ChallengeDescriptionType.ARTICLES) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ArticlesDescriptionItem) return false
    if (!super.equals(other)) return false

    if (articles != other.articles) return false

    return true
  }

  override fun hashCode(): Int {
    var result = descriptionType.hashCode()
    // The list hash depends on each item's hash and on order, so reordered articles hash
    // differently.
    result = 31 * result + articles.hashCode()
    return result
  }
}
