/*
 * Declares a Retrofit service in which each suspend method makes one HTTP call and returns the
 * decoded body, or nothing for Unit methods. The app launch and referral calls use relative paths
 * resolved against the client's base URL, and every other call gives an absolute URL that replaces
 * it. Chat comments, likes and replies each have one endpoint, and the HTTP method (GET, POST or
 * DELETE) picks the action. Store catalogues are static JSON files chosen by a path segment. A
 * response outside the 2xx range makes a suspend call throw instead of returning.
 */
package app.remote.api

import com.weldalio.android.models.data.AppInfo
import com.weldalio.android.models.data.CommentDeleteInfo
import com.weldalio.android.models.data.CommentItem
import com.weldalio.android.models.data.CommentList
import com.weldalio.android.models.data.CommentSendInfo
import com.weldalio.android.models.data.LoginDataRequest
import com.weldalio.android.models.data.ReferralInfo
import com.weldalio.android.models.data.ReferralUpdateItem
import com.weldalio.android.models.data.StoreContent
import com.weldalio.android.models.data.UserSubscriptionsResponse
import com.weldalio.android.models.data.VervData
import com.weldalio.android.models.data.WebExtraDataResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WeldalioApi {
	/**
	 * The path is relative, so the host comes from the base URL; the server answers the launch
	 * with ReferralInfo.
	 */
	@Headers("Content-Type: application/json;charset=UTF-8")
	@POST("appLaunch.php")
	suspend fun sendAppLaunch(@Body appInfo: AppInfo): ReferralInfo

	@Headers("Content-Type: application/json;charset=UTF-8")
	@POST("updateReferals.php")
	suspend fun updateReferrals(@Body referralUpdateItem: ReferralUpdateItem)

	/**
	 * Unlike the neighbouring POSTs, no Content-Type header is fixed here, so the body converter
	 * alone decides the request type.
	 */
	@POST("https://app.companyapp.example/core/api/v2/mobile/subscriptions/")
	suspend fun fetchSubscriptions(@Body loginDataRequest: LoginDataRequest?): List<UserSubscriptionsResponse>

	@Headers("Content-Type: application/json;charset=UTF-8")
	@POST("https://app.companyapp.example/core/api/v1/mobile/onboarding/answers")
	suspend fun sendOnboardingAnswers(@Body loginDataRequest: LoginDataRequest): WebExtraDataResponse

	@Headers("Content-Type: application/json;charset=UTF-8")
	@POST("https://api.verv.com/android/integration/import")
	suspend fun uploadVervData(@Body vervData: VervData)

	/**
	 * Returns one page of comments for a target. fetchChatComment sends only userId and commentId
	 * to the same URL and gets back a single item, so the query keys decide the response shape.
	 */
	@GET("https://api.companyapp.example/chatv2/chatComments.php")
	suspend fun fetchChatComments(
		@Query("targetId") targetId: String,
		@Query("limit") limit: Int,
		@Query("page") page: Int,
		@Query("userId") userId: String,
		@Query("sortOrder") sortOrder: Int,
	): CommentList

	@GET("https://api.companyapp.example/chatv2/chatComments.php")
	suspend fun fetchChatComment(
		@Query("userId") userId: String,
		@Query("commentId") commentId: String,
	): CommentItem

	@Headers("Content-Type: application/json;charset=UTF-8")
	@POST("https://api.companyapp.example/chatv2/chatComments.php")
	suspend fun postChatComment(@Body commentSendInfo: CommentSendInfo): CommentList

	/**
	 * Retrofit's DELETE annotation does not allow a body, so the generic HTTP annotation with
	 * hasBody set is used to send the delete info as JSON.
	 */
	@HTTP(
		method = "DELETE",
		path = "https://api.companyapp.example/chatv2/chatComments.php",
		hasBody = true,
	)
	@Headers("Content-Type: application/json;charset=UTF-8")
	suspend fun deleteChatComment(@Body commentDeleteInfo: CommentDeleteInfo)

	/**
	 * Liking posts the same CommentDeleteInfo body that deleteCommentLike sends with DELETE, so
	 * both directions identify the comment in the same way.
	 */
	@Headers("Content-Type: application/json;charset=UTF-8")
	@POST("https://api.companyapp.example/chatv2/chatLikes.php")
	suspend fun likeComment(@Body commentDeleteInfo: CommentDeleteInfo): CommentList

	@HTTP(
		method = "DELETE",
		path = "https://api.companyapp.example/chatv2/chatLikes.php",
		hasBody = true,
	)
	@Headers("Content-Type: application/json;charset=UTF-8")
	suspend fun deleteCommentLike(@Body commentDeleteInfo: CommentDeleteInfo)

	@Headers("Content-Type: application/json;charset=UTF-8")
	@POST("https://api.companyapp.example/chatv2/chatReplies.php")
	suspend fun postChatReply(@Body commentSendInfo: CommentSendInfo): CommentItem

	@HTTP(
		method = "DELETE",
		path = "https://api.companyapp.example/chatv2/chatReplies.php",
		hasBody = true,
	)
	@Headers("Content-Type: application/json;charset=UTF-8")
	suspend fun deleteChatReply(@Body commentDeleteInfo: CommentDeleteInfo): CommentItem

	/**
	 * The caller supplies a Content-Type value at run time next to the fixed header above. The
	 * reply comes back raw as a ResponseBody, which the caller must read and close.
	 */
	@Headers("Content-Type: image/jpg;charset=UTF-8")
	@POST("https://api.companyapp.example/chatv2/upload.php")
	suspend fun uploadChatImage(
		@Header("Content-Type") contentType: String,
		@Body body: MultipartBody,
	): ResponseBody

	// Store
	@GET("https://cdn.companyapp.example/recommendedProducts/v2/{path}/toys.json")
	suspend fun fetchToys(@Path("path") path: String): StoreContent

	/**
	 * Each store call fills {path} and keeps the file name fixed: fetchLeashes("de") requests
	 * v2/de/leashes.json. The value is URL-encoded, so a slash inside it becomes %2F and does not
	 * open a deeper folder.
	 */
	@GET("https://cdn.companyapp.example/recommendedProducts/v2/{path}/leashes.json")
	suspend fun fetchLeashes(@Path("path") path: String): StoreContent

	@GET("https://cdn.companyapp.example/recommendedProducts/v2/{path}/harnesses.json")
	suspend fun fetchHarnesses(@Path("path") path: String): StoreContent

	@GET("https://cdn.companyapp.example/recommendedProducts/v2/{path}/bowls.json")
	suspend fun fetchBowls(@Path("path") path: String): StoreContent

	@GET("https://cdn.companyapp.example/recommendedProducts/v2/{path}/homeAccessories.json")
	suspend fun fetchHomeAccessories(@Path("path") path: String): StoreContent

	@GET("https://cdn.companyapp.example/recommendedProducts/v2/{path}/bedding.json")
	suspend fun fetchBedding(@Path("path") path: String): StoreContent

	@GET("https://cdn.companyapp.example/recommendedProducts/v2/{path}/collars.json")
	suspend fun fetchCollars(@Path("path") path: String): StoreContent

	@GET("https://cdn.companyapp.example/recommendedProducts/v2/{path}/carAccessories.json")
	suspend fun fetchCarAccessories(@Path("path") path: String): StoreContent

	@GET("https://cdn.companyapp.example/recommendedProducts/v2/{path}/walkingAccessories.json")
	suspend fun fetchWalkingAccessories(@Path("path") path: String): StoreContent

	@GET("https://cdn.companyapp.example/recommendedProducts/v2/{path}/game_toys.json")
	suspend fun fetchGameToys(@Path("path") path: String): StoreContent

	@GET("https://cdn.companyapp.example/recommendedProducts/v2/{path}/vitamins.json")
	suspend fun fetchVitamins(@Path("path") path: String): StoreContent

	@GET("https://cdn.companyapp.example/recommendedProducts/v2/{path}/grooming.json")
	suspend fun fetchGrooming(@Path("path") path: String): StoreContent

	@GET("https://cdn.companyapp.example/recommendedProducts/v2/{path}/pads.json")
	suspend fun fetchPads(@Path("path") path: String): StoreContent

	@GET("https://cdn.companyapp.example/recommendedProducts/v2/{path}/treats.json")
	suspend fun fetchTreats(@Path("path") path: String): StoreContent
}
