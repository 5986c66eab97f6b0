package app.transform

abstract class Transformation {

    /** Transform and return the result. */
    abstract fun transform(): Any?

    /** A key to uniquely identify this [Transformation]. Include any properties in the key that affect the output. */
    abstract val cacheKey: String

    /**
     * Equality and hash use only cacheKey, so instances with equal keys match, even across
     * subclasses.
     */
    final override fun equals(other: Any?) = this === other ||
            (other is Transformation && cacheKey == other.cacheKey)

    final override fun hashCode() = cacheKey.hashCode()

    final override fun toString() = "Transformation(cacheKey=$cacheKey)"
}
