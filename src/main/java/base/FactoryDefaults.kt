package base

import androidx.core.util.Consumer

/** What the view-model factory takes when a screen has nothing to set on a new view model. */
object FactoryDefaults {
    @JvmField
    val DEFAULT = Consumer<Any> { }
}
