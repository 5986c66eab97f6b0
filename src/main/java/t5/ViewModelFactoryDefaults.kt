package t5

import androidx.core.util.Consumer

/** The view-model factory's defaults as the R paywall names them. */
object ViewModelFactoryDefaults {
    /** No step runs on a new view model: the screen starts its loading itself. */
    @JvmField
    val DEFAULT: Consumer<Any?>? = null
}
