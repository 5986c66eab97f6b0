/*
 * Looks up a schedule set by integer key, then a list by name.
 */
package rendatia.schedule

internal object RendatiaPlanIndex {
    // 0: RendatiaSchedulesAlt, 100: RendatiaSchedules
    val plansByAge: Map<Int, Map<String, List<Int>>> = mapOf(
        0 to RendatiaSchedulesAlt.byName,
        100 to RendatiaSchedules.byName
    )
}
