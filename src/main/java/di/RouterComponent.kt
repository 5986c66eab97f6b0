package di

import app.analytics.ResourceProvider

/** The part of the app's component that hands screens the app's resources. */
interface RouterComponent {
    fun appConfig(): ResourceProvider
}
