package app.analytics

import java.io.InputStream

/**
 * Lookups take an Int id, except getRawPath and getIdentifier2, which take names.
 */
interface ResourceProvider {
    fun getString(id: Int): String
    fun getStringArray2(id: Int): Array<String>
    fun getIdentifier2(name: String, defType: String?): Int
    fun getSize(): Long
    fun getRawPath(id: String): String
    fun openStream(input: Int): InputStream

    // The names under which callers ask for the same lookups.
    fun getIdentifier(name: String, defType: String?): Int = getIdentifier2(name, defType)
    fun getStringArray(id: Int): Array<String> = getStringArray2(id)
    fun getArray(id: Int): Array<String> = getStringArray2(id)
    fun getRegion(defaultCode: String): String = getRawPath(defaultCode)
    // ExperimentsRepositoryImpl stamps the quiz start ("init_quiz_time") with this clock.
    fun getTrialDuration(): Long = getSize()
}
