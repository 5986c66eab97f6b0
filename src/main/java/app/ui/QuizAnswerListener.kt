/*
 * Callback for an answer tap. QuizAnswerButton passes the chosen answer id first and the correct
 * id second.
 */
package app.ui

interface QuizAnswerListener {
    fun onAnswerSelected(quizAnswerButton: String, answerId: String)
}
