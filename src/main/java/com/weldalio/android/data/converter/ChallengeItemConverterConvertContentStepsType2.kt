/*
 * Captures ContentStepContainer through TypeToken so Gson can build that object from JSON.
 */
package com.weldalio.android.data.converter

import com.weldalio.android.models.data.ContentStepContainer
import com.google.gson.reflect.TypeToken

class ChallengeItemConverterConvertContentStepsType2 : TypeToken<ContentStepContainer>()
