package com.weldalio.android.models.domain

/**
 * Keys match exactly and are case-sensitive, so "pad" matches but "pads" does not. Any other
 * value, including an empty or differently cased string, gives UNKNOWN instead of throwing.
 */
fun parseRecommendedProductType(value: String): RecommendedProductType {
    return when (value) {
        "bowls" -> RecommendedProductType.BOWLS_TYPE
        "treats" -> RecommendedProductType.TREATS
        "bedding" -> RecommendedProductType.BEDDING_TYPE
        "leashes" -> RecommendedProductType.LEASHES_TYPE
        "pad" -> RecommendedProductType.PADS_TYPE
        "harnesses" -> RecommendedProductType.HARNESSES_TYPE
        "toys" -> RecommendedProductType.TOYS_TYPE
        "collars" -> RecommendedProductType.COLLAR_TYPE
        "car" -> RecommendedProductType.DOG_CAR_ACCESSORIES
        "walk" -> RecommendedProductType.DOG_WALKING_ACCESSORIES
        "home" -> RecommendedProductType.DOG_HOME_ACCESSORIES
        "grooming" -> RecommendedProductType.GROOMING
        "barkbox" -> RecommendedProductType.BARKBOX
        "game_toys" -> RecommendedProductType.GAMES
        "vitamins" -> RecommendedProductType.VITAMINS_SUPPLEMENTS
        else -> RecommendedProductType.UNKNOWN
    }
}

/** The key of a type as parseRecommendedProductType reads it, the name that analytics gives it. */
val RecommendedProductType.typeName: String
    get() = listOf("bowls", "treats", "bedding", "leashes", "pad", "harnesses", "toys", "collars", "car", "walk",
        "home", "grooming", "barkbox", "game_toys", "vitamins").firstOrNull { parseRecommendedProductType(it) == this }
        ?: if (this == RecommendedProductType.ARTICLE_STORE) "set" else name.lowercase()

/**
 * In the order whose ordinals the store list's title (ProductListFragment) and icons (StoreItemAdapter) name:
 * ARTICLE_STORE is the puppy set ("set" in the store's analytics).
 */
enum class RecommendedProductType {
    BEDDING_TYPE, BOWLS_TYPE, PADS_TYPE, TOYS_TYPE, COLLAR_TYPE, HARNESSES_TYPE, LEASHES_TYPE, GROOMING,
    GAMES, TREATS, BARKBOX, VITAMINS_SUPPLEMENTS, DOG_WALKING_ACCESSORIES, DOG_CAR_ACCESSORIES,
    DOG_HOME_ACCESSORIES, ARTICLE_STORE, UNKNOWN
}
