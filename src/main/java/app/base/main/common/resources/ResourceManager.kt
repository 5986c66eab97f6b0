package app.base.main.common.resources

/** The resource reader, under the special-offer view model's package. */
typealias ResourceManager = app.analytics.ResourceProvider
