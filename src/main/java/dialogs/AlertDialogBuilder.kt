package dialogs

/** The dialog builder that the screens name: AppCompat's AlertDialog.Builder. */
typealias AlertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder
