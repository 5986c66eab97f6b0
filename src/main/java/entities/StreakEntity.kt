package entities

data class StreakEntity(
    val date: Long,
    val isComplete: Boolean
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; copies start at 0.
     */
    var cachedHash: Int = 0
}
