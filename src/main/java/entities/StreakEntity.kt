/*
 * Streak record keyed by a Long date; equals ignores the id.
 */
package entities

data class StreakEntity(
    @JvmField val date: Long,
    @JvmField val isComplete: Boolean
) {
    @JvmField var id: Int = 0
}
