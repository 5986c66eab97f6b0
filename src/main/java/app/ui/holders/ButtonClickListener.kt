package app.ui.holders

import android.view.View

import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenThirdFragment

// Shared click listener; [number] selects the handler and [context] is the object it works on.
internal class ButtonClickListener(val number: Int, val context: Any) : View.OnClickListener {
    /**
     * With number 0, context must be a QuizViewHolder; any other value expects an
     * LorlaRenThirdFragment.
     */
    override fun onClick(v: View) {
        when (number) {
            0 -> (context as QuizViewHolder).onNextClicked.invoke()
            else -> (context as LorlaRenThirdFragment).viewModel.popScreenInteractor.popScreen()
        }
    }
}
