package t5

import androidx.core.util.Consumer

/** The view-model factory's step as the onboarding deep-link paywall names it. */
object ViewModelInitializer {
    /** None: the screen's loadData loads, after its observers are attached. */
    @JvmField
    val INSTANCE: Consumer<Any?>? = ViewModelFactoryDefaults.DEFAULT
}
