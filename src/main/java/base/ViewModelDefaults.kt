package base

import androidx.core.util.Consumer

/** The view-model factory's defaults as the paywalls of other versions name them. */
object ViewModelDefaults {
    /** No step runs on a new view model: the screen starts its loading itself. */
    @JvmField
    val INITIALIZER: Consumer<Any?>? = null
}

/** The same default as the S paywall and the O onboarding paywall of other versions name it. */
val ViewModelConfig get() = ViewModelDefaults.INITIALIZER
val NoViewModelParams get() = ViewModelDefaults.INITIALIZER
