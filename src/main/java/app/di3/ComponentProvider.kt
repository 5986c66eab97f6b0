package app.di3

/**
 * getComponent always returns the one AppComponent, whatever component type the caller casts it to.
 */
interface ComponentProvider {
    fun getComponent(): AppComponent
}
