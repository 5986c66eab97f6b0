/*
 * Subclassing TypeToken records Content as the type Gson should build.
 */
package com.weldalio.android.data.converter

import com.weldalio.android.models.data.Content
import com.google.gson.reflect.TypeToken

class ChallengeItemConverterConvertContentType3 : TypeToken<Content>()
