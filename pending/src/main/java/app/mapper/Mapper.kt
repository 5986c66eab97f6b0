package app.mapper

import coil.viewtarget.k_2

/**
 * A component that maps data of type [T] to a new type [V].
 */
fun interface Mapper<T : Any, V : Any> {

    /**
     * Convert [data] into a new representation.
     *
     * @param data The data to convert.
     * @param context Holds the Android context used for the conversion.
     * @return The new data representation. Return null to skip converting [data].
     */
    fun map(data: T, context: k_2): V?
}
