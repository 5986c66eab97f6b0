/*
 * Captures List<Int?>, so Gson parses a JSON array of integers that may include nulls.
 */
package com.weldalio.android.data.repositories

import com.google.gson.reflect.TypeToken

class FeedingScheduleRepositoryImplClearFeedingCalculateParamsType1 : TypeToken<List<Int?>>()
