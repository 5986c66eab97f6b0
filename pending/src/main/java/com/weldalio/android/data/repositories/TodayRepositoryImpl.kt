/*
 * Reads the question cards from one JSON file through the inherited readJson and returns them as a
 * QuestionList.
 */
package com.weldalio.android.data.repositories

import com.weldalio.android.models.data.QuestionList
import com.google.gson.reflect.TypeToken
import domain.TodayRepository
import data.JsonFileRepository

class TodayRepositoryImpl() : JsonFileRepository(), TodayRepository {
    private val fileName = "questionCards.json"

    override fun getQuestionsList(): QuestionList {
        val type = object : TypeToken<QuestionList>() {}.type
        // If readJson yields null, the !! throws a NullPointerException here.
        return readJson<QuestionList>(fileName, type)!!
    }
}
