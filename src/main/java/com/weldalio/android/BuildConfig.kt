package com.weldalio.android

/**
 * The build's constants, which Android's Gradle build would generate. This build has one flavour,
 * the store's.
 */
object BuildConfig {
    const val IS_PLAY_FLAVOR = true
}
