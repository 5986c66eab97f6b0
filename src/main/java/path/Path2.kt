package path

/** The platform's path separator, as okio's [okio.Path] names it. */
object Path2 {
    val separator: String = okio.Path.DIRECTORY_SEPARATOR
}
