/*
 * Shows the user's profile screen: avatar, premium status, the dog's name and age, and its breed,
 * all read from prefs in onViewCreated. That method builds the SettingsViewModel and subscribes to
 * its LiveData, turning each posted event into a screen push, a toast, a back press or closing the
 * activity. onResume sets the progress flag and starts loadProfileLocInfoCoroutine, and the view
 * model's settingsItems result feeds FragmentInvokeBinder. Because onResume touches viewModel, it
 * depends on onViewCreated having run first, which the fragment lifecycle ensures.
 */
package com.weldalio.android.presentation.view.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.weldalio.android.R
import com.weldalio.android.databinding.ProfileLocFragmentBinding
import app.di.AppGraph
import app.interactors.SettingsUseCase
import app.listener.LessonNavigationListener
import app.referral.EditProfileBottomSheetFragment
import app.listeners.BaseScreenFragment
import utils.DateUtils
import app.viewmodel.loadProfileLocInfoCoroutine
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import app.presentation.bindings.FragmentInvokeBinder
import app.firstsession.FragmentActionFunction
import app.listeners.ShareFirstSessionHandler
import webview.WebViewArgs
import app.viewmodel.SettingsViewModel
import java.util.Date

class ProfileLocFragment : BaseScreenFragment(R.layout.profile_loc_fragment), LessonNavigationListener {

    /**
     * Built by BindingFactory on first access. It is only usable while the fragment's view exists,
     * because the factory calls requireView.
     */
    val viewBinding: ProfileLocFragmentBinding by viewBinding(BindingFactory)
    var editProfileBottomSheet: EditProfileBottomSheetFragment? = null
    lateinit var viewModel: SettingsViewModel

    /**
     * Read by the view model factory in onViewCreated, so it must be assigned before that runs.
     */
    lateinit var profileNavigator: SettingsUseCase

    override fun injectDependencies() {
        super.injectDependencies()
        // The non-null assertion throws if no AppGraph component is available.
        profileNavigator = getComponent(AppGraph::class.java)!!.settingsUseCase
    }

    override fun onResume() {
        super.onResume()

        // Progress is shown before the load starts; the booleanEvents observer toggles it.
        viewModel.booleanEvents.value = true
        viewModel.doWork { loadProfileLocInfoCoroutine(viewModel) }

        // The scroll target is the root NestedScrollView, which BindingFactory casts. Any
        // selectedIndex above zero nudges it to vertical offset 1.
        if (viewModel.selectedIndex > 0) {
            val v = viewBinding.scrollView
            v.smoothScrollTo(0, 1)
        }
    }

    override fun onLessonStarted() {

    }

    override fun onLessonFinished() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackScreen("screen_profile")

        if (prefs.getAvatarUrl() != null) {
            // The URL is read from prefs twice: once for the null check and once for the load.
            // With skipMemoryCache(true), each visit decodes the image again, from Glide's disk
            // cache when it has a copy.
            Glide.with(requireContext())
                .load(prefs.getAvatarUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .centerCrop()
                .into(viewBinding.ivAvatar)
        } else {
            viewBinding.ivAvatar.setImageResource(R.drawable.ill_profile_empty)
        }

        viewBinding.apply {
            // Free and paid states are mutually exclusive: exactly one of btnUpgrade and tvPremium
            // is visible, and the crown shows only for paid users.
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

        // The line is hidden only when the name is empty and the age type is -1 or lower. An empty
        // name with age type 1 still shows the "older" string on its own.
        if (TextUtils.isEmpty(prefs.getDogName()) && prefs.getDogAgeType() <= -1) {
            viewBinding.tvNameOld.visibility = View.GONE
        } else {
            viewBinding.tvNameOld.text = buildAgeDetails(prefs.getDogName(), prefs.getDogAgeType())
        }

        viewBinding.apply {
            // Type 1 shows the stored breed name and type 2 shows the trimmed mixed-breed string.
            // Every other value, 0 included, hides the breed line.
            when (prefs.getBreedType()) {
                1 -> tvBreed.text = prefs.getBreedName()
                2 -> {
                    tvBreed.text = getString(R.string.dog_breed_mixed_breed).trim()
                }
                0 -> {
                    tvBreed.visibility = View.GONE
                }
                else -> {
                    tvBreed.visibility = View.GONE
                }
            }
        }

        // Because the owner is the fragment and not viewLifecycleOwner, the same view model
        // survives view recreation. The factory lambda runs only when no instance is stored yet.
        viewModel = ViewModelProvider(this, ViewModelFactory { SettingsViewModel(analytics, profileNavigator, prefs) })
            .get(SettingsViewModel::class.java)

        // All observers use viewLifecycleOwner, so they stop with the view. Those of a value ignore
        // null; the signals (a row's, the edit sheet's, upgrade's) are posted as null.
        viewModel.booleanEvents.observe(viewLifecycleOwner, { signalEvent ->
            signalEvent ?: return@observe
            viewBinding.progress.visibility = if (signalEvent) View.VISIBLE else View.GONE
        })

        viewModel.closeEvent.observe(viewLifecycleOwner, { value ->
            value ?: return@observe
            requireActivity().finish()
        })

        viewModel.backEvent.observe(viewLifecycleOwner, { defaultValue ->
            defaultValue ?: return@observe
            requireActivity().onBackPressed()
        })

        viewModel.settingsItems.observe(viewLifecycleOwner, { items ->
            items ?: return@observe
            // The whole list is handed to FragmentInvokeBinder together with this fragment.
            FragmentInvokeBinder(this, 1)(items)
        })

        viewModel.resetEvent.observe(viewLifecycleOwner, { _: Unit? ->
            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.REVIEW)
        })

        viewModel.clickEvent.observe(viewLifecycleOwner, { _: Unit? ->
            ShareFirstSessionHandler(this)(Unit)
        })

        viewModel.toggleEvent.observe(viewLifecycleOwner, { _: Unit? ->
            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.BECOME_INFLUENCER)
        })

