/*
 * TypeToken subclass naming Course as the target type for Gson parsing.
 */
package com.weldalio.android.data.repositories

import com.weldalio.android.models.data.Course
import com.google.gson.reflect.TypeToken

class ChallengesRepositoryImplGetChallengesType1 : TypeToken<Course>()
