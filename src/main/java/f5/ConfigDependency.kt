package f5

/** The remote configuration that the paywall screens are handed (the app's); they call nothing on it. */
typealias ConfigDependency = app.config.RemoteConfig
