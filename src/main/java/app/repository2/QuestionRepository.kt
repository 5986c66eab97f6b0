/*
 * Reads questionCards.json on every call, keeps the last non-null result in questionList and
 * returns it wrapped in a Resource. Exceptions are turned into an error Resource.
 */
package app.repository2

import app.repository.FlowSource
import app.resource.Resource
import app.resource.ResourceErrorHandler
import app.resources2.JsonResourceLoader
import com.weldalio.android.models.data.QuestionList
import com.google.gson.reflect.TypeToken

class QuestionRepository(
    private val responseHandler: ResourceErrorHandler
) : JsonResourceLoader(),
    FlowSource {
    private val questionsPath = "questionCards.json"
    private var questionList = QuestionList(emptyList())

    override fun observeAll(): Resource<QuestionList> = try {
        if (questionList.questions.isEmpty()) {}
        val questionsTypeToken = object : TypeToken<QuestionList>() {}
        val loadedQuestions = loadResource<QuestionList?>(questionsPath, questionsTypeToken.type) as QuestionList?
        if (loadedQuestions != null) questionList = loadedQuestions
        val data = questionList
        responseHandler.success(data)
    } catch (exc: Exception) {
        responseHandler.handleException(exc)
    }
}
