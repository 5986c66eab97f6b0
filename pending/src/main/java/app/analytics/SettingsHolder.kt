package app.analytics

import app.bridge.ReasonType
import vp.u0_2

interface SettingsHolder {
    fun getEventSink(): ReasonType
    /**
     * Both flow getters return star-projected types, so callers must cast before reading values.
     */
    fun getStateFlow(): u0_2<*>
    fun getSharedFlow(): u0_2<*>
}
