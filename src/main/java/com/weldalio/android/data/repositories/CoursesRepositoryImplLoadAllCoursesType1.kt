/*
 * Captures CourseList through TypeToken as the type Gson deserializes into.
 */
package com.weldalio.android.data.repositories

import com.weldalio.android.models.data.CourseList
import com.google.gson.reflect.TypeToken

class CoursesRepositoryImplLoadAllCoursesType1 : TypeToken<CourseList>()
