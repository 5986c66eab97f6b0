/*
 * Bundles a lock with a container of CacheKey to CacheValue entries.
 */
package app.common

import tk.b_2
import v.p_2

class CacheHolder {
    val lock = b_2()
    val entries = p_2<CacheKey, CacheValue>(16)
}
