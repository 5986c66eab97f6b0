package entities

data class QuizEntity(
    val quizId: String,
    val quizScore: Int,
    val quizStatus: Int
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; copies start at 0.
     */
    var cachedHash: Int = 0
}
