/*
 * Builds a quiz display item from a stored quiz definition. Each text is resolved through string
 * resources, and the saved result is found by the quiz id.
 */
package app.converter

import app.analytics.ResourceProvider
import app.data.dao.QuizDao
import app.resources2.JsonResourceLoader
import com.weldalio.android.models.data.Quiz
import com.weldalio.android.models.domain.AnswerQuizItem
import com.weldalio.android.models.domain.QuestionQuizItem
import com.weldalio.android.models.domain.QuizItem
import com.weldalio.android.models.domain.QuizStatus
import com.weldalio.android.models.domain.ResultQuizItem

class QuizConverter(
    private val quizDao: QuizDao,
    private val resourceManager: ResourceProvider
) : JsonResourceLoader() {

    /**
     * A name with no matching string resource (id 0) resolves to an empty string, not to the name
     * itself.
     */
    fun String.resolveString(): String {
        val id = resourceManager.getIdentifier2(this, "string")
        return if (id != 0) resourceManager.getString(id) else ""
    }

    /**
     * Texts are string resource names; the dog picture is a drawable name. The score and status are
     * the saved result's (status 1 is completed); a quiz not taken yet has no score, not started.
     */
    fun toDomainQuiz(quiz: Quiz): QuizItem {
        // The drawable id, which is 0 when no drawable matches, is stored on the quiz and repeated
        // on every question.
        val dogImage = resourceManager.getIdentifier2(quiz.imageDog, "drawable")
        val saved = quizDao.findQuizByName(quiz.id)
        // imageSmall is passed through as given, while imageBig goes through string resolution.
        return QuizItem(
            quiz.id, quiz.orderOfDay, quiz.name.resolveString(), quiz.imageSmall,
            quiz.imageBig.resolveString(), dogImage, quiz.description.resolveString(), saved?.quizScore ?: 0,
            if (saved?.quizStatus == 1) QuizStatus.COMPLETED else QuizStatus.NOT_STARTED,
            ArrayList(quiz.results.map { ResultQuizItem(it.score, it.title.resolveString(), it.text.resolveString()) }),
            ArrayList(quiz.questions.map { question ->
                QuestionQuizItem(
                    question.id, question.questionText.resolveString(), question.correctAnswerId,
                    ArrayList(question.answers.map {
                        // An answer with no text gets an empty string instead of null.
                        AnswerQuizItem(it.id, it.title.resolveString(), it.text?.resolveString() ?: "")
                    }),
                    dogImage
                )
            })
        )
    }
}
