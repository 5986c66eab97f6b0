/*
 * Quiz score and status record; equals ignores the body-declared id.
 */
package entities

data class QuizEntity(
    @JvmField val quizId: String,
    @JvmField val quizScore: Int,
    @JvmField val quizStatus: Int
) {
    @JvmField var id: Int = 0
}
