package com.weldalio.android.presentation.view.activity

import android.content.Intent
import app.analytics.AnalyticsTracker
import app.bridge.PreferencesSettingsStore
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A notification tap reaches MainActivity (singleTop: onNewIntent); its extras are read in order: a reminder's day, then a chat comment, then the trainer chat. */
@RunWith(RobolectricTestRunner::class)
class MainActivityExtrasTest {
    private val tracked = mutableListOf<String>()

    private fun open(vararg extras: Pair<String, Any>): PreferencesSettingsStore {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        extras.forEach { (key, value) -> if (value is Int) intent.putExtra(key, value) else intent.putExtra(key, value as String) }
        // BaseMainActivity.onCreate takes its fields from the graph, so they are swapped after it and the tap comes as a new intent.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val prefs = PreferencesSettingsStore(RuntimeEnvironment.getApplication())
        controller.get().apply {
            preferenceManager = prefs
            analyticsGateway = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
                if (method.name.startsWith("track")) tracked += args!![0] as String
                null
            } as AnalyticsTracker
        }
        controller.newIntent(intent)
        return prefs
    }

    @Test
    fun reminderDayWinsOverChatExtras() {
        val prefs = open("day" to 3, "type" to 2, "targetId" to "t9", "commentId" to "c1", "isDogTrainer" to "isDogTrainer")
        assertEquals(listOf("click_24h_localnotification"), tracked)
        assertNull(prefs.chatPushNotificationId)
    }

    @Test
    fun chatCommentWinsOverTrainerChat() {
        val prefs = open("targetId" to "t9", "commentId" to "c1", "isDogTrainer" to "isDogTrainer")
        assertEquals(listOf("click_chat_pushNotification"), tracked)
        assertEquals("c1;t9", prefs.chatPushNotificationId)
    }

    @Test
    fun trainerChatPushIsTrackedLast() {
        open("isDogTrainer" to "isDogTrainer")
        assertEquals(listOf("click_trainerChat_notification"), tracked)
    }
}
