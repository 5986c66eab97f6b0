/*
 * Loads the "before" and "first week" FAQ lists from a language-specific asset folder, converts
 * each with ProblemItemConverter and caches both in faqContainer. observeFlag reuses the cache
 * unless its before list is empty or the flag is true. It wraps the container in a success or
 * error Resource.
 */
package app.repository2

import app.analytics.ResourceProvider
import app.converter.ProblemItemConverter
import app.repository.FlagFlowSource
import app.resource.Resource
import app.resource.ResourceErrorHandler
import app.resources2.JsonResourceLoader
import com.weldalio.android.R
import com.weldalio.android.models.data.Problem
import com.weldalio.android.models.domain.PuppyFaqContainer
import com.google.gson.reflect.TypeToken

class PuppyFaqRepository(
    private val resourceManager: ResourceProvider
) : JsonResourceLoader(),
    FlagFlowSource {
    private val faqBeforePath = "/puppyFaq/before/puppyFAQ_Before.json"
    private val faqFirstWeekPath = "/puppyFaq/firstWeek/puppyFAQ_FirstWeek.json"
    /**
     * Starts empty, so the first call always loads.
     */
    private var faqContainer = PuppyFaqContainer(listOf(), listOf())
    private val responseHandler = ResourceErrorHandler(resourceManager)

    override fun observeFlag(value: Boolean): Resource<PuppyFaqContainer> = try {
        // If the before file converts to an empty list, the cache never counts as filled, and
        // every call reloads.
        if (faqContainer.before.isEmpty() || value) {
            // Non-English languages read from a "courses-<language>" folder
            var coursesFolder = "courses"
            if (resourceManager.getString(R.string.language) != "en") {
                // For example, language "de" gives
                // "courses-de/puppyFaq/before/puppyFAQ_Before.json".
                coursesFolder = "courses-${resourceManager.getString(R.string.language)}"
            }

            val beforeFaqTypeToken = object : TypeToken<List<Problem>>() {}.type
            val beforeFaqPath = coursesFolder + faqBeforePath
            val beforeFaqList = loadResource(beforeFaqPath, beforeFaqTypeToken) as List<Problem>?
            val firstWeekTypeToken = object : TypeToken<List<Problem>>() {}.type
            val firstWeekFaqPath = coursesFolder + faqFirstWeekPath
            val firstWeekFaqList = loadResource(firstWeekFaqPath, firstWeekTypeToken) as List<Problem>?

            val convertedBeforeList = ProblemItemConverter(beforeFaqList!!, resourceManager).convertAll()
            val convertedFirstWeekList = ProblemItemConverter(firstWeekFaqList!!, resourceManager).convertAll()
            faqContainer = PuppyFaqContainer(before = convertedBeforeList, firstWeek = convertedFirstWeekList)
        }

        val data = faqContainer
        responseHandler.success(data)
    } catch (exc: Exception) {
        responseHandler.handleException(exc)
    }
}
