/*
 * Loads store content from a remote service and wraps each outcome in a result from the shared
 * error handler. Every public method takes the same path: take the service and the current region
 * from the API mapper, call one service endpoint, normalise the reply with StoreContentConverter,
 * then pass it to responseHandler.success. Any exception along that path goes to
 * responseHandler.handleException instead of propagating. The methods share no mutable state, so
 * they can be called in any order.
 */
package app.repository2

import app.converter.StoreContentConverter
import app.mapper2.WeldaLioApiMapperImpl as ApiMapperImpl
import app.resource.ResourceErrorHandler
import app.resources2.JsonResourceLoader

/**
 * Both collaborators are public vals supplied by the caller; the repository never replaces them,
 * so every fetch uses the same mapper and handler instances.
 */
class StoreRepository(
    val apiMapper: ApiMapperImpl,
    val responseHandler: ResourceErrorHandler
) : JsonResourceLoader() {
    
    /**
     * Calls fetchToys; the return type is inferred from the try expression, so it is the common
     * supertype of what success and handleException return. Every method below follows this shape
     * and differs only in the service call.
     */
    suspend fun fetchStoreItems() = try {
        val service = apiMapper.service
        // The region is read again on every call rather than cached, so a region change in the
        // mapper applies to the next fetch.
        val region = apiMapper.getRegion()
        val content = service.fetchToys(region)
        // The conversion sits inside the try, so a converter failure is reported through
        // handleException just like a network failure.
        val convertedData = StoreContentConverter.convertStoreContent(content)
        responseHandler.success(convertedData)
    } catch (exception: Exception) {
        // Only Exception subclasses are caught, so Errors still propagate to the caller.
        responseHandler.handleException(exception)
    }

    /**
     * Calls fetchLeashes and returns its converted content.
     */
    suspend fun fetchStoreCategories() = try {
        val service = apiMapper.service
        val region = apiMapper.getRegion()
        val content = service.fetchLeashes(region)
        val convertedData = StoreContentConverter.convertStoreContent(content)
        responseHandler.success(convertedData)
    } catch (exception: Exception) {
        responseHandler.handleException(exception)
    }

    /**
     * Calls fetchHarnesses and returns its converted content.
     */
    suspend fun fetchStoreBanners() = try {
        val service = apiMapper.service
        val region = apiMapper.getRegion()
        val content = service.fetchHarnesses(region)
        val convertedData = StoreContentConverter.convertStoreContent(content)
        responseHandler.success(convertedData)
    } catch (exception: Exception) {
        responseHandler.handleException(exception)
    }

    /**
     * Calls fetchBowls and returns its converted content.
     */
    suspend fun fetchStoreFeatured() = try {
        val service = apiMapper.service
        val region = apiMapper.getRegion()
        val content = service.fetchBowls(region)
        val convertedData = StoreContentConverter.convertStoreContent(content)
        responseHandler.success(convertedData)
    } catch (exception: Exception) {
        responseHandler.handleException(exception)
    }

    /**
     * Calls fetchHomeAccessories and returns its converted content.
     */
    suspend fun fetchStoreReviews() = try {
        val service = apiMapper.service
        val region = apiMapper.getRegion()
        val content = service.fetchHomeAccessories(region)
        val convertedData = StoreContentConverter.convertStoreContent(content)
        responseHandler.success(convertedData)
    } catch (exception: Exception) {
        responseHandler.handleException(exception)
    }

    /**
     * Calls fetchBedding and returns its converted content.
     */
    suspend fun fetchStorePromotions() = try {
        val service = apiMapper.service
        val region = apiMapper.getRegion()
        val content = service.fetchBedding(region)
        val convertedData = StoreContentConverter.convertStoreContent(content)
        responseHandler.success(convertedData)
    } catch (exception: Exception) {
        responseHandler.handleException(exception)
    }

    /**
     * Calls fetchCollars and returns its converted content.
     */
    suspend fun fetchStoreProducts() = try {
        val service = apiMapper.service
        val region = apiMapper.getRegion()
        val content = service.fetchCollars(region)
        val convertedData = StoreContentConverter.convertStoreContent(content)
        responseHandler.success(convertedData)
    } catch (exception: Exception) {
        responseHandler.handleException(exception)
    }

    /**
     * Calls fetchCarAccessories and returns its converted content.
     */
    suspend fun fetchStoreOffers() = try {
        val service = apiMapper.service
        val region = apiMapper.getRegion()
        val content = service.fetchCarAccessories(region)
        val convertedData = StoreContentConverter.convertStoreContent(content)
        responseHandler.success(convertedData)
    } catch (exception: Exception) {
        responseHandler.handleException(exception)
    }

    /**
     * Calls fetchWalkingAccessories and returns its converted content.
     */
    suspend fun fetchStoreGroups() = try {
        val service = apiMapper.service
        val region = apiMapper.getRegion()
        val content = service.fetchWalkingAccessories(region)
        val convertedData = StoreContentConverter.convertStoreContent(content)
        responseHandler.success(convertedData)
    } catch (exception: Exception) {
        responseHandler.handleException(exception)
    }

    /**
     * Calls fetchGameToys and takes no query argument, so every call sends only the region.
     */
    suspend fun fetchStoreSearch() = try {
        val service = apiMapper.service
        val region = apiMapper.getRegion()
        val content = service.fetchGameToys(region)
        val convertedData = StoreContentConverter.convertStoreContent(content)
        responseHandler.success(convertedData)
    } catch (exception: Exception) {
        responseHandler.handleException(exception)
    }

    /**
     * Calls fetchVitamins and returns its converted content.
     */
    suspend fun fetchStoreHistory() = try {
        val service = apiMapper.service
        val region = apiMapper.getRegion()
        val content = service.fetchVitamins(region)
        val convertedData = StoreContentConverter.convertStoreContent(content)
        responseHandler.success(convertedData)
    } catch (exception: Exception) {
        responseHandler.handleException(exception)
    }

    /**
     * Calls fetchGrooming and returns its converted content.
     */
    suspend fun fetchStoreFavorites() = try {
        val service = apiMapper.service
        val region = apiMapper.getRegion()
        val content = service.fetchGrooming(region)
        val convertedData = StoreContentConverter.convertStoreContent(content)
        responseHandler.success(convertedData)
    } catch (exception: Exception) {
        responseHandler.handleException(exception)
    }

    /**
     * Calls fetchPads and returns its converted content.
     */
    suspend fun fetchStoreNews() = try {
        val service = apiMapper.service
        val region = apiMapper.getRegion()
        val content = service.fetchPads(region)
        val convertedData = StoreContentConverter.convertStoreContent(content)
        responseHandler.success(convertedData)
    } catch (exception: Exception) {
        responseHandler.handleException(exception)
    }

    /**
     * Calls fetchTreats; as in every other method, a failed call yields handleException's result
     * rather than a thrown exception.
     */
    suspend fun fetchStoreRecommendations() = try {
        val service = apiMapper.service
        val region = apiMapper.getRegion()
        val content = service.fetchTreats(region)
        val convertedData = StoreContentConverter.convertStoreContent(content)
        responseHandler.success(convertedData)
    } catch (exception: Exception) {
        responseHandler.handleException(exception)
    }
}
