/*
 * Captures List<Problem>, so Gson builds typed Problem elements from arrays.
 */
package com.weldalio.android.data.repositories

import com.weldalio.android.models.data.Problem
import com.google.gson.reflect.TypeToken

class PuppyFAQRepositoryImplLoadPuppyFAQType1 : TypeToken<List<Problem>>()
