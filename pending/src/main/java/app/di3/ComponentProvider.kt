package app.di3

/**
 * T does not appear in any signature. getComponent always returns an AppComponent, whatever T is.
 */
interface ComponentProvider <T> {
    fun getComponent(): AppComponent
}
