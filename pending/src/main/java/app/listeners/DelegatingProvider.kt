/*
 * Forwards create to the InstanceSource later stored in provider, and throws IllegalStateException
 * while provider is still null.
 */
package app.listeners

import app.di.InstanceFactory
import app.di.InstanceSource

class DelegatingProvider : InstanceFactory {
    var provider: Any? = null

    override fun create(): Any {
        return ((provider as InstanceSource?) ?: throw IllegalStateException()).obtain()
    }
}
