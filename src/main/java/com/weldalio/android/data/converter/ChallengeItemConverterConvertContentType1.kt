/*
 * TypeToken subclass that gives Gson Content as its deserialization target.
 */
package com.weldalio.android.data.converter

import com.weldalio.android.models.data.Content
import com.google.gson.reflect.TypeToken

class ChallengeItemConverterConvertContentType1 : TypeToken<Content>()
