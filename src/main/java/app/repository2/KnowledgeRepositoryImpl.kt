/*
 * Loads the problem list from a language-specific JSON asset, converts it with
 * ProblemItemConverter and caches the result. Both success and any thrown exception are wrapped
 * through the injected ResourceErrorHandler.
 */
package app.repository2

import com.weldalio.android.R
import com.weldalio.android.models.data.Problem
import com.weldalio.android.models.domain.ProblemItem
import app.analytics.ResourceProvider
import app.common.genericType
import app.converter.ProblemItemConverter
import app.repository.FilteredFlowSource
import app.resource.Resource
import app.resource.ResourceErrorHandler
import app.resources2.JsonResourceLoader

class KnowledgeRepositoryImpl(
    private val responseHandler: ResourceErrorHandler,
    private val resourceManager: ResourceProvider
): JsonResourceLoader(), FilteredFlowSource {

    private val problemsPath = "/problems.json"
    private var problems: List<ProblemItem> = emptyList()

    override fun loadProblems(initialize: Boolean): Resource<List<ProblemItem>> {
        return try {
            // initialize forces a reload even when problems are already cached; for language "en"
            // the path is "courses/problems.json".
            if (problems.isEmpty() || initialize) {
                val courseDir = if (resourceManager.getString(R.string.language) != "en") {
                    "courses-${resourceManager.getString(R.string.language)}"
                } else {
                    "courses"
                }

                // If the loader returns null, !! throws inside the try, so the caller gets
                // handleException's result and the earlier problems list stays cached.
                loadResource<List<Problem>?>(
                    "$courseDir$problemsPath",
                    genericType<List<Problem>>()
                )!!.let { data ->
                    problems = ProblemItemConverter(data, resourceManager).convertAll()
                }
            }

            responseHandler.success(problems)
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }
}
