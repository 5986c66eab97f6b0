package di

import f5.AbTestManager
import f5.ConfigDependency

/**
 * The part of a component that hands the paywalls of other versions the remote configuration and
 * the paywall experiment. The application's component (app.di3.AppComponent) implements it.
 */
interface ComponentFactory {
    fun configDependency(): ConfigDependency
    fun abTestManager(): AbTestManager

    // The same lookups under the names other screens give them.
    fun config(): ConfigDependency = configDependency()
    fun getConfig(): ConfigDependency = configDependency()
    fun getAbTestManager(): AbTestManager = abTestManager()
}
