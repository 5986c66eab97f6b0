/*
 * Room database base subclass that exposes ten DAO accessors as abstract methods and holds one
 * shared instance in its companion object.
 */
package com.weldalio.android.data.database

import app.data.dao.CourseDao
import app.data.dao.ChallengeItemDao
import app.data.dao.DogBehaviorItemDao
import app.data.dao.DogBehaviorLevelDao
import app.data.dao.FirstSessionLessonDao
import app.data.dao.FirstSessionLessonDao2
import app.data.dao.ItemDao
import app.data.dao.LessonDao
import app.data.dao.QuizDao
import app.data.dao.StreakDao
import com.weldalio.android.core.database.BaseDatabase

abstract class WeldaLioDatabase : BaseDatabase() {
	abstract fun challengeItemDao(): ChallengeItemDao
	abstract fun itemDao(): ItemDao
	abstract fun courseDao(): CourseDao
	abstract fun dogBehaviorItemDao(): DogBehaviorItemDao
	abstract fun dogBehaviorLevelDao(): DogBehaviorLevelDao
	abstract fun firstSessionLessonDao2(): FirstSessionLessonDao2
	abstract fun lessonDao(): LessonDao
	abstract fun firstSessionLessonDao(): FirstSessionLessonDao
	abstract fun streakDao(): StreakDao
	abstract fun quizDao(): QuizDao

	companion object {
		/**
		 * Mutable holder that stays null until a caller assigns a built database, so every read
		 * must handle null.
		 */
		var instance: WeldaLioDatabase? = null
	}
}
