/*
 * Challenge level record with start time; equals ignores the id.
 */
package entities

data class ChallengeLevelEntity(
    @JvmField val levelId: Int,
    @JvmField val status: Int,
    @JvmField val startChallengeTime: Int
) {
    @JvmField var id: Int = 0
}
