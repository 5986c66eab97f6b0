/*
 * Derives the enabled flag from the stored batch size. Zero or 688 gives false and any other value
 * gives true. Refresh is called for every value except 688.
 */
package app.repository2

import app.analytics.UserPreferences
import app.repository.BooleanProvider

class ReviewPromptPolicyImpl(private val preferenceManager: UserPreferences): BooleanProvider {
    override fun isEnabled(): Boolean {
        return when (preferenceManager.getBatchSize()) {
            0 -> {
                preferenceManager.refresh()
                false
            }
            688 -> false
            else -> {
                preferenceManager.refresh()
                true
            }
        }
    }
}
