/*
 * Records objects that hit an error and, when the CrashShield feature is on, schedules a debug
 * crash and saves instrument data for the throwable. Nothing happens while enabled is false, which
 * is the default.
 */
package diagnostics

import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.Collections
import java.util.WeakHashMap

object ErrorReporter {
    /**
     * Weak keys mean an object is not kept in memory only because it was reported.
     */
    @JvmField
    val reportedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun report(throwable: Throwable?, obj: Any) {
        if (!enabled) {
            return
        }

        // The object is recorded even when CrashShield is off, so isReported can still find it.
        reportedObjects.add(obj)

        if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
            CrashShieldHandler.scheduleCrashInDebug(throwable)
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield).save()
        }
    }

    @JvmStatic
    fun isReported(obj: Any): Boolean {
        return reportedObjects.contains(obj)
    }
}
