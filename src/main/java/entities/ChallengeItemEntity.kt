package entities

data class ChallengeItemEntity(
    val levelId: Int,
    val itemId: Int,
    val status: Int,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var cachedHash: Int = 0
}
