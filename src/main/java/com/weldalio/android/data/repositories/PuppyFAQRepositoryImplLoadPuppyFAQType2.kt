/*
 * Captures List<Problem> for Gson, preserving the element type at runtime.
 */
package com.weldalio.android.data.repositories

import com.weldalio.android.models.data.Problem
import com.google.gson.reflect.TypeToken

class PuppyFAQRepositoryImplLoadPuppyFAQType2 : TypeToken<List<Problem>>()
