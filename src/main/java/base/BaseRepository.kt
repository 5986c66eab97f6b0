package base

import app.resources2.JsonResourceLoader
import java.lang.reflect.Type

/**
 * The bundled JSON reader (JsonResourceLoader) under the name the content repositories extend,
 * with the two read calls they use. Both give null when the file is missing.
 */
open class BaseRepository : JsonResourceLoader() {
    fun readJson(fileName: String, type: Type): Any? = loadResource<Any?>(fileName, type)

    fun <T> readJsonFile(fileName: String, type: Type): T? = loadResource(fileName, type)
}
