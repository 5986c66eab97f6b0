/*
 * Maps a recommended product type to one StoreRepository fetch call and returns that call's
 * result. Fourteen types have a branch. Any other type becomes an IllegalArgumentException passed
 * to the repository's responseHandler instead of being thrown here.
 */
package app.interactors

import app.repository2.StoreRepository
import com.weldalio.android.models.domain.RecommendedProductType

/**
 * Exposes the store repository publicly; invoking it fetches the store list of one product type.
 */
class ProductRepositoryHolder(
    val productRepository: StoreRepository,
) {
    /** Each type reads its own WeldalioApi list; a type with no list (barkbox, articles) gets an error. */
    suspend operator fun invoke(type: RecommendedProductType) = when (type) {
        // Only this when sets which fetch method each type uses, and the method names do not
        // follow the type names: toys read fetchStoreItems, leashes read fetchStoreCategories.
        RecommendedProductType.TOYS_TYPE -> productRepository.fetchStoreItems()
        RecommendedProductType.LEASHES_TYPE -> productRepository.fetchStoreCategories()
        RecommendedProductType.HARNESSES_TYPE -> productRepository.fetchStoreBanners()
        RecommendedProductType.BOWLS_TYPE -> productRepository.fetchStoreFeatured()
        RecommendedProductType.DOG_HOME_ACCESSORIES -> productRepository.fetchStoreReviews()
        RecommendedProductType.BEDDING_TYPE -> productRepository.fetchStorePromotions()
        RecommendedProductType.COLLAR_TYPE -> productRepository.fetchStoreProducts()
        RecommendedProductType.DOG_CAR_ACCESSORIES -> productRepository.fetchStoreOffers()
        RecommendedProductType.DOG_WALKING_ACCESSORIES -> productRepository.fetchStoreGroups()
        RecommendedProductType.GAMES -> productRepository.fetchStoreSearch()
        RecommendedProductType.VITAMINS_SUPPLEMENTS -> productRepository.fetchStoreHistory()
        RecommendedProductType.GROOMING -> productRepository.fetchStoreFavorites()
        RecommendedProductType.PADS_TYPE -> productRepository.fetchStoreNews()
        // A new enum constant without a branch of its own falls through to the error below.
        RecommendedProductType.TREATS -> productRepository.fetchStoreRecommendations()
        else -> productRepository.responseHandler.handleException(IllegalArgumentException("No store list for $type"))
    }
}
