/*
 * Maps one content entry from JSON onto a single flat class with fields for text, images, video,
 * buttons, links, lessons, articles, forums, products and courses; any field the entry lacks stays
 * null. videoItem and buttonItem nest further ContentItem entries, so a tree of items is decoded,
 * compared, hashed and printed recursively. equals and hashCode cover all 28 properties, so two
 * items are equal only when every property matches.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as JsonName

class ContentItem {
    @JsonName("things")
    var things: List<Thing>? = null

    @JsonName("urlType")
    var urlType: String? = null

    /**
     * lateinit with no default: if the JSON has no "id", the field stays unset, and equals,
     * hashCode and toString throw UninitializedPropertyAccessException on first use.
     */
    @JsonName("id")
    lateinit var id: String

    /**
     * Non-nullable, so when the key is missing it keeps the initializer's 0; Gson builds this
     * class through its no-argument constructor, which runs the initializers.
     */
    @JsonName("contentType")
    var contentType: Int = 0

    @JsonName("text")
    var text: String? = null

    @JsonName("textType")
    var textType: Int? = null

    @JsonName("videoUrl")
    var videoUrl: String? = null

    @JsonName("previewImage")
    var previewImage: String? = null

    /**
     * A three-state value: null (key absent), true or false; equals treats null and false as
     * different.
     */
    @JsonName("caching")
    var caching: Boolean? = null

    @JsonName("isFree")
    var isFree: Boolean? = null

    @JsonName("folder")
    var folder: String? = null

    @JsonName("imageName")
    var imageName: String? = null

    @JsonName("imageType")
    var imageType: Int? = null

    @JsonName("imageSize")
    var imageSize: Int? = null

    @JsonName("title")
    var title: String? = null

    @JsonName("buttonType")
    var buttonType: Int? = null

    @JsonName("lessonId")
    var lessonId: Int? = null

    /**
     * Same type as the enclosing class, so Gson decodes it recursively and equals, hashCode and
     * toString descend into it.
     */
    @JsonName("videoItem")
    var videoItem: ContentItem? = null

    @JsonName("buttonItem")
    var buttonItem: ContentItem? = null

    @JsonName("lesson")
    var lesson: Lesson? = null

    @JsonName("link")
    var link: String? = null

    @JsonName("article")
    var article: Problem? = null

    /**
     * Read from the JSON key "type", not "linkType"; the property can be renamed freely, but
     * changing the string breaks decoding.
     */
    @JsonName("type")
    var linkType: Int? = null

    @JsonName("discussionForum")
    var discussionForum: DiscussionForum? = null

    @JsonName("products")
    var products: List<Product>? = null

    @JsonName("course")
    var course: Course? = null

    @JsonName("difficultyLevel")
    var difficultyLevel: Int? = null

    @JsonName("topics")
    var topics: List<Course>? = null

    /**
     * After the identity and type checks, properties are compared one by one and the first
     * mismatch returns false. id is compared first, so an unset id throws even when other fields
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentItem) return false

        if (id != other.id) return false
        if (contentType != other.contentType) return false
        if (text != other.text) return false
        if (textType != other.textType) return false
        if (videoUrl != other.videoUrl) return false
        if (previewImage != other.previewImage) return false
        if (caching != other.caching) return false
        if (isFree != other.isFree) return false
        if (folder != other.folder) return false
        if (imageName != other.imageName) return false
        if (imageType != other.imageType) return false
        if (imageSize != other.imageSize) return false
        if (title != other.title) return false
        if (buttonType != other.buttonType) return false
        if (lessonId != other.lessonId) return false
        if (videoItem != other.videoItem) return false
        if (buttonItem != other.buttonItem) return false
        if (lesson != other.lesson) return false
        if (link != other.link) return false
        if (article != other.article) return false
        if (linkType != other.linkType) return false
        if (discussionForum != other.discussionForum) return false
        if (products != other.products) return false
        if (course != other.course) return false
        if (difficultyLevel != other.difficultyLevel) return false
        if (topics != other.topics) return false
        if (things != other.things) return false
        if (urlType != other.urlType) return false

        return true
    }

    /**
     * Folds the properties with the 31 multiplier in the same order as equals, and each null adds
     * 0. Example with only id "a" (97) and contentType 2 set: 31 * 97 + 2 = 3009, and each later
     * null step multiplies by 31 and adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (textType?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (previewImage?.hashCode() ?: 0)
        result = 31 * result + (caching?.hashCode() ?: 0)
        result = 31 * result + (isFree?.hashCode() ?: 0)
        result = 31 * result + (folder?.hashCode() ?: 0)
        result = 31 * result + (imageName?.hashCode() ?: 0)
        result = 31 * result + (imageType?.hashCode() ?: 0)
        result = 31 * result + (imageSize?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (buttonType?.hashCode() ?: 0)
        result = 31 * result + (lessonId?.hashCode() ?: 0)
        result = 31 * result + (videoItem?.hashCode() ?: 0)
        result = 31 * result + (buttonItem?.hashCode() ?: 0)
        result = 31 * result + (lesson?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (article?.hashCode() ?: 0)
        result = 31 * result + (linkType?.hashCode() ?: 0)
        result = 31 * result + (discussionForum?.hashCode() ?: 0)
        result = 31 * result + (products?.hashCode() ?: 0)
        result = 31 * result + (course?.hashCode() ?: 0)
        result = 31 * result + (difficultyLevel?.hashCode() ?: 0)
        result = 31 * result + (topics?.hashCode() ?: 0)
        result = 31 * result + (things?.hashCode() ?: 0)
        result = 31 * result + (urlType?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property; the products list appears under the label productsList, not under its
     * JSON key.
     */
    override fun toString(): String {
        return "ContentItem(id=$id, contentType=$contentType, text=$text, textType=$textType, videoUrl=$videoUrl, previewImage=$previewImage, caching=$caching, isFree=$isFree, folder=$folder, imageName=$imageName, imageType=$imageType, imageSize=$imageSize, title=$title, buttonType=$buttonType, lessonId=$lessonId, videoItem=$videoItem, buttonItem=$buttonItem, lesson=$lesson, link=$link, article=$article, linkType=$linkType, discussionForum=$discussionForum, productsList=$products, course=$course, difficultyLevel=$difficultyLevel, topics=$topics, things=$things, urlType=$urlType)"
    }

}
