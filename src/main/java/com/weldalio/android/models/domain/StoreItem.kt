/*
 * A plain value with a title, a RecommendedProductType and an optional ProblemItem that defaults
 * to null.
 */
package com.weldalio.android.models.domain

data class StoreItem(
    val title: String,
    val type: RecommendedProductType,
    val problemItem: ProblemItem? = null
)
