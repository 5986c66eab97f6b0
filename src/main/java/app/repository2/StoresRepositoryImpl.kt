/*
 * Returns a fixed list of store categories, each pairing a localized label with a product type.
 * Before building it, getStores loads the FAQ problems JSON for the current language and keeps the
 * first converted problem in selectedProblem; that load runs only while selectedProblem is still
 * null. Any exception along the way, including a missing file or an empty problem list, becomes an
 * error resource from ResourceErrorHandler instead of propagating.
 */
package app.repository2

import app.analytics.ResourceProvider
import app.converter.ProblemItemConverter
import app.repository.ObservableProvider
import app.resource.Resource
import app.resource.ResourceErrorHandler
import app.resources2.JsonResourceLoader
import com.weldalio.android.R
import com.weldalio.android.models.data.Problem
import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.models.domain.RecommendedProductType
import com.weldalio.android.models.domain.StoreItem
import com.google.gson.reflect.TypeToken

class StoresRepositoryImpl(
    private val resourceManager: ResourceProvider,
) : JsonResourceLoader(), ObservableProvider {
    /**
     * Stays null until a load succeeds, so a failed load is retried on the next call.
     */
    private var selectedProblem: ProblemItem? = null
    private val resultWrapper = ResourceErrorHandler(resourceManager)
    /**
     * The leading slash supplies the separator after the language folder.
     */
    private val faqPath = "/puppyFaq/before/puppyFAQ_Before.json"

    /**
     * Rebuilt on each call with labels read fresh from resources; the order here is the order
     * shown.
     */
    private fun buildStoreItems() = arrayListOf(
        StoreItem(resourceManager.getString(R.string.store_toys), RecommendedProductType.GAMES),
        StoreItem(resourceManager.getString(R.string.store_treats), RecommendedProductType.TREATS),
        StoreItem(resourceManager.getString(R.string.store_beds), RecommendedProductType.BEDDING_TYPE),
        StoreItem(
            resourceManager.getString(R.string.store_dog_home_accessories),
            RecommendedProductType.DOG_HOME_ACCESSORIES
        ),
        StoreItem(
            resourceManager.getString(R.string.store_dog_car_accessories),
            RecommendedProductType.DOG_CAR_ACCESSORIES
        ),
        StoreItem(
            resourceManager.getString(R.string.store_dog_walking_accessories),
            RecommendedProductType.DOG_WALKING_ACCESSORIES
        ),
        StoreItem(
            resourceManager.getString(R.string.store_harnesses),
            RecommendedProductType.HARNESSES_TYPE
        ),
        StoreItem(
            resourceManager.getString(R.string.store_leashes),
            RecommendedProductType.LEASHES_TYPE
        ),
        StoreItem(
            resourceManager.getString(R.string.store_collars),
            RecommendedProductType.COLLAR_TYPE
        ),
        StoreItem(
            resourceManager.getString(R.string.store_grooming),
            RecommendedProductType.GROOMING
        ),
        StoreItem(
            resourceManager.getString(R.string.store_vitamins),
            RecommendedProductType.VITAMINS_SUPPLEMENTS
        ),
        StoreItem(
            resourceManager.getString(R.string.store_bowls),
            RecommendedProductType.BOWLS_TYPE
        ),
        StoreItem(
            resourceManager.getString(R.string.store_barkbox),
            RecommendedProductType.BARKBOX
        )
    )

    override fun getStores(): Resource<List<StoreItem>> {
        return try {
            if (selectedProblem == null) {
                // Non-English content lives in a language-suffixed courses folder
                val path = if (resourceManager.getString(R.string.language) != "en") {
                    "courses-${resourceManager.getString(R.string.language)}"
                } else "courses"

                // For language "de" this reads courses-de/puppyFaq/before/puppyFAQ_Before.json;
                // for "en" it reads courses/puppyFaq/before/puppyFAQ_Before.json.
                val problems =
                    loadResource<List<Problem>>(
                        "$path$faqPath",
                        object : TypeToken<List<Problem>>() {}.type
                    )!!

                // An empty problem list throws IndexOutOfBoundsException here, which the catch
                // turns into an error result.
                selectedProblem = ProblemItemConverter(
                    problems,
                    resourceManager
                ).convertAll()[0]
            }

            // Built only after the problem load succeeds, so a load failure yields no store items
            // at all.
            val items = buildStoreItems()
            resultWrapper.success(items)
        } catch (ex: Exception) {
            // Catching Exception also covers the NullPointerException thrown by the non-null
            // assertion on a null load.
            resultWrapper.handleException(ex)
        }

    }
}
