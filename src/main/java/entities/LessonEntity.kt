/*
 * Lesson status record per course; equals ignores the body-declared id.
 */
package entities

data class LessonEntity(
    @JvmField val courseId: Int,
    @JvmField val lessonId: Int,
    @JvmField val lessonStatus: Int
) {
    @JvmField var id: Int = 0
}
