/*
 * TypeToken subclass fixing ContentStepContainer as the target type for Gson parsing.
 */
package com.weldalio.android.data.converter

import com.weldalio.android.models.data.ContentStepContainer
import com.google.gson.reflect.TypeToken

class ChallengeItemConverterConvertContentStepsType1 : TypeToken<ContentStepContainer>()
