/*
 * Shows the dog profile stored in prefs (name, age, breed, avatar) and routes taps on each row to
 * its own editing listener. onViewCreated reads prefs once and formats each value: age is either
 * computed from the stored birthday or taken from fixed strings, and breed depends on a stored
 * type code. The avatar flow ends in onActivityResult, where a successful UCrop result is saved to
 * prefs as a URI string. That result is then drawn through loadAvatar, the same helper
 * onViewCreated uses to show a saved avatar. The class extends ImageCaptureFragment, which
 * supplies prefs and analytics as used here.
 */
package com.weldalio.android.presentation.view.fragments

import by.kirich1409.viewbindingdelegate.viewBinding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.handlers.ViewClickListener as AvatarClickListener
import app.clicks.FragmentClickListener as FragmentBackClickListener
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.databinding.EditProfileFragmentBinding
import com.yalantis.ucrop.UCrop
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.listeners.ImageCaptureFragment
import app.listeners.ProfileEditAgeListener as ProfileEditAgeClickListener
import app.listeners.ProfileEditBreedListener as ProfileEditBreedClickListener
import app.listeners.ProfileEditNameListener as ProfileEditNameClickListener
import utils.DateUtils
import binding.ViewFinder
import java.util.Date

class ProfileEditFragment : ImageCaptureFragment(R.layout.edit_profile_fragment) {

