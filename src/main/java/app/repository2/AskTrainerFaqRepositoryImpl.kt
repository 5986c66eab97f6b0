/*
 * Reads a list of Problem records from a JSON resource through the inherited loadResource and
 * converts them with ProblemItemConverter. The converted list is kept in cachedArticles, so later
 * calls skip the file. Both the result and any thrown exception are passed through the
 * ResourceErrorHandler.
 */
package app.repository2

import app.analytics.ResourceProvider
import app.converter.ProblemItemConverter
import app.repository.StateFlowProvider
import app.resource.Resource
import app.resource.ResourceErrorHandler
import app.resources2.JsonResourceLoader
import com.google.gson.reflect.TypeToken
import com.weldalio.android.models.data.Problem
import com.weldalio.android.models.domain.ProblemItem

class AskTrainerFaqRepositoryImpl(
    private val responseHandler: ResourceErrorHandler,
    private val resourceManager: ResourceProvider,
): JsonResourceLoader(), StateFlowProvider {
    val fileName = "dog_trainer_faq.json"

    var cachedArticles: List<ProblemItem> = emptyList()

    override fun loadDogTrainerFaqArticle(): Resource<List<ProblemItem>>? {
        return try {
            // If conversion yields an empty list, nothing is cached and the file is read again on
            // the next call.
            if (cachedArticles.isEmpty()) {
                // A null result from loadResource makes the !! throw, and that exception reaches
                // handleException below.
                val responses: List<Problem> = super.loadResource(
                    fileName,
                    object : TypeToken<List<Problem>>() {}.type
                )!!
                cachedArticles = ProblemItemConverter(responses, resourceManager).convertAll()
            }
            responseHandler.success(cachedArticles)
        } catch (ex: Exception) {
            responseHandler.handleException(ex)
        }
    }
}
