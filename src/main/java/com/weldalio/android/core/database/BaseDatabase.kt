/*
 * Abstract Room database base class, kept through shrinking by @Keep.
 */
package com.weldalio.android.core.database

import androidx.annotation.Keep
import androidx.room.RoomDatabase

@Keep
abstract class BaseDatabase : RoomDatabase()
