/*
 * Captures type Any, so Gson reads JSON into maps, lists and primitives.
 */
package com.weldalio.android.core.repository

import com.google.gson.reflect.TypeToken

class LoadFromFileHelperGenericType : TypeToken<Any>()
