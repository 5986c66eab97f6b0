/*
 * Keeps a list of five feeding counts as JSON in user preferences and loads feeding-schedule plans
 * from bundled JSON files. clearSchedule writes the zero list, updateFeedingTime rewrites one slot
 * of it and loadFeedingSchedule decodes it, so clearing or another write must come before the
 * first update or load. observeSchedulePlan reads a plan file, converts its entries to domain
 * items and wraps them in a Resource through the shared handler.
 */
package app.repository2

import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.converter.FeedingScheduleConverter
import app.repository.FeedingScheduleSource
import app.resource.Resource
import app.resource.ResourceErrorHandler
import app.resources2.JsonResourceLoader
import com.weldalio.android.models.data.FeedingScheduleList
import com.weldalio.android.models.domain.FeedingScheduleItem
import com.weldalio.android.models.domain.FeedingSchedulePlan
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FeedingScheduleRepository(
    private val converter: FeedingScheduleConverter,
    private val resourceManager: ResourceProvider,
    private val preferenceManager: UserPreferences
) : JsonResourceLoader(), FeedingScheduleSource {
    /**
     * Turns a converted result into a success Resource and a caught exception into an error
     * Resource, for observeSchedulePlan.
     */
    private val responseHandler = ResourceErrorHandler(resourceManager)
    private val schedulePath = "courses/adopted/schedule/"

    override fun clearSchedule() {
        // Stores a JSON array of five zeros, which fixes the length that updateFeedingTime indexes
        // into.
        preferenceManager.setFeedingParams(gson.toJson(List(5) { 0 }, object : TypeToken<List<Int>>() {}.type))
    }

    override fun updateFeedingTime(count: Int, index: Int) {
        val type = object : TypeToken<List<Int>>() {}.type
        val stored = preferenceManager.getFeedingParams()
        val items = gson.fromJson<List<Int>>(stored, type).toMutableList()
        // The index must fall inside the stored list, 0 to 4 after clearing, or this throws. For
        // example, stored [0,0,0,0,0] with count 3 and index 1 becomes [0,3,0,0,0].
        items[index] = count
        val updated = gson.toJson(items, type)
        preferenceManager.setFeedingParams(updated)
    }

    override fun loadFeedingSchedule(): List<Int> {
        return gson.fromJson(preferenceManager.getFeedingParams(), object : TypeToken<List<Int>>() {}.type)
    }

    override fun observeSchedulePlan(plan: FeedingSchedulePlan): Resource<List<FeedingScheduleItem>> {
        return try {
            val typeToken = object : TypeToken<FeedingScheduleList>() {}
            val endpoint = typeToken.type
            // The resource path is the schedule folder followed by the plan's file name. A missing file gives an
            // empty list, and any exception is returned as a handled error Resource.
            val path = schedulePath + plan.fileName
            val feedingScheduleList = loadResource(path, endpoint) as FeedingScheduleList?
                ?: FeedingScheduleList(emptyList())

            val data = converter.convert(feedingScheduleList.feedingScheduleList)
            responseHandler.success(data)
        } catch (exc: Exception) {
            responseHandler.handleException(exc)
        }
    }
}
