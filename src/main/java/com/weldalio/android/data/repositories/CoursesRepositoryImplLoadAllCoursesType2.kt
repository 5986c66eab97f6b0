/*
 * TypeToken subclass giving Gson Course as its deserialization target.
 */
package com.weldalio.android.data.repositories

import com.weldalio.android.models.data.Course
import com.google.gson.reflect.TypeToken

class CoursesRepositoryImplLoadAllCoursesType2 : TypeToken<Course>()
