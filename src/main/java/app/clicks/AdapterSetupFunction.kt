/*
 * Runs a one-argument function whose behaviour depends on action. Action 0 takes a
 * HealthCareDetailFragment as target and a content list as argument. It sets up the lesson
 * RecyclerView, filters and reorders the list, and installs a new ContentAdapter as the fragment's
 * contentInteractor. Any other action takes a prerequisite id string as target and an
 * SQLiteConnection as argument. It returns whether the dependency table refers to that id.
 */
package app.clicks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.sqlite.SQLiteConnection
import app.adapter.ContentAdapter
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.UrlButtonContentItem
import com.weldalio.android.presentation.view.fragments.healthcaredetail.HealthCareDetailFragment

class AdapterSetupFunction(val action: Int, val target: Any) : (Any?) -> Any {
    override fun invoke(obj: Any?): Any =
        target.let { target -> when (action) {
            0 -> {
                val targetClass = target as HealthCareDetailFragment
                @Suppress("UNCHECKED_CAST")
                val it = obj as List<ContentItem>

                targetClass.viewBinding.lessonContent.layoutManager = LinearLayoutManager(targetClass.context)
                targetClass.viewBinding.lessonContent.setHasFixedSize(true)

                // Url buttons are kept only when they are the barkboxDental button and the country is US
                val country = targetClass.resourceManager.getRegion("US")
                val filteredList = it.filter { content ->
                    content !is UrlButtonContentItem || (content.urlType == "barkboxDental" && country == "US")
                }

                val isV2 = targetClass.isHomeRedesignV2()
                val videoCount = filteredList.count { it.type == ContentType.VIDEO }
                // With exactly one video in redesign V2, the video moves to the top, so [text,
                // image, video] becomes [video, text, image]. A video already at index 0, or two
                // or more videos, leave the order unchanged.
                val reorderedList = if (targetClass.isHomeRedesignV2() && videoCount == 1) {
                    filteredList.toMutableList().also { list ->
                        val videoIndex = list.indexOfFirst { it.type == ContentType.VIDEO }
                        if (videoIndex > 0) {
                            val video = list.removeAt(videoIndex)
                            list.add(0, video)
                        }
                    }
                } else {
                    filteredList
                }
                // The adapter is stored on the fragment before it is attached, so the video result
                // callback reaches this same instance through contentInteractor.
                targetClass.contentInteractor = ContentAdapter(
                    reorderedList,
                    targetClass,
                    targetClass.viewLifecycleOwner,
                    targetClass.prefs.isDebug(),
                    true,
                    lessonStatus = CourseLessonStatus.NOT_STARTED,
                    connectionUtils = targetClass.connectionUtils,
                    urlClickListener = UrlOpener(targetClass),
                    compactLayout = isV2
                )
                targetClass.viewBinding.lessonContent.adapter = targetClass.contentInteractor
                Unit
            }
            else -> {
                // Both casts throw ClassCastException on wrong argument types. Because as binds
                // tighter than to, this line builds a Pair of the two cast values.
                val (it, dbConnection) = target as String to obj as SQLiteConnection

                val sql =
                    "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?"
                val cursor = dbConnection.prepare(sql)
                try {
                    cursor.bindText(1, it)
                    var counted = false
                    // If step finds no row, the result stays false; otherwise any non-zero first
                    // column counts as true.
                    if (cursor.step()) {
                        val count = cursor.getLong(0).toInt()
                        counted = count != 0
                    }
                    counted
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    cursor.close()
                }
            }
        }
        }
}
