/*
 * TypeToken subclass naming Content as the target of Gson parsing.
 */
package com.weldalio.android.data.converter

import com.weldalio.android.models.data.Content
import com.google.gson.reflect.TypeToken

class HealthCareItemConverterConvertContentType1 : TypeToken<Content>()
