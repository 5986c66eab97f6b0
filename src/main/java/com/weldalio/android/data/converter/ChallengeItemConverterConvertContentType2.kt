/*
 * Captures Content through TypeToken for Gson to parse JSON into it.
 */
package com.weldalio.android.data.converter

import com.weldalio.android.models.data.Content
import com.google.gson.reflect.TypeToken

class ChallengeItemConverterConvertContentType2 : TypeToken<Content>()
