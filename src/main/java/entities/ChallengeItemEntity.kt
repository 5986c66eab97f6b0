/*
 * Challenge item record; equals and copy ignore the body-declared id.
 */
package entities

data class ChallengeItemEntity(
    @JvmField val levelId: Int,
    @JvmField val itemId: Int,
    @JvmField val status: Int,
) {
    @JvmField var id: Int = 0
}
