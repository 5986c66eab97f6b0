package base

import androidx.core.util.Consumer

/** The view-model factory's defaults as the paywalls of other versions name them. */
object ViewModelDefaults {
    /** No step runs on a new view model: the screen starts its loading itself. */
    @JvmField
    val INITIALIZER: Consumer<Any?>? = null
}
