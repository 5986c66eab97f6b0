package app.common

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** The full generic type of [T], type arguments kept, for Gson. */
inline fun <reified T> genericType(): Type = object : TypeToken<T>() {}.type
