/*
 * Captures HealthCareList through TypeToken as the type Gson deserializes into.
 */
package com.weldalio.android.data.repositories

import com.weldalio.android.models.data.HealthCareList
import com.google.gson.reflect.TypeToken

class HealthCareRepositoryImplLoadHealthCareType1 : TypeToken<HealthCareList>()
