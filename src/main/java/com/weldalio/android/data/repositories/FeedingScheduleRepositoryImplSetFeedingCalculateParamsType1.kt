/*
 * Captures List<Int?>, so Gson can write or read integer arrays with nulls.
 */
package com.weldalio.android.data.repositories

import com.google.gson.reflect.TypeToken

class FeedingScheduleRepositoryImplSetFeedingCalculateParamsType1 : TypeToken<List<Int?>>()
