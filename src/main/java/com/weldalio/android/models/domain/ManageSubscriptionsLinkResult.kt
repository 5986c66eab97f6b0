/*
 * Closed set of outcomes for exhaustive when checks: a non-null url, an error with an optional
 * message, or two singleton cases with no data.
 */
package com.weldalio.android.models.domain

sealed class ManageSubscriptionsLinkResult {

    data class Success(
        val url: String
    ) : ManageSubscriptionsLinkResult()

    data class Error(
        val message: String?
    ) : ManageSubscriptionsLinkResult()

    object Forbidden : ManageSubscriptionsLinkResult()

    object TooManyRequests : ManageSubscriptionsLinkResult()
}
