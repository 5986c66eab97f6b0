package app.base.main.common.livedata

/** The one-shot live data, under the special-offer view model's package. */
typealias SingleLiveEvent<T> = app.base.SingleLiveEvent<T>
