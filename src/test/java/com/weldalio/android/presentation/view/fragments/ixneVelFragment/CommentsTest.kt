package com.weldalio.android.presentation.view.fragments.ixneVelFragment

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRedirect
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weldalio.android.R
import com.weldalio.android.ReturningUserStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** A thread's replies from the backend replacement: the list, a reply posted, a like, the own reply deleted. */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {

    private val server = BackendServer()
    private val base = server.start(0)

    @After
    fun stop() {
        server.stop()
        System.clearProperty(BackendRedirect.PROPERTY)
    }

    private fun call(method: String, path: String, body: String? = null): JsonObject =
        (URL(base + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            if (body != null) {
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.write(body.toByteArray())
            }
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject
        }

    private fun thread() = call("GET", "/chatv2/chatComments.php?commentId=1&userId=u1").getAsJsonObject("comment")

    @Test
    fun replyIsPostedLikedAndDeleted() {
        System.setProperty(BackendRedirect.PROPERTY, base)
        call("POST", "/chatv2/chatComments.php", """{"comment":{"userId":"u2","username":"Ann","messageText":"Tips for sit?","targetId":"D-01"}}""")
        val s = ReturningUserStart()
        s.prefs.setPppOfferId("u1") // the user's id
        s.prefs.authToken = "token-u1"
        s.prefs.setName("Bob") // "user_name"
        // A reply notification leaves "commentId;forumId"; the courses tab opens that thread.
        s.prefs.setSavedReply("1;D-01")
        s.start()
        s.activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!.selectedItemId = R.id.myCoursesFragment
        s.idle(30)
        assertEquals(R.id.ixneVelFragment, s.screen)
        val list = s.activity.findViewById<RecyclerView>(R.id.replies)!!
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        assertEquals("Tips for sit?", row(0).findViewById<TextView>(R.id.tvComment)!!.text.toString())

        s.activity.findViewById<EditText>(R.id.etComment)!!.setText("Use treats")
        s.tap(R.id.ivSend)
        s.idle(30)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Use treats", row(1).findViewById<TextView>(R.id.tvComment)!!.text.toString())
        assertEquals("Use treats", thread().getAsJsonArray("replies")[0].asJsonObject["messageText"].asString)
        // The input empties and the spinner stops.
        assertEquals("", s.activity.findViewById<EditText>(R.id.etComment)!!.text.toString())
        assertEquals(android.view.View.GONE, s.activity.findViewById<android.view.View>(R.id.pbSend)!!.visibility)

        row(0).findViewById<android.view.View>(R.id.likeContainer)!!.performClick()
        s.idle(30)
        assertEquals(1, thread()["likes"].asInt)

        row(1).performLongClick()
        s.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        s.idle(30)
        assertEquals(0, thread().getAsJsonArray("replies").size())
        assertEquals(1, list.adapter!!.itemCount)
    }
}
