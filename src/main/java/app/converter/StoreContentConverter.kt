/*
 * Maps a StoreContent's raw entries, in their original order, to domain ContentItem objects for
 * display. Each entry's type code is resolved with contentTypeFromCode, and the resulting
 * ContentType decides which item class is built.
 */
package app.converter

import com.weldalio.android.models.data.StoreContent
import com.weldalio.android.models.domain.ButtonType
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.ImageType
import com.weldalio.android.models.domain.ProductContentItem
import com.weldalio.android.models.domain.TextContentItem
import com.weldalio.android.models.domain.UrlButtonContentItem
import com.weldalio.android.models.domain.contentTypeFromCode as fromCode
import com.weldalio.android.models.domain.fromIndex

object StoreContentConverter {
    /**
     * Returns an empty list when contentList is null. The `!!` fields are required for the chosen
     * type. A missing one throws NullPointerException and aborts the whole conversion, so no
     * partial list is returned.
     */
    fun convertStoreContent(content: StoreContent): ArrayList<ContentItem> {
        val contentItems = ArrayList<ContentItem>()
        if (content.contentList != null) {
            for (contentItem in content.contentList) {
                val contentType = fromCode(contentItem.contentType)
                when (contentType) {
                    // URL buttons always get ButtonType.URL_BUTTON, ImageType.BUNDLE and the fixed
                    // "healthcare" value. Only the title, URL, URL type and image name come from
                    // the entry.
                    ContentType.URL_BUTTON -> contentItems.add(
                        UrlButtonContentItem(
                            contentItem.id,
                            contentType,
                            contentItem.titleString!!,
                            ButtonType.URL_BUTTON,
                            contentItem.urlString!!,
                            contentItem.urlType!!,
                            "healthcare",
                            contentItem.imageName!!,
                            ImageType.BUNDLE,
                        )
                    )

                    // Text is used as stored, with no string-resource lookup, and its style comes
                    // from fromIndex on textType.
                    ContentType.TEXT -> contentItems.add(
                        TextContentItem(
                            contentItem.id,
                            contentType,
                            contentItem.text!!,
                            fromIndex(contentItem.textType!!),
                            null,
                        )
                    )

                    // Every other content type is shown as a product list
                    else -> contentItems.add(
                        ProductContentItem(
                            contentItem.id,
                            contentType,
                            contentItem.products!!,
                        )
                    )
                }
            }
        }
        return contentItems
    }
}
