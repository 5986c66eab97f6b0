/*
 * Captures Content through TypeToken as the type Gson builds from JSON.
 */
package com.weldalio.android.data.converter

import com.weldalio.android.models.data.Content
import com.google.gson.reflect.TypeToken

class WorkoutConverterConvertContentType1 : TypeToken<Content>()
