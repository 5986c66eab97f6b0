package content

import androidx.fragment.app.DialogFragment

/** The dialog ChallengeDetailFragment keeps a slot for; no caller shows it or calls a member yet. */
class ArticleContentDialog : DialogFragment()
