package extensions

import app.ui.LoadingButton

/** The button refuses taps while it shows a running purchase. */
fun LoadingButton.disableWhileLoading() {
    disabledWhileLoading = true
}
