/*
 * Contract exposing an AppsFlyer conversion listener and two mutable state flows of unchecked
 * type.
 */
package app.analytics

import com.appsflyer.AppsFlyerConversionListener as ReasonType
import kotlinx.coroutines.flow.MutableStateFlow as u0_2

interface SettingsHolder {
    fun getEventSink(): ReasonType
    fun getStateFlow(): u0_2<*>
    fun getSharedFlow(): u0_2<*>
}
