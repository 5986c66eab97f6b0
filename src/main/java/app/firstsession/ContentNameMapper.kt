package app.firstsession

/**
 * Utility to convert course ID → content name for analytics events.
 * puppyFirstSession / adultFirstSession / puppyFirstSessionSimple / adultFirstSessionSimple
 */
object ContentNameMapper {

    /**
     * Only ids 39 to 42 have names. A null or any other id gives an empty string.
     */
    fun toContentName(id: Int?): String =
        when (id) {
            39 -> "puppyFirstSession"
            40 -> "adultFirstSession"
            41 -> "puppyFirstSessionSimple"
            42 -> "adultFirstSessionSimple"
            else -> ""
        }
}

/** The same name, called on the course id itself. */
fun Int?.toContentName(): String = ContentNameMapper.toContentName(this)
