/*
 * Handles the main screen's entry points. On creation and on every new intent it first tracks
 * which notification opened the app. It then asks DynamicLinks for a link in the current intent
 * and routes a success to DynamicLinkHandler on the main thread. Each such listener is also held
 * weakly by a TaskOnStopCallback, found or created on this activity's callback fragment. onCreate
 * also requests notification permission on Android 13 and later, and each onResume asks the
 * support SDK for all requests through SubscriptionCheckCallback.
 */
package com.weldalio.android.presentation.view.activity

import apiclient.ActivityWrapper
import apiclient.CallbackFragments
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import bi.ListenerExecutors
import bi.SuccessListenerEntry
import bi.TaskOnStopCallback
import com.weldalio.android.models.domain.NotificationType
import androidx.core.content.ContextCompat as ContextPermissions
import galteren.ActivityCallbackAdapter
import galteren.BaseMainActivity
import galteren.InvitationLinkHandler as DynamicLinkHandler
import galteren.SubscriptionCheckCallback
import java.lang.ref.WeakReference
import rl.DynamicLinks
import zendesk.support.Support

class MainActivity : BaseMainActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntentExtras()
        val dynamicLinkTask = DynamicLinks.getInstance().getDynamicLink(this.intent)
        val successListener = SuccessListenerEntry(
            ListenerExecutors.MAIN_THREAD,
            ActivityCallbackAdapter(DynamicLinkHandler(this, true))
        )
        dynamicLinkTask.listenerQueue.add(successListener)
        // Ties the listener to this activity's lifecycle through the shared stop callback
        val callbackHost = CallbackFragments.getFragment(ActivityWrapper(this))
        // The lookup and the creation run under the host's lock, so callers synchronizing on the
        // same host cannot interleave between them.
        val stopCallback = synchronized(callbackHost) {
            callbackHost.findCallback(TaskOnStopCallback::class.java, "TaskOnStopCallback") as TaskOnStopCallback?
                ?: TaskOnStopCallback(callbackHost)
        }
        // The listener list takes its own lock, and the weak reference does not keep the listener,
        // or the handler holding this activity, alive.
        synchronized(stopCallback.listeners) {
            stopCallback.listeners.add(WeakReference(successListener))
        }
        dynamicLinkTask.notifyIfComplete()
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the check and request nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextPermissions.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 12345)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The stored intent is replaced first because handleIntentExtras and getDynamicLink both
        // read this.intent and would otherwise see the launch intent.
        setIntent(intent)
        handleIntentExtras()
        val dynamicLinkTask = DynamicLinks.getInstance().getDynamicLink(this.intent)
        // This is the same registration as in onCreate, except that DynamicLinkHandler gets false
        // instead of true.
        val successListener = SuccessListenerEntry(
            ListenerExecutors.MAIN_THREAD,
            ActivityCallbackAdapter(DynamicLinkHandler(this, false))
        )
        dynamicLinkTask.listenerQueue.add(successListener)
        // Ties the listener to this activity's lifecycle through the shared stop callback
        val callbackHost = CallbackFragments.getFragment(ActivityWrapper(this))
        val stopCallback = synchronized(callbackHost) {
            callbackHost.findCallback(TaskOnStopCallback::class.java, "TaskOnStopCallback") as TaskOnStopCallback?
                ?: TaskOnStopCallback(callbackHost)
        }
        synchronized(stopCallback.listeners) {
            stopCallback.listeners.add(WeakReference(successListener))
        }
        dynamicLinkTask.notifyIfComplete()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, and the !! throws if the support provider
        // is null.
        Support.INSTANCE.provider()!!.requestProvider().getAllRequests(
            SubscriptionCheckCallback(this)
        )
    }

    fun handleIntentExtras() {
        val extras = intent.extras ?: return
        // getInt gives 0 for a missing "day", so only a positive day enters, and this branch
        // returns before the chat and trainer checks; e.g. day=7 with a type mapping to DAY7
        // tracks click_retention_notification with {day=7}.
        extras.getInt("day").takeIf { it > 0 }?.let { day ->
            when (NotificationType.fromValue(extras.getInt("type"))) {
                NotificationType.DAY7 -> analyticsGateway.trackEvent(
                    "click_retention_notification",
                    mapOf("day" to day)
                )
                NotificationType.DEFAULT -> analyticsGateway.trackEvent(
                    "click_new_localnotification",
                    mapOf("day" to day)
                )
                NotificationType.SINGLE -> analyticsGateway.trackAction("click_24h_localnotification")
                NotificationType.RENDATIA_PROGRAM -> analyticsGateway.trackAction("click_rendatia_localnotification")
            }
            return
        }

        val targetId = extras.getString("targetId", "")
        if (targetId.isNotEmpty()) {
            val commentId = extras.getString("commentId", "")
            // The value is stored as "commentId;targetId", e.g. "c1;t9", and an empty commentId
            // clears it to null.
            preferenceManager.chatPushNotificationId =
                if (targetId.isNotEmpty() && commentId.isNotEmpty()) "$commentId;$targetId" else null
            analyticsGateway.trackAction("click_chat_pushNotification")
            return
        }

        val isDogTrainer = extras.getString("isDogTrainer", "")
        if (isDogTrainer.isNotEmpty()) {
            analyticsGateway.trackAction("click_trainerChat_notification")
        }
    }

    /**
     * The main component as the paywalls of other versions ask it for their billing repository and
     * analytics. Those paywalls have no route; the application's component implements it.
     */
    fun mainComponent(): di.MainComponent =
        (application as app.di3.ComponentProvider).getComponent() as di.MainComponent

    /**
     * Each read calls mainComponent() again, repeating the casts rather than caching a component.
     */
    val mainComponent: di.MainComponent get() = mainComponent()

    fun activityComponent(): di.MainComponent = mainComponent()
}