    // Binds the views of edit_profile_fragment, reporting the first required view that is missing.
    val viewBinding: EditProfileFragmentBinding by viewBinding(bind@{ fragment: Fragment ->
            val rootView = fragment.requireView()
            // missingId is updated before every lookup, so the exception reports the resource name
            // of the first view whose lookup returned null.
            var missingId = R.id.ageContainer
            val ageContainer = ViewFinder.findChildViewById(R.id.ageContainer, rootView) as ConstraintLayout?
            if (ageContainer != null) {
                missingId = R.id.breedContainer
                val breedContainer =
                    ViewFinder.findChildViewById(R.id.breedContainer, rootView) as ConstraintLayout?
                if (breedContainer != null) {
                    missingId = R.id.ivArrow
                    // The three arrow views, ivCamera and the title views are only checked for
                    // presence; their references are not kept.
                    if (ViewFinder.findChildViewById(R.id.ivArrow, rootView) as ImageView? != null) {
                        missingId = R.id.ivArrow1
                        if (ViewFinder.findChildViewById(R.id.ivArrow1, rootView) as ImageView? != null) {
                            missingId = R.id.ivArrow2
                            if (ViewFinder.findChildViewById(R.id.ivArrow2, rootView) as ImageView? != null) {
                                missingId = R.id.ivAvatar
                                val ivAvatar = ViewFinder.findChildViewById(R.id.ivAvatar, rootView) as ImageView?
                                if (ivAvatar != null) {
                                    missingId = R.id.ivBack
                                    val ivBack = ViewFinder.findChildViewById(R.id.ivBack, rootView) as ImageView?
                                    if (ivBack != null) {
                                        missingId = R.id.ivCamera
                                        if (ViewFinder.findChildViewById(R.id.ivCamera, rootView) as ImageView? != null) {
                                            missingId = R.id.nameContainer
                                            val nameContainer =
                                                ViewFinder.findChildViewById(R.id.nameContainer, rootView) as ConstraintLayout?
                                            if (nameContainer != null) {
                                                missingId = R.id.title
                                                if (ViewFinder.findChildViewById(R.id.title, rootView) as TextView? != null) {
                                                    missingId = R.id.tvAge
                                                    val tvAge =
                                                        ViewFinder.findChildViewById(R.id.tvAge, rootView) as TextView?
                                                    if (tvAge != null) {
                                                        missingId = R.id.tvAgeTitle
                                                        if (ViewFinder.findChildViewById(R.id.tvAgeTitle, rootView) as TextView? != null) {
                                                            missingId = R.id.tvBreed
                                                            val tvBreed =
                                                                ViewFinder.findChildViewById(R.id.tvBreed, rootView) as TextView?
                                                            if (tvBreed != null) {
                                                                missingId = R.id.tvBreedTitle
                                                                if (ViewFinder.findChildViewById(R.id.tvBreedTitle, rootView) as TextView? != null) {
                                                                    missingId = R.id.tvName
                                                                    val tvName =
                                                                        ViewFinder.findChildViewById(R.id.tvName, rootView) as TextView?
                                                                    if (tvName != null) {
                                                                        missingId = R.id.tvNameTitle
                                                                        if (ViewFinder.findChildViewById(R.id.tvNameTitle, rootView) as TextView? != null) {
                                                                            rootView as ConstraintLayout
                                                                            // Reached only when every lookup succeeded; the
                                                                            // final binding comes from
                                                                            // EditProfileFragmentBinding.bind on the root rather
                                                                            // than from the references found above.
                                                                            return@bind EditProfileFragmentBinding.bind(rootView)
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
            )
        })

    /**
     * Glide's DiskCacheStrategy.ALL caches both the source and the transformed image on disk.
     * skipMemoryCache(true) stops a bitmap held in memory for the same URI from being reused, so
     * every call loads from disk or the source. circleCrop shapes the result into a circle before
     * it is set on ivAvatar.
     */
    private fun loadAvatar(uri: Uri) {
        Glide.with(requireContext())
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .circleCrop()
            .into(viewBinding.ivAvatar)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful crop result is handled; cancelled results and other request codes are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // UCrop.getOutput reads the cropped image's Uri from the result intent.
            val output = if (data != null) UCrop.getOutput(data) else null
            // The URI is stored as a string so onViewCreated can parse and show it on later
            // visits.
            prefs.setDogAvatarUri(output?.toString())
            loadAvatar(output!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logEvent("screen_editProfile")
        // TextUtils.isEmpty is true for null as well as "", so a missing name shows as empty text.
        viewBinding.tvName.text = if (TextUtils.isEmpty(prefs.getDogName())) "" else prefs.getDogName()

        val ageView = viewBinding.tvAge
        // Type 0 derives the age from the stored birthday, types 1 and 2 use fixed strings, and
        // any other value leaves the field empty.
        ageView.text = when (prefs.getDogAgeType()) {
            0 -> {
                // getDogBirthday is passed to Date(long), so it is read as milliseconds since the
                // epoch; the end point is the current time.
                val months = DateUtils.monthsBetween(Date(prefs.getDogBirthday()), Date())
                // Integer division splits the months; for 27 months, years is 2 and restMonths is
                // 3, which renders as "2 <year plural> 3 <month plural>".
                val years = months / 12
                val restMonths = months - years * 12
                val builder = StringBuilder()
                // With zero years the year part is omitted; for exactly 12 months the text is "1
                // <year plural> " with a trailing space, and 0 months yields "".
                if (years > 0) {
                    builder.append(years)
                    builder.append(' ')
                    // getQuantityString picks the plural form of R.plurals.year that matches the
                    // count in years.
                    builder.append(resources.getQuantityString(R.plurals.year, years))
                    builder.append(' ')
                }
                if (restMonths > 0) {
                    builder.append(restMonths)
                    builder.append(' ')
                    builder.append(resources.getQuantityString(R.plurals.month, restMonths))
                }
                builder.toString()
            }
            1 -> getString(R.string.dog_age_older)
            2 -> getString(R.string.dog_age_under)
            else -> ""
        }

        // The avatar is only loaded when a URI has been saved; otherwise ivAvatar keeps whatever
        // the layout sets.
        if (prefs.getDogAvatarUri() != null) {
            val uri = Uri.parse(prefs.getDogAvatarUri())
            loadAvatar(uri)
        }

        with(viewBinding) {
            // Each row has its own listener; ivBack and ivAvatar pass 1 along with the fragment.
            ivBack.setOnClickListener(FragmentBackClickListener(this@ProfileEditFragment, 1))
            nameContainer.setOnClickListener(ProfileEditNameClickListener(this@ProfileEditFragment))
            breedContainer.setOnClickListener(ProfileEditBreedClickListener(this@ProfileEditFragment))
            ageContainer.setOnClickListener(ProfileEditAgeClickListener(this@ProfileEditFragment))
            ivAvatar.setOnClickListener(AvatarClickListener(this@ProfileEditFragment, 1))
        }

        val breedView = viewBinding.tvBreed
        // Types 0 and 2 show trimmed resource strings, type 1 shows the stored breed name, and any
        // other value clears the text.
        when (prefs.getDogBreedType()) {
            0 -> breedView.text = getString(R.string.dog_breed_dont_know).trim()
            1 -> breedView.text = prefs.getDogBreedName()
            2 -> breedView.text = getString(R.string.dog_breed_mixed_breed).trim()
            else -> breedView.text = ""
        }
    }
}
