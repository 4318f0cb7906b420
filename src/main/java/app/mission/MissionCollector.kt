package app.mission

import databinding.DialogMissionBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Lights the dialog's levels 1 to 5, and the links between lit levels, as the mission level changes. */
class MissionCollector(private val fragment: MissionDialogFragment) : suspend (CoroutineScope) -> Unit {
    // As MissionDialogFragment builds it: new MissionCollector(this, null), launched as a suspend block.
    constructor(fragment: MissionDialogFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        // collect doesn't return while the flow stays active; the cast throws if the state holds
        // anything but an Int.
        fragment.viewModel.stateFlow.collect { level -> showLevel(fragment.binding, level as Int) }
    }

    companion object {
        @JvmStatic
        fun showLevel(binding: DialogMissionBinding, level: Int) {
            val levels = listOf(binding.level1, binding.level2, binding.level3, binding.level4, binding.level5)
            val links = listOf(binding.connect1, binding.connect2, binding.connect3, binding.connect4)
            // Example: level 3 lights levels 1 to 3 and links 1 and 2. Level 0 lights nothing, and
            // 5 or more lights everything.
            levels.forEachIndexed { index, view -> view.light(index < level) }
            // The link after level i is lit once level i + 1 is reached.
            links.forEachIndexed { index, view -> view.light(index + 1 < level) }
        }

        private fun android.view.View.light(lit: Boolean) {
            isSelected = lit
            alpha = if (lit) 1f else 0.3f
        }
    }
}
