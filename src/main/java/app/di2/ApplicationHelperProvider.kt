/*
 * Creates a new AlarmReminderScheduler on every get(), built from the application in the
 * component's holder.
 */
package app.di2

import app.bridge.AlarmReminderScheduler
import dagger.internal.Factory as DependencyFactory

class ApplicationHelperProvider(private val component: ContextProvider) : DependencyFactory<AlarmReminderScheduler> {
    override fun get(): AlarmReminderScheduler {
        return AlarmReminderScheduler(this.component.holder.application)
    }
}
