package entities

data class LessonEntity(
    val courseId: Int,
    val lessonId: Int,
    val lessonStatus: Int
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; copies start at 0.
     */
    var cachedHash: Int = 0
}
