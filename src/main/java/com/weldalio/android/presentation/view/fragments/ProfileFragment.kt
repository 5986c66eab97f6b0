/*
 * Shows the dog's profile: avatar, a line with name and age, breed, premium state and which tab is
 * highlighted, all read from prefs. The view model is created in onViewCreated, which then hooks
 * each of its LiveData streams to a handler object that gets this fragment. onResume finds or
 * builds the certificate file and starts the profile load. The LessonNavigationListener callbacks
 * act as the certificate buttons: onLessonStarted saves the PDF to Downloads, and onLessonFinished
 * shares it. When there is no certificate file, both ask for the dog's name instead.
 */
package com.weldalio.android.presentation.view.fragments

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import callbacks.EditClickListener
import callbacks.OpenCertificateObserver
import callbacks.OpenChallengeObserver
import app.onboarding2.DispatchLambda
import app.listeners.ProfileActionFunction
import app.quizzes.FragmentResultHandler
import clicks.SettingsClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.weldalio.android.R
import com.weldalio.android.databinding.ProfileFragmentBinding
import app.adapter.SettingsAdapter as ShareAdapter
import app.data.dao.CourseDao
import app.data.dao.LessonDao
import app.di.AppGraph
import app.interactors.CoursesInteractor
import app.interactors.SettingsUseCase
import app.interactors.SkillsUseCase
import app.interactors.TricksInteractor
import handlers.ShowErrorObserver
import handlers.ShowProgressObserver
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.launch
import app.listener.LessonNavigationListener
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import app.listeners.ProfileQuestionnaireClickListener as AvatarClickListener
import app.listeners.ProfileBackListener as BackClickListener
import app.listeners.BaseScreenFragment
import screens.CloseClickListener
import app.listeners.ProfileDialogDismissListener as DialogCancelListener
import app.listeners.NameDialogClickListener as DogNameConfirmListener
import app.listeners.ObedienceTabClickListener
import app.listeners.DetailClickListener
import app.listeners.ProfileCountNarrativeAction
import app.listeners.ProfileImagesCoroutine
import app.listeners.ProfileNavigationFunction
import app.listeners.ProfileSettingsNavigateAction
import app.listeners.ProfileTabClickListener
import app.onboarding2.FragmentUpdateAction
import app.quizzes.FragmentEventHandler
import app.quizzes.StateHandler
import app.quizzes.UiUpdateCallback
import app.viewmodel.ProfileLoadInfoCoroutine
import app.listeners.ScreenViewModelFactory as ProfileViewModelCreator
import screens.ShareCertificateObserver
import screens.ShareItemsObserver
import screens.ShowEmptyStateObserver
import screens.TrickItemsObserver
import app.listeners.ProfileClickListener as UpgradeClickListener
import shared.OpenTrickObserver
import app.referral.EditProfileBottomSheetFragment as PuppyCertificate
import app.helpers.AppUtils
import utils.DateUtils
import app.viewmodel.ProfileViewModel

class ProfileFragment : BaseScreenFragment(R.layout.profile_fragment), LessonNavigationListener {

    companion object {
        /**
         * Stores a reference to the viewBinding property in a static array field visible to Java.
         */
        @JvmField val viewBindingProperties: Array<kotlin.reflect.KProperty<Any>> = arrayOf(ProfileFragment::viewBinding)
    }

    /**
     * The binding is made lazily from the fragment's root view with ProfileFragmentBinding.bind,
     * so it can only be read while the view exists.
     */
    val viewBinding: ProfileFragmentBinding by viewBinding(ProfileFragmentBinding::bind)

    /**
     * Assigned in onViewCreated; onResume and openPaywall read it, so calling either before the
     * view is created throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProfileViewModel

    /**
     * These data-layer objects are filled in injectDependencies from the AppGraph component,
     * before any view work.
     */
    lateinit var lessonDao: LessonDao
    lateinit var tricksInteractor: TricksInteractor
    lateinit var settingsInteractor: SettingsUseCase
    lateinit var skillsInteractor: SkillsUseCase
    lateinit var coursesInteractor: CoursesInteractor
    lateinit var courseDao: CourseDao
    /**
     * Read-only aliases for the inherited prefs, pushScreenInteractor and viewBinding; each getter
     * hands back the same object the original member holds.
     */
    val subscriptionRepository get() = prefs
    val navigator get() = pushScreenInteractor
    val binding get() = viewBinding
    fun getPreferences() = prefs


