/*
 * Course status record; equals ignores the id, and copy resets it to 0.
 */
package entities

data class CourseEntity(
    @JvmField val courseId: Int,
    @JvmField val courseStatus: Int
) {
    @JvmField var id: Int = 0
}
