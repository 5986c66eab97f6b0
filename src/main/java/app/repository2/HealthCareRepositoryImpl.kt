/*
 * Loads the health-care list once from a language-specific JSON asset, maps it into HealthCareItem
 * values with HealthCareMapper and keeps them in memory. Any exception thrown while loading or
 * mapping is passed to ResourceErrorHandler instead of escaping.
 */
package app.repository2

import com.weldalio.android.R
import com.weldalio.android.models.data.HealthCareList
import com.weldalio.android.models.domain.HealthCareItem
import app.analytics.ResourceProvider
import app.common.genericType
import app.resource.Resource
import app.resource.ResourceErrorHandler
import app.resources2.JsonResourceLoader
import app.repository.FlowDataSource
import app.converter.HealthCareMapper

class HealthCareRepositoryImpl(
    private val resourceManager: ResourceProvider
) : JsonResourceLoader(), FlowDataSource {

    private val healthCarePath = "/healthCare/healthCare.json"
    private var healthCare: List<HealthCareItem> = emptyList()
    private val responseHandler = ResourceErrorHandler(resourceManager)

    override fun loadHealthCare(): Resource<List<HealthCareItem>> {
        return try {
            // There is no forced reload here. Only an empty cache makes the file load again, and
            // an empty mapping result counts as empty.
            if (healthCare.isEmpty()) {
                val courseDir = if (resourceManager.getString(R.string.language) != "en") {
                    "courses-${resourceManager.getString(R.string.language)}"
                } else {
                    "courses"
                }
                val healthCareList = loadResource<HealthCareList?>(
                    "$courseDir$healthCarePath",
                    genericType<HealthCareList>()
                )
                // A null load result makes !! throw a NullPointerException, which the catch below
                // hands to handleException, leaving the cache empty.
                healthCare = HealthCareMapper(healthCareList!!, resourceManager).buildHealthCareItems()
            }

            responseHandler.success(healthCare)
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }
}
