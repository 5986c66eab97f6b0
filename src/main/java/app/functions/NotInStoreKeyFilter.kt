/*
 * A predicate that is true when the store's keys do not include the key.
 */
package app.functions

import app.analytics.UserPreferences
class NotInStoreKeyFilter(
    val store: UserPreferences,
) : (String) -> Boolean {

    override fun invoke(key: String): Boolean {
        return !store.getKeys().contains(key)
    }
}
