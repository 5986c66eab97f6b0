package entities

data class ChallengeLevelEntity(
    val levelId: Int,
    val status: Int,
    val startChallengeTime: Int
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var cachedHash: Int = 0
}
