/*
 * Saves finished quiz scores through QuizDao and builds domain quiz items from bundled JSON files
 * using QuizConverter, which shares the same DAO. The quiz index and quiz files sit under the
 * fixed courses folder, whatever the language.
 */
package app.repository2

import app.data.dao.QuizDao
import app.analytics.ResourceProvider
import app.common.genericType
import app.converter.QuizConverter
import entities.QuizEntity
import app.resources2.JsonResourceLoader
import app.repository.RemoteSyncService
import com.weldalio.android.models.data.Quiz
import com.weldalio.android.models.data.QuizList
import com.weldalio.android.models.domain.QuizItem

class QuizRepositoryImpl(
    private val quizDao: QuizDao,
    resourceManager: ResourceProvider
) : JsonResourceLoader(), RemoteSyncService {

    private val quizMapper = QuizConverter(quizDao, resourceManager)

    override suspend fun syncRemote(quizId: String, quizScore: Int) {
        quizDao.insertQuiz(
            QuizEntity(
                quizId = quizId,
                quizScore = quizScore,
                // 1 marks the quiz as completed
                1,
            )
        )
    }

    /**
     * Nothing is cached, so each call reads the index and every listed quiz file again.
     */
    override fun getQuizItems(): List<QuizItem> {
        val quizIds = loadResource<QuizList>("courses/quizes/quizes.json", genericType<QuizList>())
        quizIds ?: return emptyList()
        // Each id names its own file, so id "q1" reads "courses/quizes/q1.json"; quizzes whose
        // file loads as null are dropped.
        return quizIds.quizes.mapNotNull { id ->
            loadResource<Quiz>("$PATH_QUIZES$id$EXTENSION", genericType<Quiz>())
                ?.let { quizMapper.toDomainQuiz(it)}

        }
    }

    companion object {
        internal const val PATH_QUIZES = "courses/quizes/"
        internal const val EXTENSION = ".json"
    }
}
