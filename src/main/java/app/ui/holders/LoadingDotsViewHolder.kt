package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ThreeDividerBinding

class LoadingDotsViewHolder(
    val binding: ThreeDividerBinding,
) : RecyclerView.ViewHolder(binding.rootView) {
    /**
     * Each tick adds 0.3 to every dot and subtracts 1 once past 1. For example, 0.0 → 0.3 → 0.6 →
     * 0.9 → 1.2 → 0.2.
     */
    fun animateDots() {
        // Advance each dot's alpha cursor by 0.3
        binding.firstDivider.alpha += 0.3f
        binding.secondDivider.alpha += 0.3f
        binding.thirdDivider.alpha += 0.3f

        // Wrap around if any alpha > 1 (creates stepped fade cycle)
        if (binding.firstDivider.alpha > 1f) {
            binding.firstDivider.alpha -= 1f
        }
        if (binding.secondDivider.alpha > 1f) {
            binding.secondDivider.alpha -= 1f
        }
        if (binding.thirdDivider.alpha > 1f) {
            binding.thirdDivider.alpha -= 1f
        }

        // Self-schedule next tick
        binding.thirdDivider.postDelayed({ animateDots() }, 300L)
    }
}
