/*
 * Opens a file from the classpath through the class loader and deserializes it with Gson into the
 * requested reflective type, returning null when the stream cannot be obtained.
 */
package app.resources2

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type

open class JsonResourceLoader {
    val gson: Gson = Gson()

    /**
     * The cast is unchecked, so the caller must pass a Type that really matches T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> loadResource(
        actualFileName: String,
        typeOfT: Type
    ): T? {
        // An exception while opening is logged with the file name and yields null; a resource that
        // is not found gives a null stream instead, which is handled on the next line.
        val fileStream: InputStream? = try {
            javaClass.classLoader?.getResourceAsStream(actualFileName)
        } catch (exception: Exception) {
            Log.e("parseError", actualFileName)
            return null
        }
        fileStream ?: return null

        // use closes the reader, and with it the stream, after parsing; Gson parse errors are not
        // caught here and reach the caller.
        return JsonReader(InputStreamReader(fileStream))
            .use { gson.fromJson(it, TypeToken.get(typeOfT) as TypeToken<T>) }
    }
}
