/*
 * Converts parsed health-care data into domain HealthCareItems. Each item's contentId names a JSON
 * resource, which loadContentItems loads into typed content items. String fields hold resource
 * names that resolveString turns into localized text. Lesson content is loaded by recursing into
 * loadContentItems, so a lesson's items are built eagerly along with its parent.
 */
package app.converter

import app.analytics.ResourceProvider
import app.common.PathUtils
import app.resources2.JsonResourceLoader
import com.weldalio.android.data.converter.HealthCareItemConverterConvertContentType1
import com.weldalio.android.models.data.Content
import com.weldalio.android.models.data.HealthCareList
import com.weldalio.android.models.domain.ButtonContentItem
import com.weldalio.android.models.domain.ClosedVideoContentItem
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.HealthCareItem
import com.weldalio.android.models.domain.ImageContentItem
import com.weldalio.android.models.domain.LessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LessonType
import com.weldalio.android.models.domain.TextContentItem
import com.weldalio.android.models.domain.UrlButtonContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState
import com.weldalio.android.models.domain.buttonTypeFromCode
import com.weldalio.android.models.domain.contentTypeFromCode
import com.weldalio.android.models.domain.fromIndex
import com.weldalio.android.models.domain.imageTypeFromCode

class HealthCareMapper(
    val healthCareList: HealthCareList?,
    val resourceManager: ResourceProvider
) : JsonResourceLoader() {

    /**
     * Returns an empty list when there is no list or it holds no entries. Otherwise it makes one
     * item per entry, in order, each with its content already loaded.
     */
    fun buildHealthCareItems(): ArrayList<HealthCareItem> {
        val arrayList = arrayListOf<HealthCareItem>()
        if (healthCareList == null || healthCareList.healthCare.isEmpty())
            return arrayList

        for (healthCare in healthCareList.healthCare) {
            val healthCareItem = HealthCareItem(
                healthCare.id,
                resolveString(healthCare.title),
                ArrayList(loadContentItems(healthCare.contentId)),
                healthCare.contentId
            )
            arrayList.add(healthCareItem)
        }

        return arrayList
    }

    /**
     * Appends ".json" to the path and loads it with the converter's type token. It returns an
     * empty list when the loaded resource is null.
     */
    fun loadContentItems(path: String): ArrayList<ContentItem> {
        val contents = arrayListOf<ContentItem>()
        val resource = loadResource(
            PathUtils.appendExtension(path, ".json"),
            HealthCareItemConverterConvertContentType1().type
        ) as Content? ?: return contents

        // A loaded resource with a null contentList throws here.
        for (item in resource.contentList!!) {
            // Each branch requires the fields its type uses, and the !! throws if any is missing;
            // unknown types fall through to else and are skipped.
            when (val contentItem = contentTypeFromCode(item.contentType)) {
                ContentType.TEXT -> TextContentItem(
                    item.id,
                    contentItem,
                    resolveString(item.text!!), fromIndex(item.textType!!),
                    null
                ).run(contents::add)
                // Videos start unplayed at position 0.
                ContentType.VIDEO -> VideoContentItem(
                    item.id, contentItem, item.videoUrl!!, item.previewImage!!, item.caching!!,
                    item.isFree!!, 0L, VideoState.NO_PLAY
                ).run(contents::add)
                ContentType.IMAGE -> ImageContentItem(
                    item.id,
                    contentItem,
                    item.folder!!,
                    item.imageName!!,
                    imageTypeFromCode(item.imageType!!),
                ).run(contents::add)
                ContentType.BUTTON -> ButtonContentItem(
                    item.id,
                    contentItem,
                    resolveString(item.title!!),
                    buttonTypeFromCode(item.buttonType!!)
                ).run(contents::add)
                // The lesson's own content is loaded from its contentId. Its index, name, type and
                // status are filled with fixed starting values, and only the id, caption, free
                // flag, preview and content come from the data.
                ContentType.LESSON -> LessonContentItem(
                    item.id,
                    contentItem,
                    item.lesson!!.let { lesson -> LessonItem(
                        0,
                        lesson.lessonId,
                        "",
                        resolveString(lesson.caption),
                        lesson.isFree,
                        lesson.previewImage,
                        LessonType.UNKNOWN,
                        loadContentItems(lesson.contentId),
                        CourseLessonStatus.NOT_STARTED,
                        lesson.contentId
                    ) }
                ).run(contents::add)
                // Pairs a video built from videoItem with a button built from buttonItem, and both
                // reuse the outer item's id and content type.
                ContentType.CLOSED_VIDEO -> ClosedVideoContentItem(
                    item.id,
                    contentItem,
                    item.videoItem!!.let { video -> VideoContentItem(
                        item.id,
                        contentItem,
                        video.videoUrl!!,
                        video.previewImage!!,
                        video.caching!!,
                        video.isFree!!,
                        0L,
                        VideoState.NO_PLAY
                    ) },
                    ButtonContentItem(
                        item.id,
                        contentItem,
                        resolveString(item.buttonItem!!.title!!),
                        buttonTypeFromCode(item.buttonItem!!.buttonType!!)
                    )
                ).run(contents::add)
                ContentType.URL_BUTTON -> UrlButtonContentItem(
                    item.id,
                    contentItem,
                    resolveString(item.title!!),
                    buttonTypeFromCode(item.buttonType!!),
                    item.link!!,
                    item.urlType!!,
                    item.folder!!,
                    item.imageName!!,
                    imageTypeFromCode(item.imageType!!),
                ).run(contents::add)
                else -> Unit
            }
        }

        return contents
    }

    /**
     * Looks up a string resource by name, with a null title treated as an empty name. It returns
     * "" when the lookup gives identifier 0, meaning no such resource.
     */
    fun resolveString(title: String?): String {
        val idString2 = resourceManager.getIdentifier2(title ?: "", "string")
        return if (idString2 != 0) resourceManager.getString(idString2) else ""
    }
}
