package app.clicks

/** The health-care detail screen's view model, under the name that its screen and providers use. */
typealias HealthCareDetailViewModel = HealthCateDetailViewModel
