/*
 * Holds the preferences object that EntryRegistry hands to both of its entries.
 */
package sessiondata

import com.onesignal.a4_2

class DataRepository(val preferences: a4_2)