    /**
     * A null value means no certificate is available, so saveCertificate and onLessonFinished open
     * the name dialog instead. onResume sets it from prefs.certificatePath and clears it when
     * there is no dog name.
     */
    var certificateFile: File? = null
    var puppyCertificate: PuppyCertificate? = null

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! makes a missing AppGraph component fail at once with NullPointerException rather
        // than later at first use.
        val appComponent = getComponent(AppGraph::class.java)!!
        lessonDao = appComponent.database.lessonDao()
        courseDao = appComponent.database.courseDao()
        tricksInteractor = appComponent.tricksInteractor
        settingsInteractor = appComponent.settingsUseCase
        skillsInteractor = appComponent.skillsUseCase
        coursesInteractor = appComponent.coursesInteractor
    }

    /**
     * Sets pendingRequests to 1 before opening the paywall. When the user comes back, onResume
     * sees a value above zero and scrolls the root view by one pixel.
     */
    fun openPaywall(source: String) {
        viewModel.pendingRequests = 1
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PAYWALL, PurchaseScreenData(source), AnimationType.SLIDE)
    }

    /**
     * The first button gets the filled violet style with white text, and the other two get a
     * transparent background with violet text. The order of the two inactive buttons therefore
     * does not matter.
     */
    fun updateTabColors(activeButton: Button, inactiveButton: Button, otherInactiveButton: Button) {
        activeButton.setBackgroundColor(requireContext().getColor(R.color.violet))
        activeButton.setTextColor(android.graphics.Color.WHITE)
        inactiveButton.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        inactiveButton.setTextColor(requireContext().getColor(R.color.violet))
        otherInactiveButton.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        otherInactiveButton.setTextColor(requireContext().getColor(R.color.violet))
    }

    /**
     * The name line is hidden only when the name is empty and the age type is -1 or lower.
     * Otherwise the name and age text are joined with ", " and empty parts are dropped. For
     * example, name "Rex" with age type 1 gives "Rex, " followed by the dog_age_older string, and
     * an empty name with age type 2 gives only the dog_age_under string.
     */
    fun bindDogDetails() {
        if (prefs
                .getDogName()
                .isNullOrEmpty() && prefs.getDogAgeType() <= -1
        ) {
            viewBinding.tvNameOld.visibility = View.GONE
        } else {
            viewBinding.tvNameOld.visibility = View.VISIBLE

            viewBinding.tvNameOld.setText(
                listOf(
                    prefs.getDogName(),
                    when (prefs.getDogAgeType()) {
                        -1 -> ""
                        // Age type 0 computes the age from the stored birthday in milliseconds up
                        // to now, split into whole years and leftover months. For example, 27
                        // months gives years 2 and monthz 3, so the text becomes "2 <year form> 3
                        // <month form>".
                        0 -> {
                            val months = DateUtils.monthsBetween(
                                Date(prefs.getDogBirthday()),
                                Date()
                            )

                            val years: Int = months / 12
                            val monthz = months - (years * 12)

                            val ageBuilder: StringBuilder = StringBuilder()

                            // A zero year count adds nothing. If both counts are zero the builder
                            // stays empty, and the filter below removes the age part entirely.
                            if (years > 0) {
                                ageBuilder.append(years)
                                ageBuilder.append(" ")
                                ageBuilder.append(
                                    if (getString(R.string.language) != "ru" && getString(
                                            R.string.language
                                        ) != "uk"
                                    ) {
                                        resources.getQuantityString(R.plurals.year, years)
                                    } else {
                                        when (years) {
                                            1 -> "год"
                                            2, 3, 4 -> "года"
                                            else -> "лет"
                                        }
                                    }
                                )
                                ageBuilder.append(" ")
                            }

                            // Months follow the same rules as years. They are appended after the
                            // year part, so 12 months gives only the year text with its trailing
                            // space.
                            if (monthz > 0) {
                                ageBuilder.append(monthz)
                                ageBuilder.append(" ")
                                ageBuilder.append(
                                    if (getString(R.string.language) != "ru" && getString(
                                            R.string.language
                                        ) != "uk"
                                    ) {
                                        resources.getQuantityString(R.plurals.month, monthz)
                                    } else {
                                        when (monthz) {
                                            1 -> "месяц"
                                            2, 3, 4 -> "месяца"
                                            else -> "месяцев"
                                        }
                                    }
                                )
                            }

                            ageBuilder.toString()
                        }
                        1 -> getString(R.string.dog_age_older)
                        2 -> getString(R.string.dog_age_under)
                        else -> ""
                    }
                )
                    .filter { !it.isNullOrEmpty() }
                    .joinToString(", ")
            )
        }
        // Breed type 1 shows the stored breed name, and 2 shows the trimmed mixed-breed string.
        // Type 0 and any other value hide the view. Branches 1 and 2 set only the text and leave
        // visibility unchanged.
        viewBinding.tvBreed.apply {
            when (prefs.getBreedType()) {
                0 -> visibility = View.GONE
                1 -> text = prefs.getBreedName()
                2 -> text = getString(R.string.dog_breed_mixed_breed).trim()
                else -> visibility = View.GONE
            }
        }
    }

    /**
     * Used as the save-certificate action: it logs the analytics event first, then either saves at
     * once or waits for the permission result.
     */
    override fun onLessonStarted() {
        analytics.trackEvent(
            "click_profile_puppy1_certificate_save"
        )
        // Android 10 and above need no permission. Below that, the file is written only after the
        // storage permission is granted. Otherwise it is
        // requested with code 1234, and onRequestPermissionsResult carries on the save.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            saveCertificate()
        } else {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1234)
        }
    }

    /**
     * When a certificate file exists, its bytes are copied to Downloads as certificate.pdf and a
     * snackbar confirms it. When it is null, the name dialog is shown instead.
     */
    fun saveCertificate(){
        certificateFile?.let {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // For Android 10+ (Scoped Storage)
                val resolver = requireContext().contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "certificate.pdf")
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }

                // Inserting a MediaStore row under RELATIVE_PATH Downloads gives a content URI to
                // write to. The whole PDF is read into memory with readBytes and written in one
                // call.
                val uri = resolver.insert(
                    MediaStore.Files.getContentUri("external"),
                    contentValues
                )

                try {
                    resolver.openOutputStream(uri!!)?.use { outputStream ->
                        outputStream.write(it.readBytes())
                        outputStream.flush()
                    }
                } catch (e: IOException) {
                    // On an IOException the method returns early, so the "saved" snackbar is not
                    // shown.
                    return
                }
            } else {
                // For Android 9 and below
                val downloadFolder =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .toString()

                // Before Android 10 the file is written straight to the public Downloads folder.
                // FileOutputStream truncates any existing certificate.pdf there, so each save
                // replaces the last one.
                val destinationFile = File(
                    downloadFolder,
                    "certificate.pdf"
                )

                FileOutputStream(destinationFile).use { out ->
                    out.write(certificateFile!!.readBytes())
                    out.flush()
                }
            }
            // Reached only when one of the two branches finishes without returning early.
            AppUtils.showSnackbar(requireView(), getString(R.string.saved))
        } ?: showNameDialog()
    }

    /**
     * Inflates the name dialog layout with no parent and shows it with the context's default
     * dialog theme (theme id 0). The layout must contain etName, or the !! throws. The OK handler
     * gets the EditText and this fragment; Cancel gets its own listener.
     */
    fun showNameDialog(){


        val builder = requireActivity().layoutInflater.inflate(R.layout.add_dog_name_dialog_fragment, null)

        val name = builder.findViewById<EditText>(R.id.etName)!!


        com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext(), 0)
            .setView(builder)
            .setPositiveButton(R.string.btn_ok,
                DogNameConfirmListener(
                name,
                    this
            )
            )
            .setNegativeButton(R.string.btn_cancel,
                DialogCancelListener()
            )
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 1234, the one used in onLessonStarted, is handled. If permission is
        // denied, the results are empty, or a different code arrives, nothing is saved and no
        // message appears.
        if (requestCode == 1234 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveCertificate()
        }
    }

    override fun onResume() {
        super.onResume()
        // Use the saved certificate if there is one, otherwise build it for the dog's name
        if (prefs.certificatePath.isNotEmpty()) {
            // A stored path takes priority, and the file object is created without checking
            // whether the file exists.
            certificateFile = File(prefs.certificatePath)
        } else {
            val dogName = prefs.getDogName()
            if (!dogName.isNullOrEmpty()) {
                // The certificate name is pushed only when the list's adapter is a ShareAdapter,
                // and only item 1 is redrawn.
                if (viewBinding.content.adapter is ShareAdapter) {
                    val adapter = viewBinding.content.adapter as ShareAdapter
                    adapter.certificateName = prefs.getDogName()
                    adapter.notifyItemChanged(1)
                }
                // Launched in lifecycleScope, so the work is cancelled when the fragment is
                // destroyed.
                lifecycleScope.launch { ProfileImagesCoroutine(this@ProfileFragment).execute() }
            } else {
                certificateFile = null
            }
        }
        // The empty state is set from the data already held, before the new load runs through
        // doWork.
        viewModel.showEmptyState.value = viewModel.courseDataList.isEmpty()
        viewModel.doWork { ProfileLoadInfoCoroutine(viewModel)() }
        if (viewModel.pendingRequests > 0) {
            viewBinding.root.smoothScrollTo(0, 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackEvent("screen_profile")
        // The avatar is cropped to fill the view. Because the memory cache is skipped, each load
        // comes from Glide's disk cache or the source.
        if (prefs.getDogAvatar() != null) {
            Glide.with(requireContext())
                .load(prefs.getDogAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .centerCrop()
                .into(viewBinding.ivAvatar)
        } else {
            viewBinding.ivAvatar.setImageResource(R.drawable.ill_profile_empty)
        }
        with(viewBinding) {
            // Free users see the upgrade button; other users see the crown and the premium label.
            if (prefs.isFreeUser()) {
                ivCrown.visibility = View.GONE
                btnUpgrade.visibility = View.VISIBLE
                tvPremium.visibility = View.GONE
            } else {
                ivCrown.visibility = View.VISIBLE
                btnUpgrade.visibility = View.GONE
                tvPremium.visibility = View.VISIBLE
            }
        }
        bindDogDetails()
        with(viewBinding) {
            // Profile type 0 highlights the Obedience tab, 1 highlights Tricks, and any other
            // value highlights Share.
            when (prefs.getProfileType()) {
                0 -> updateTabColors(btnObedience, btnShare, btnTricks)
                1 -> updateTabColors(btnTricks, btnShare, btnObedience)
                else -> updateTabColors(btnShare, btnTricks, btnObedience)
            }
        }

        // ViewModelProvider returns the existing ProfileViewModel for this fragment if there is
        // one. The factory lambda runs only when none exists yet.
        viewModel = ViewModelProvider(this, ViewModelFactory { ProfileViewModelCreator(this, 0).get() as ProfileViewModel })
            .get(ProfileViewModel::class.java)

        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and does not pile up when the view is recreated. The two mastered counts feed
        // handlers built with the same arguments.
        viewModel.showEmptyState.observe(viewLifecycleOwner, Observer(ShowEmptyStateObserver(this)))
        viewModel.courseDataLiveData.observe(viewLifecycleOwner, Observer { UiUpdateCallback(this, 2)(it) })
        viewModel.trickItems.observe(viewLifecycleOwner, Observer(TrickItemsObserver(0, this)))
        viewModel.shareItems.observe(viewLifecycleOwner, Observer(ShareItemsObserver(this, 0)))
        viewModel.showProgress.observe(viewLifecycleOwner, Observer(ShowProgressObserver(1, this)))
        viewModel.masteredCount.observe(viewLifecycleOwner, Observer { ProfileCountNarrativeAction(this, 0).invoke(it) })
        viewModel.trickMasteredCount.observe(viewLifecycleOwner, Observer { ProfileCountNarrativeAction(this, 0).invoke(it) })
        viewModel.achievements.observe(viewLifecycleOwner, Observer { DispatchLambda(1, this)(it) })
        viewModel.openLesson.observe(viewLifecycleOwner, Observer { StateHandler(this, 2)(it) })
        viewModel.openTrick.observe(viewLifecycleOwner, Observer(OpenTrickObserver(3, this)))
        viewModel.openCourse.observe(viewLifecycleOwner, Observer { ProfileActionFunction(0, this)(it) })
        viewModel.openInfluencer.observe(viewLifecycleOwner, Observer { FragmentResultHandler(this, 1)(it) })
        viewModel.openChallenge.observe(viewLifecycleOwner, Observer(OpenChallengeObserver(this, 2)))
        viewModel.openArticle.observe(viewLifecycleOwner, Observer { FragmentEventHandler(this, 2)(it) })
        viewModel.openCertificate.observe(viewLifecycleOwner, Observer(OpenCertificateObserver(this, 2)))
        viewModel.openSettings.observe(viewLifecycleOwner, Observer { ProfileSettingsNavigateAction(this).invoke(it) })
        viewModel.openEditProfile.observe(viewLifecycleOwner, Observer { FragmentUpdateAction(2, this)(it) })
        viewModel.openPaywall.observe(viewLifecycleOwner, Observer { ProfileNavigationFunction(0, this)(it) })
        viewModel.showError.observe(viewLifecycleOwner, Observer(ShowErrorObserver(2, this)))
        viewModel.shareCertificate.observe(viewLifecycleOwner, Observer(ShareCertificateObserver(0, this)))

        with(viewBinding) {
            // Inside this block, this refers to the binding. Each listener gets both the fragment
            // and, where needed, the binding.
            btnSettings.setOnClickListener(SettingsClickListener(this@ProfileFragment, 1))
            btnObedience.setOnClickListener(ObedienceTabClickListener(this@ProfileFragment, this))
            btnTricks.setOnClickListener(ProfileTabClickListener(0, this@ProfileFragment, this))
            btnShare.setOnClickListener(DetailClickListener(0, this@ProfileFragment, this))
            btnEdit.setOnClickListener(EditClickListener(this@ProfileFragment, 1))
            btnUpgrade.setOnClickListener(UpgradeClickListener(this@ProfileFragment, 0))
            ivBack.setOnClickListener(BackClickListener(this@ProfileFragment))
            ivCloseV2.setOnClickListener(CloseClickListener(this@ProfileFragment, 0))
            ivAvatar.setOnClickListener(AvatarClickListener(this@ProfileFragment, 0))
        }

        // The centered toolbar replaces the title and back button
        val centeredToolbar = isHomeRedesignV2()
        // The two layouts are exclusive: the centered toolbar is shown exactly when the title and
        // back arrow are hidden.
        viewBinding.tvTitle.visibility = if (centeredToolbar) View.GONE else View.VISIBLE
        viewBinding.ivBack.visibility = if (centeredToolbar) View.GONE else View.VISIBLE
        viewBinding.newToolbarCentered.visibility = if (centeredToolbar) View.VISIBLE else View.GONE
    }


    /**
     * Used as the share action. With no certificate it asks for the name; otherwise it sends the
     * PDF through the system chooser.
     */
    override fun onLessonFinished() {
        analytics.trackEvent(
            "click_profile_puppy1_certificate_share"
        )
        if (certificateFile == null) {
            showNameDialog()
        } else {
            val intent =
                Intent()
            intent.action = Intent.ACTION_SEND
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val fileWithinMyDir: File = certificateFile!!
            // FileProvider turns the private file into a content URI. Read permission is granted
            // through the intent flag and also explicitly to the app's own package.
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "com.weldalio.android",
                fileWithinMyDir
            )
            requireContext().grantUriPermission(
                requireActivity().packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            intent.putExtra(
                Intent.EXTRA_TEXT,
                getString(
                    R.string.certificate_share_text,
                    "https://links.example/app/certificate"
                )
            )
            // Receiving apps get the PDF as EXTRA_STREAM with MIME type application/pdf, plus
            // share text built from R.string.certificate_share_text.
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "application/pdf"
            startActivity(Intent.createChooser(intent, "Share with"))
        }
    }
}
