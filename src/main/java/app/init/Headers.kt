package app.init

/** The header lines of a [NetworkRequest] or [NetworkResponse], by name. */
class Headers(val lines: Map<String, List<String>> = emptyMap()) {
    companion object {
        @JvmField
        val EMPTY = Headers()
    }
}
