package entities

data class CourseEntity(
    val courseId: Int,
    val courseStatus: Int
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; copies start at 0.
     */
    var cachedHash: Int = 0
}
