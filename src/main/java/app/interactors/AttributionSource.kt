package app.interactors

/** Where a holiday-offer link came from: an app-open deep link, or the install's conversion data. */
enum class AttributionSource { DEEP_LINK, FEED }
