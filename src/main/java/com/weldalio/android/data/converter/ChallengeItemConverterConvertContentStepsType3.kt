/*
 * Subclassing TypeToken records ContentStepContainer as the runtime type Gson deserializes into.
 */
package com.weldalio.android.data.converter

import com.weldalio.android.models.data.ContentStepContainer
import com.google.gson.reflect.TypeToken

class ChallengeItemConverterConvertContentStepsType3 : TypeToken<ContentStepContainer>()