        viewModel.titleEvent.observe(viewLifecycleOwner, { title ->
            title ?: return@observe
            // The title string is wrapped in WebViewArgs as the argument of the web view screen.
            pushScreenInteractor.openScreen(OnboardingStep.WEB_VIEW, WebViewArgs(title))
        })

        viewModel.messageEvent.observe(viewLifecycleOwner, { message ->
            message ?: return@observe
            // The message value acts only as a trigger. The screen that opens does not receive it.
            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.EARN_MONEY)
        })

        viewModel.saveEvent.observe(viewLifecycleOwner, { _: Unit? ->
            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PROFILE_EDIT)
        })

        viewModel.urlEvent.observe(viewLifecycleOwner, { message ->
            message ?: return@observe
            FragmentActionFunction(this, 1)(message)
        })

        viewModel.upgradeEvent.observe(viewLifecycleOwner, { _: Unit? ->
            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PAYWALL, PurchaseScreenData("profile"), AnimationType.SLIDE)
        })

        viewModel.shareEvent.observe(viewLifecycleOwner, { message ->
            message ?: return@observe
            // toString is applied because the posted value is not used as a string directly.
            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
        })

        viewBinding.apply {
            btnSettings.setOnClickListener { pushScreenInteractor.openScreenWithAnimation(OnboardingStep.SETTINGS) }
            // This opens the same profile-edit screen that saveEvent opens.
            btnEdit.setOnClickListener { pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PROFILE_EDIT) }
            btnUpgrade.setOnClickListener(app.firstsession.PopupClickListener(this@ProfileLocFragment, 1))
            ivBack.setOnClickListener { requireActivity().onBackPressed() }
            ivAvatar.setOnClickListener(app.firstsession.DialogClickListener(this@ProfileLocFragment, 1))
        }
    }

    // Joins the dog's name with its age, e.g. "Name, 1 year 3 months"
    private fun buildAgeDetails(name: String?, ageType: Int): String {
        // Only type 0 computes an age from the stored birthday. Types 1 and 2 use fixed strings,
        // and any other type gives an empty age.
        val age = when (ageType) {
            0 -> {
                val months = DateUtils.monthsBetween(Date(prefs.getDogBirthday()), Date())
                // Integer division splits the months. For example, 27 months gives years = 2 and
                // restMonths = 3, while 24 months gives "2 years " with a trailing space and no
                // months part.
                val years = months / 12
                val restMonths = months - years * 12
                val builder = StringBuilder()
                if (years > 0) {
                    builder.append(years)
                    builder.append(' ')
                    builder.append(resources.getQuantityString(R.plurals.year, years))
                    builder.append(' ')
                }
                // With fewer than one month, both parts are skipped, the age is empty, and only
                // the name is returned.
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
        val builder = StringBuilder()
        // The comma is added only when both parts are present. A name of "Rex" with an empty age
        // returns "Rex", and an empty name returns the age alone.
        if (!TextUtils.isEmpty(name)) {
            builder.append(name)
        }
        if (!TextUtils.isEmpty(age)) {
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }
            builder.append(age)
        }
        return builder.toString()
    }

    /**
     * Looks up each required view and fails with a NullPointerException naming the resource of the
     * first one it cannot find. After all checks pass, it delegates to the generated bind method.
     */
    private object BindingFactory : (Fragment) -> ProfileLocFragmentBinding {
        override fun invoke(fragment: Fragment): ProfileLocFragmentBinding {
            val view = fragment.requireView()

            // Returning Nothing lets each elvis expression produce a non-null view type.
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val btnEdit = view.findViewById<ImageButton>(R.id.btnEdit) ?: missingView(R.id.btnEdit)
            val btnSettings = view.findViewById<ImageButton>(R.id.btnSettings) ?: missingView(R.id.btnSettings)
            val btnUpgrade = view.findViewById<Button>(R.id.btnUpgrade) ?: missingView(R.id.btnUpgrade)
            val content = view.findViewById<RecyclerView>(R.id.content) ?: missingView(R.id.content)
            val helper = view.findViewById<View>(R.id.helper) ?: missingView(R.id.helper)
            view.findViewById<LinearLayout>(R.id.infoContainer) ?: missingView(R.id.infoContainer)
            val ivAvatar = view.findViewById<ImageView>(R.id.ivAvatar) ?: missingView(R.id.ivAvatar)
            val ivBack = view.findViewById<ImageView>(R.id.ivBack) ?: missingView(R.id.ivBack)
            val ivCrown = view.findViewById<ImageView>(R.id.ivCrown) ?: missingView(R.id.ivCrown)
            val progress = view.findViewById<ProgressBar>(R.id.progress) ?: missingView(R.id.progress)
            // The fragment's root view must itself be the NestedScrollView. Any other root type
            // makes this cast throw ClassCastException.
            val scrollView = view as NestedScrollView
            val tvBreed = view.findViewById<TextView>(R.id.tvBreed) ?: missingView(R.id.tvBreed)
            val tvNameOld = view.findViewById<TextView>(R.id.tvNameOld) ?: missingView(R.id.tvNameOld)
            val tvPremium = view.findViewById<TextView>(R.id.tvPremium) ?: missingView(R.id.tvPremium)
            view.findViewById<TextView>(R.id.tvTitle) ?: missingView(R.id.tvTitle)
            return ProfileLocFragmentBinding.bind(view)
        }
    }

    // The name the shared callbacks read the views by
    val binding get() = viewBinding
}
