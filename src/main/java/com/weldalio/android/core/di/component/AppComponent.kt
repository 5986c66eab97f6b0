package com.weldalio.android.core.di.component

import app.analytics.ResourceProvider

/** The part of the application's component that onboarding D's screens look up; app.di3.AppComponent implements it. */
interface AppComponent {
    fun resourceManager(): ResourceProvider
}
