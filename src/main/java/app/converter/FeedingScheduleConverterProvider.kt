package app.converter

import dagger.internal.Factory

/**
 * Hands out the one FeedingScheduleConverter; Holder is the shared provider that AppComponent
 * wraps.
 */
class FeedingScheduleConverterProvider private constructor() : Factory<FeedingScheduleConverter> {
    override fun get(): FeedingScheduleConverter = FeedingScheduleConverter

    companion object {
        @JvmField val Holder = FeedingScheduleConverterProvider()
    }
}
