/*
 * TypeToken subclass giving Gson QuizList as its parsing target type.
 */
package com.weldalio.android.data.repositories

import com.weldalio.android.models.data.QuizList
import com.google.gson.reflect.TypeToken

class QuizRepositoryImplGetQuizItemsType1 : TypeToken<QuizList>()
