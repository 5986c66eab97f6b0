/*
 * Copies an identity's fields and rewrites its user properties by applying set, clear-all and
 * unset actions to a copy.
 */
package analytics

class UserPropertiesEditor(identity: Identity, storage: IdentityStorage) {
    val userId = identity.userId

    val deviceId = identity.deviceId

    var userProperties = identity.userProperties

    /**
     * Actions apply in the map's insertion order, so a $clearAll after a $set wipes those values
     * while one before keeps them; unrecognised keys are ignored and the same editor is returned
     * for chaining.
     */
    fun applyUpdates(actions: LinkedHashMap<String, Map<String, Any>>): UserPropertiesEditor {
        val properties = userProperties.toMutableMap()

        // Process the actions we have received.
        actions.forEach { (key, value) ->
            when (key) {
                "\$set" -> {
                    properties.putAll(value)
                }
                "\$clearAll" -> {
                    properties.clear()
                }
                "\$unset" -> {
                    // Only the keys of the $unset map matter; its values are ignored.
                    value.forEach {
                        properties.remove(it.key)
                    }
                }
            }
        }

        userProperties = properties

        return this
    }
}
