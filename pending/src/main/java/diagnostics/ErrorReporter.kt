package diagnostics

import app.player.CrashShieldEnabled
import sf.CrashLogger
import sf.CrashReporting
import java.util.Collections
import java.util.WeakHashMap

object ErrorReporter {
    /**
     * Weak keys let reported objects be garbage-collected, so the set only holds them while
     * something else references them.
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

        // Objects are recorded even when CrashShield is off, so isReported still answers without
        // anything being sent.
        reportedObjects.add(obj)

        if (CrashShieldEnabled.isEnabled()) {
            CrashLogger.log(throwable)
            CrashReporting.CrashEventBuilder.create(throwable, CrashReporting.CrashType.CrashShield).send()
        }
    }

    @JvmStatic
    fun isReported(obj: Any): Boolean {
        return reportedObjects.contains(obj)
    }
}
