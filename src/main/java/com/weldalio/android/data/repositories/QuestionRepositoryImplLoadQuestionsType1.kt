/*
 * TypeToken subclass naming QuestionList as the type Gson builds from JSON.
 */
package com.weldalio.android.data.repositories

import com.weldalio.android.models.data.QuestionList
import com.google.gson.reflect.TypeToken

class QuestionRepositoryImplLoadQuestionsType1 : TypeToken<QuestionList>()
