package base

import androidx.core.util.Consumer

/** The view-model factory's defaults as the special offers of other versions name them. */
object ViewModelFactoryDefaults {
    /** No step runs on a new view model: the screen starts its loading itself. */
    @JvmField
    val defaultOption: Consumer<Any?>? = null
}
