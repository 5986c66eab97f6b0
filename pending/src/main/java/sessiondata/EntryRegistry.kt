/*
 * Registers two entries, sharing one DataRepository, under EntryKeys.APP_OPEN and APP_CLOSE in
 * init, then returns them by action; the !! lookups rely on both keys staying in the map.
 */
package sessiondata

import com.onesignal.a4_2
import com.onesignal.i4_2
import com.onesignal.v2_2
import com.onesignal.w4_2
import entrykeys.EntryKeys
import java.util.concurrent.ConcurrentHashMap

class EntryRegistry(
    preferences: a4_2,
    logger: v2_2,
    timeProvider: i4_2
) {
    val entries: ConcurrentHashMap<String, GeneralEntry> = ConcurrentHashMap()
    val dataRepository = DataRepository(preferences)

    init {
        entries[EntryKeys.APP_OPEN] = AppOpenEntry(dataRepository, logger, timeProvider)
        entries[EntryKeys.APP_CLOSE] = AppCloseEntry(dataRepository, logger, timeProvider)
    }

    fun getGeneralEntry(): GeneralEntry {
        return entries[EntryKeys.APP_OPEN]!!
    }

    fun getAppOpenEntry(): GeneralEntry {
        return entries[EntryKeys.APP_CLOSE]!!
    }

    /**
     * APP_CLOSE yields an empty list; APP_OPEN yields the APP_CLOSE-keyed entry followed by the
     * APP_OPEN-keyed one; any other action yields only the APP_OPEN-keyed entry.
     */
    fun entriesFor(entryAction: w4_2.h_2): ArrayList<GeneralEntry> {
        val entriesForNotificationType = arrayListOf<GeneralEntry>()

        if (entryAction == w4_2.h_2.APP_CLOSE) return entriesForNotificationType

        val appOpenEntry: GeneralEntry? =
            when (entryAction) {
                w4_2.h_2.APP_OPEN -> getAppOpenEntry()
                else -> null
            }

        appOpenEntry?.let { entriesForNotificationType.add(it) }

        entriesForNotificationType.add(getGeneralEntry())
        return entriesForNotificationType
    }
}
