/*
 * Loads the dog breed list from a bundled JSON file picked by the language string resource, and
 * keeps it in memory after the first successful load. Any exception is turned into an error
 * resource by the handler.
 */
package app.repository2

import app.analytics.ResourceProvider
import app.common.genericType
import app.repository.FlowUserProvider
import app.resource.Resource
import app.resource.ResourceErrorHandler
import app.resources2.JsonResourceLoader
import com.weldalio.android.R
import com.weldalio.android.models.data.DogBreed

class DogBreedsRepositoryImpl(
    private val responseHandler: ResourceErrorHandler,
    private val resourceManager: ResourceProvider
) : JsonResourceLoader(), FlowUserProvider {

    private var dogBreeds: List<DogBreed> = emptyList()

    override fun loadDogBreeds(): Resource<List<DogBreed>> {
        try {
            val language = resourceManager.getString(R.string.language)
            // For example, "de" gives "dogbreeds-de/dogbreeds.json", and "en" gives
            // "dogbreeds/dogbreeds.json".
            var fileName = if (language != "en") "dogbreeds-$language" else "dogbreeds"
            fileName = "$fileName/dogbreeds.json"
            // fall back to the default breeds file when no localized one is bundled
            try {
                // The stream is opened only to check that the file exists, and it is closed right
                // away.
                val stream = DogBreedsRepositoryImpl::class.java.classLoader.getResourceAsStream(fileName)
                if (stream == null) {
                    fileName = "dogbreeds/dogbreeds.json"
                }
                stream?.close()
            } catch (ex: Exception) {
                fileName = "dogbreeds/dogbreeds.json"
            }
            // This check ignores the language, so a later language change does not reload the
            // list.
            if (dogBreeds.isEmpty()) {
                val breeds = loadResource<List<DogBreed>>(fileName, genericType<List<DogBreed>>())
                // A null result leaves the cache empty, so the next call tries the file again.
                if (breeds != null) {
                    dogBreeds = breeds
                }
            }
            return responseHandler.success(dogBreeds)
        } catch (ex: Exception) {
            return responseHandler.handleException(ex)
        }
    }
}
