/*
 * Captures Quiz through TypeToken as the target of Gson deserialization.
 */
package com.weldalio.android.data.repositories

import com.weldalio.android.models.data.Quiz
import com.google.gson.reflect.TypeToken

class QuizRepositoryImplGetQuizItemsLambdaType1 : TypeToken<Quiz>()
