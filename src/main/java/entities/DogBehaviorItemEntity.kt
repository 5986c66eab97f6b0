package entities

data class DogBehaviorItemEntity(
    val levelId: String,
    val itemId: String,
    val status: Int
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; copies start at 0.
     */
    var cachedHash: Int = 0
}
