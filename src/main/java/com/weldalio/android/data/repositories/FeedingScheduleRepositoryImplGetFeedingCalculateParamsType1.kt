/*
 * Captures List<Int?>, letting Gson read integer arrays that may hold nulls.
 */
package com.weldalio.android.data.repositories

import com.google.gson.reflect.TypeToken

class FeedingScheduleRepositoryImplGetFeedingCalculateParamsType1 : TypeToken<List<Int?>>()
