package app.listeners

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.bridge.PreferencesSettingsStore
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.referral.PhotoPickerSheet
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.forgetFileProviderRoots
import androidx.core.content.FileProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.ProfileEditFragment
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A new avatar from the camera or the gallery: profile edit's photo sheet, the picture, the square crop, the stored avatar. */
@RunWith(RobolectricTestRunner::class)
class PhotoCaptureTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private val prefs = PreferencesSettingsStore(app)

    /** The app starts for a returning user (its start-up providers first, as Android runs them) and opens profile edit. */
    private fun profileEdit(): Pair<MainActivity, ProfileEditFragment> {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.weldalio.android.FacebookInitProvider")
        forgetFileProviderRoots()
        prefs.setHapticsEnabled(true) // "is_onboarding_complete"
        prefs.setLastSeen(4L)
        prefs.setCurrentCourseId(38)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        for (i in 0 until 200) {
            if (host.navController.currentDestination?.id != R.id.splashFragment) break
            idle(100)
            Thread.sleep(10)
        }
        activity.activityComponent.navigator.start(OnboardingStep.PROFILE_EDIT, null, AnimationType.PUSH)
        idle(500)
        return activity to host.childFragmentManager.primaryNavigationFragment as ProfileEditFragment
    }

    /** Taps the avatar, then the photo sheet's [choice]. */
    private fun tapAvatarThen(profileEdit: ProfileEditFragment, choice: Int) {
        profileEdit.requireView().findViewById<View>(R.id.ivAvatar)!!.performClick()
        idle(300)
        val sheet = profileEdit.childFragmentManager.fragments.filterIsInstance<PhotoPickerSheet>().single()
        sheet.requireView().findViewById<View>(choice)!!.performClick()
        idle(300)
    }

    /** Runs the crop that [activity] started (uCrop's stand-in) and hands its result back. */
    private fun crop(activity: MainActivity): Intent {
        val cropCall = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(UCropActivity::class.java.name, cropCall.component!!.className)
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropCall).setup().get()
        shadowOf(activity).receiveResult(cropCall, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        idle(300)
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        return cropCall
    }

    @Test
    fun cameraPhotoIsCroppedSquareAndBecomesTheAvatar() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // A camera app on the device.
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val (activity, profileEdit) = profileEdit()
        tapAvatarThen(profileEdit, R.id.tvTakePhoto)

        // The camera writes a 40 x 20 picture into the file that it was handed.
        val cameraCall = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cameraCall.action)
        val photo = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single()
        photo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(cameraCall, Activity.RESULT_OK, null)
        idle(300)

        val cropCall = crop(activity)
        assertEquals(1f, cropCall.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f) / cropCall.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f))
        assertEquals(Uri.fromFile(photo).toString(), prefs.getDogAvatar())
        val cropped = BitmapFactory.decodeFile(photo.path)
        assertEquals(listOf(20, 20), listOf(cropped.width, cropped.height))
    }

    @Test
    fun galleryPictureIsCroppedIntoTheCacheAndBecomesTheAvatar() {
        val (activity, profileEdit) = profileEdit()
        tapAvatarThen(profileEdit, R.id.tvChooseFromGallery)

        // The gallery hands back a 40 x 20 picture as a content uri.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val picture = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "dog.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(activity, "com.weldalio.android", picture)
        shadowOf(activity.contentResolver).registerInputStream(uri, picture.inputStream()) // Robolectric opens no provider's file
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        idle(300)

        // The crop goes to a copy in the cache under the picture's name, which becomes the avatar.
        crop(activity)
        val avatar = File(activity.cacheDir, "dog.png")
        assertEquals(Uri.fromFile(avatar).toString(), prefs.getDogAvatar())
        assertEquals(listOf(20, 20), BitmapFactory.decodeFile(avatar.path).let { listOf(it.width, it.height) })
    }
}
