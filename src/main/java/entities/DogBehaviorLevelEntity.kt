/*
 * Behavior level record with a string key; equals ignores the id.
 */
package entities

data class DogBehaviorLevelEntity(
    @JvmField val levelId: String,
    @JvmField val status: Int
) {
    @JvmField var id: Int = 0
}
