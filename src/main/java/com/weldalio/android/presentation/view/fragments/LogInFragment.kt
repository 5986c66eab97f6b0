/*
 * Runs the login screen: it fetches collaborators from two DI components, obtains a
 * LoginViewModel, and connects every control in the login binding to a listener object built with
 * this fragment, and sometimes with the binding too. injectDependencies fills the lateinit fields,
 * so it has to run before any of them is read. The binding is only usable while the fragment's
 * view exists. Clicks, editor actions and text changes go out through the listener objects. The
 * view model's LiveData streams come back through ObserverAdapter-wrapped handlers that are tied
 * to the view lifecycle.
 */
package com.weldalio.android.presentation.view.fragments

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.weldalio.android.R
import by.kirich1409.viewbindingdelegate.viewBinding
import app.di.AppGraph
import app.di.ServiceProvider
import app.helpers.hideKeyboard
import app.helpers.underlineText
import app.functions.OnboardingClickFunction
import app.functions.OnboardingClickFunction2
import app.interactors.SubscriptionInfoInteractor
import ii.ViewModelInitializer
import app.base.ViewModelFactory
import app.analytics.NetworkMonitor
import app.analytics.SettingsStore
import app.analytics.ResourceProvider
import app.listeners.LogInBackListener
import app.listeners.LogInButtonClickListener
import app.listeners.LogInEditorActionListener
import app.listeners.LogInForgotPasswordListener
import app.listeners.LogInOnboardingClickListener
import app.listeners.LogInOrPreferenceFunction
import app.listeners.LogInScreenData
import app.listeners.GoogleLoginClickListener
import app.listeners.LoginVisibilityHandler
import app.listeners.OnboardingClickListener
import app.listeners.OnboardingClickListener2
import app.listeners.CharacterStripInputFilter
import app.listeners.EmailTextWatcher
import app.listeners.PasswordTextWatcher
import app.listeners.BaseScreenFragment
import app.viewmodel.LoginViewModel

class LogInFragment : BaseScreenFragment(R.layout.login_fragment) {
  
  /**
   * Assigned in onViewCreated, so reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var viewModel: LoginViewModel
  lateinit var analyticsTracker: SubscriptionInfoInteractor
  lateinit var preferences: SettingsStore
  
  lateinit var userRepository: ResourceProvider
  lateinit var connectionUtils: NetworkMonitor
  val forgotPasswordUrl = "https://app.company.example/login/forgot-password/"
  
  /**
   * Each lateinit service field is filled here. Both lookups use !!, so a missing component fails
   * with a NullPointerException instead of leaving a field unset.
   */
  override fun injectDependencies() {
    super.injectDependencies()
    getComponent(AppGraph::class.java)!!.subscriptionUseCase
      .let { analyticsTracker = it }
    
    getComponent(ServiceProvider::class.java)!!.apply {
      this@LogInFragment.preferences = settingsStore
      connectionUtils = connectivityChecker
      userRepository = resourceManager
      
    }
  }
  
  /**
   * Built lazily by ViewBindingInflater from requireView(), so the first access must come after
   * the view is created.
   */
  val binding by viewBinding(ViewBindingInflater())

  companion object {
    /** The binding delegate's property, which the screen's Java listeners read. */
    @JvmField val viewBindingProperties: Array<kotlin.reflect.KProperty<Any>> = arrayOf(LogInFragment::binding)
  }
  /**
   * Registered in a field initializer, which happens while the fragment is being constructed; the
   * Activity Result API requires registration before the fragment is created. The result callback
   * is the object passed as the last argument.
   */
  val signInLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(),
    okhttp3.internal.c_2(this)
  )
  
  /**
   * Fills the shared error banner's text with the no-connection message and then makes it visible;
   * its close button is wired in onViewCreated.
   */
  fun showNoConnectionError() {
    binding.internetError.apply {
      description.text = getString(R.string.no_connection)
      root.visibility = View.VISIBLE
    }
  }
  
  override fun onStop() {
    super.onStop()
    // etPassword supplies the window token used to dismiss the keyboard whenever the screen stops.
    requireContext().hideKeyboard(binding.etPassword)
  }
  
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    analytics.logEvent("screen_login")
    // The view model is scoped to this fragment's ViewModelStore, so the same instance survives
    // configuration changes.
    viewModel =
      ViewModelProvider(viewModelStore, ViewModelFactory(ViewModelInitializer(this)), defaultViewModelCreationExtras).get(
        LoginViewModel::class.java
      )
    
    with(binding) {
      tvForgotPassword.text = underlineText(getString(R.string.log_in_forgot_password))
      // close and ivClose always get opposite visibilities. When the LogInScreenData argument has
      // flag true, ivClose shows and close is gone. When the argument is missing or the flag is
      // false, close shows instead.
      close.visibility = if (arguments?.getParcelable<LogInScreenData>("LogInScreenData")?.flag == true) View.GONE else View.VISIBLE
      ivClose.visibility = if (arguments?.getParcelable<LogInScreenData>("LogInScreenData")?.flag == true) View.VISIBLE else View.GONE

      ivBack.setOnClickListener(LogInBackListener(this@LogInFragment))
      close.setOnClickListener(OnboardingClickListener2(this@LogInFragment, 0))
      ivClose.setOnClickListener(LogInOnboardingClickListener(this@LogInFragment, 0))
      etPassword.setOnEditorActionListener(LogInEditorActionListener(this@LogInFragment, this))
      btnLogIn.setOnClickListener(LogInButtonClickListener(this@LogInFragment, this))
      btnGoogleLogIn.setOnClickListener(GoogleLoginClickListener(this@LogInFragment))
      tvForgotPassword.setOnClickListener(LogInForgotPasswordListener(this@LogInFragment))
      // All four observers use viewLifecycleOwner, so they are removed when the view is destroyed
      // and are not duplicated when the view is recreated.
      viewModel.loginResult.observe(
        viewLifecycleOwner,
        ObserverAdapter(LogInOrPreferenceFunction(0, this@LogInFragment))
      )
      viewModel.emptyFieldsError.observe(
        viewLifecycleOwner,
        ObserverAdapter(OnboardingClickFunction(2, this@LogInFragment))
      )
      viewModel.booleanEvents.observe(
        viewLifecycleOwner,
        ObserverAdapter(LoginVisibilityHandler(this@LogInFragment, 0))
      )
      viewModel.loginEnabled.observe(
        viewLifecycleOwner,
        ObserverAdapter(OnboardingClickFunction2(4, this@LogInFragment))
      )
      internetError.close.setOnClickListener(OnboardingClickListener(this@LogInFragment, 0))
      
      // Assigning filters replaces any input filters declared on etEmail in the layout, such as a
      // length limit.
      etEmail.filters = arrayOf<InputFilter>(CharacterStripInputFilter())
      etEmail.addTextChangedListener(EmailTextWatcher(this@LogInFragment))
      etPassword.addTextChangedListener(PasswordTextWatcher(this@LogInFragment))
    }
    
  }
}
