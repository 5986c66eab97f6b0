/*
 * Builds a LogInBinding from a fragment's root view. It looks up each required view in a fixed
 * order, and the first one that is missing aborts the build. Nested else branches carry the views
 * found so far down to the constructor call, where they are passed positionally.
 */
package com.weldalio.android.presentation.view.fragments

import binding.ViewFinder

import com.weldalio.android.R

/*
Собирает LogInBinding из view фрагмента; если обязательной view нет, бросает NullPointerException с её ID.
*/
class ViewBindingInflater : (androidx.fragment.app.Fragment) -> app.binding.LogInBinding {

  /**
   * requireView throws IllegalStateException if the fragment has no view, so the binding delegate
   * must not be read before onCreateView returns.
   */
  override fun invoke(fragment: androidx.fragment.app.Fragment): app.binding.LogInBinding {  val view = fragment.requireView()
    
    // i always holds the ID being looked up, so the exception message names the view that failed.
    // If etEmail and tvError are both missing, only etEmail is reported, because etEmail is
    // checked first.
    var i = R.id.btnGoogleLogIn
    val b_btnGoogleLogIn: android.widget.TextView?
    b_btnGoogleLogIn = ViewFinder.find(R.id.btnGoogleLogIn, view)
    
    // The message uses the full resource name, such as "<package>:id/btnGoogleLogIn".
    // getResourceName throws Resources.NotFoundException if the ID cannot be resolved.
    if(b_btnGoogleLogIn == null)  throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}") else {
      val btnGoogleLogIn = b_btnGoogleLogIn
      i = R.id.btnLogIn
      val b_btnLogIn: android.widget.Button?
      b_btnLogIn = ViewFinder.find(R.id.btnLogIn, view)
      
      if(b_btnLogIn == null)  throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}") else {
        val btnLogIn = b_btnLogIn
        i = R.id.etEmail
        val b_etEmail: com.google.android.material.textfield.TextInputEditText?
        b_etEmail = ViewFinder.find(R.id.etEmail, view)
        
        if(b_etEmail == null)  throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}") else {
          val etEmail = b_etEmail
          i = R.id.etPassword
          val b_etPassword: com.google.android.material.textfield.TextInputEditText?
          b_etPassword = ViewFinder.find(R.id.etPassword, view)
          
          if(b_etPassword == null)  throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}") else {
            val etPassword = b_etPassword
            i = R.id.internetError
            val b_internetError: android.view.View?
            b_internetError = ViewFinder.find(R.id.internetError, view)
            
            if(b_internetError == null)  throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}") else {
              // The included banner is wrapped in its own CloseDescriptionBinding, which is what
              // gives the fragment access to its description, close and root views.
              val internetError = app.binding.CloseDescriptionBinding.bind(b_internetError)
              
              i = R.id.ivBack
              val b_ivBack: android.widget.ImageView?
              b_ivBack = ViewFinder.find(R.id.ivBack, view)
              
              if(b_ivBack == null)  throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}") else {
                val ivBack = b_ivBack
                i = R.id.ivClose
                val b_ivClose: android.widget.ImageView?
                b_ivClose = ViewFinder.find(R.id.ivClose, view)
                
                if(b_ivClose == null)  throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}") else {
                  val ivClose = b_ivClose
                  i = R.id.tvCredential
                  val b_tvCredential: android.widget.TextView?
                  b_tvCredential = ViewFinder.find(R.id.tvCredential, view)
                  
                  if(b_tvCredential == null)  throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}") else {
                    i = R.id.tvError
                    val b_tvError: android.widget.TextView?
                    b_tvError = ViewFinder.find(R.id.tvError, view)
                    
                    if(b_tvError == null)  throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}") else {
                      val tvError = b_tvError
                      i = R.id.tvForgotPassword
                      val b_tvForgotPassword: android.widget.TextView?
                      b_tvForgotPassword = ViewFinder.find(R.id.tvForgotPassword, view)
                      
                      if(b_tvForgotPassword == null)  throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}") else {
                        val tvForgotPassword = b_tvForgotPassword
                        i = R.id.tvProgress
                        val b_tvProgress: android.widget.TextView?
                        b_tvProgress = ViewFinder.find(R.id.tvProgress, view)
                        
                        if(b_tvProgress == null)  throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}") else {
                          val tvProgress = b_tvProgress
                          i = R.id.tvTitle
                          val b_tvTitle: android.widget.TextView?
                          b_tvTitle = ViewFinder.find(R.id.tvTitle, view)
                          
                          if(b_tvTitle == null)  throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}") else {
                            i = R.id.vTvSkip
                            val b_vTvSkip: android.widget.TextView?
                            b_vTvSkip = ViewFinder.find(R.id.vTvSkip, view)
                            
                            if(b_vTvSkip == null)  throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}") else {
                              val vTvSkip = b_vTvSkip
                              
                              // This cast throws ClassCastException unless the root view is a
                              // ScrollView, so a different layout root fails here.
                              view as android.widget.ScrollView
                              // The arguments are positional and must follow the LogInBinding
                              // constructor's parameter order. Swapping two views of the same
                              // type, such as etEmail and etPassword, would still compile but
                              // would bind the wrong widgets.
                              val binding  = app.binding.LogInBinding(btnGoogleLogIn, btnLogIn, etEmail, etPassword, internetError, ivBack, ivClose, tvError, tvForgotPassword, tvProgress, vTvSkip)
                              return binding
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
