package app.mapper2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.graphics.scale
import app.analytics.ResourceProvider
import app.helpers.AppUtils
import app.remote.api.WeldalioApi
import com.weldalio.android.models.data.AppInfo
import com.weldalio.android.models.data.Comment
import com.weldalio.android.models.data.CommentDeleteInfo
import com.weldalio.android.models.data.CommentItem
import com.weldalio.android.models.data.CommentList
import com.weldalio.android.models.data.CommentInfo
import com.weldalio.android.models.data.CommentSendInfo
import com.weldalio.android.models.data.LoginData
import com.weldalio.android.models.data.LoginDataRequest
import com.weldalio.android.models.data.ReferralInfo
import com.weldalio.android.models.data.ReferralUpdateItem
import com.weldalio.android.models.data.UserSubscriptionsResponse
import com.weldalio.android.models.data.VervData
import com.weldalio.android.models.data.WebExtraDataResponse
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class WeldaLioApiMapperImpl constructor(
    val service: WeldalioApi,
    private val context: Context,
    private val resourceManager: ResourceProvider,
) :
    WeldaLioApiMapper {

    override suspend fun login(data: LoginData): WebExtraDataResponse {
        return service.sendOnboardingAnswers(LoginDataRequest(data))
    }

    override suspend fun loginWithRefresh(data: LoginData): List<UserSubscriptionsResponse> {
        return service.fetchSubscriptions(LoginDataRequest(data))
    }

    override suspend fun sendAppInfo(
        appId: String,
        version: String,
        userId: String?,
        amplitudId: String?,
        appsFlyerId: String?,
        adsId: String?,
        userName: String?,
        password: String?,
        loginSocial: String?,
        qr: String?
    ): ReferralInfo {
        val loginData = if (userName != null || password != null || loginSocial != null || qr != null)
            LoginData(
                userName = userName,
                password = password,
                socialLogin = loginSocial,
                webSiteLoginQR = qr
            )
        else null
        return service.sendAppLaunch(
            AppInfo(
                appId = appId,
                userId = version,
                amplitudeId = amplitudId,
                appsFlyerId = appsFlyerId,
                adsId = adsId,
                pushToken = userId,
                loginData
            )
        )
    }

    override suspend fun updateReferral(
        data: ReferralUpdateItem
    ): Unit {
        service.updateReferrals(data)
    }

    override suspend fun sendVerv(
        data: VervData
    ): Unit {
        service.uploadVervData(data)
    }

    suspend fun sendComment(
        chatId: String,
        parent: String,
        messageText: String?,
        userToken: String,
        images: List<String>?
    ): Any? {
        // Request signature: hash of the current epoch seconds with a fixed suffix
        val stc = (Date().time / 1000).toString() + "jklFhkwEF4fhkdDC"
        val baseCommentInfo = CommentInfo(
            userId = userToken,
            messageText = messageText,
            targetId = chatId,
            username = parent,
            images = images
        )
        val hashsum = AppUtils.sha256Hex(stc)
        return service.postChatComment(
            CommentSendInfo(baseCommentInfo, hashsum)
        )
    }

    suspend fun sendCommentWithRating(
        chatId: String,
        parent: String,
        messageText: String,
        userToken: String,
        answerTo: String
    ): Any? {
        val stc = (Date().time / 1000).toString() + "jklFhkwEF4fhkdDC"
        val baseCommentInfo = CommentInfo(
            userId = userToken, messageText = messageText,
            targetId = chatId, username = parent,
            replyTo = answerTo
        )
        val hashsum = AppUtils.sha256Hex(stc)
        return service.postChatReply(
            CommentSendInfo(baseCommentInfo, hashsum)
        )
    }

    suspend fun getComments(
        chatId: String,
        getPage: Int,
        getType: String,
        getFrom: Int,
    ): List<Comment> {
        return service.fetchChatComments(
            chatId,
            10,
            getPage,
            getType,
            getFrom,
        ).comments
    }

    suspend fun getComment(userId: String, commentId: String): CommentItem =
        service.fetchChatComment(userId, commentId)

    // Deletes and likes are signed like posts: the hash of the epoch seconds with the fixed suffix
    private fun deleteInfo(commentId: String, userId: String) =
        CommentDeleteInfo(commentId, userId, AppUtils.sha256Hex((Date().time / 1000).toString() + "jklFhkwEF4fhkdDC"))

    suspend fun deleteComment(commentId: String, userId: String) = service.deleteChatComment(deleteInfo(commentId, userId))

    suspend fun deleteReply(commentId: String, userId: String): CommentItem =
        service.deleteChatReply(deleteInfo(commentId, userId))

    suspend fun likeComment(commentId: String, userId: String): CommentList = service.likeComment(deleteInfo(commentId, userId))

    suspend fun unlikeComment(commentId: String, userId: String) = service.deleteCommentLike(deleteInfo(commentId, userId))

    fun getRegion(): String {
        val regionRaw: String = resourceManager.getRawPath("")
        if ((regionRaw == "US" || regionRaw == "CA")) return "US"
        else return "Global"
    }

    suspend fun uploadPhoto(photoUri: String): String {
        var imagePath = File(photoUri)
        val bitmap = if (Build.VERSION.SDK_INT > 28) {
            val source = ImageDecoder.createSource(context.contentResolver, Uri.parse(photoUri))
            ImageDecoder.decodeBitmap(source)
        } else
            MediaStore.Images.Media.getBitmap(context.contentResolver, Uri.parse(photoUri))
        if (bitmap != null) {
            imagePath = File.createTempFile(
                "JPEG_", ".jpg",
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
            val scaledBitmap = bitmap.scale(
                bitmap.width / 2,
                bitmap.height / 2
            )
            val stream = ByteArrayOutputStream()
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)
            val byteArray = stream.toByteArray()

            // Create a new file and write the byte array to it
            val out = FileOutputStream(imagePath)
            out.write(byteArray)
            out.flush()
            out.close()
        }
        val file = "multipart/form-data;charset=UTF-8".toMediaTypeOrNull()
        val requestBody: RequestBody = imagePath.asRequestBody(file)
        val multipart = MultipartBody.Builder()
            .addFormDataPart("file-type", "profile")
            .addFormDataPart("fileToUpload", imagePath.name, requestBody).build()
        return service.uploadChatImage(
            "multipart/form-data; boundary=" + multipart.boundary,
            multipart
        ).string()
    }
}
