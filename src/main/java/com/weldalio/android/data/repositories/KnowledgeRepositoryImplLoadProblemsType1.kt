/*
 * Captures List<Problem>, so Gson keeps the element type despite erasure.
 */
package com.weldalio.android.data.repositories

import com.weldalio.android.models.data.Problem
import com.google.gson.reflect.TypeToken

class KnowledgeRepositoryImplLoadProblemsType1 : TypeToken<List<Problem>>()
