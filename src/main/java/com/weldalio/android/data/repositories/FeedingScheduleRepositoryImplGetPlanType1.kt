/*
 * TypeToken subclass recording FeedingScheduleList as the type Gson should build from JSON.
 */
package com.weldalio.android.data.repositories

import com.weldalio.android.models.data.FeedingScheduleList
import com.google.gson.reflect.TypeToken

class FeedingScheduleRepositoryImplGetPlanType1 : TypeToken<FeedingScheduleList>()
