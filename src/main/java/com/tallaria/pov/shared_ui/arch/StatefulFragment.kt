package com.tallaria.pov.shared_ui.arch

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.tallaria.pov.shared_ui.arch.state.UIEffect
import com.tallaria.pov.shared_ui.arch.state.UIState

/**
 * Fragment side of StatefulViewModel: while the view exists, each state goes to reduceState and
 * each effect, once, to handleEffect.
 */
abstract class StatefulFragment<S : UIState, E : UIEffect>(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    abstract val viewModel: StatefulViewModel<S, E>

    abstract fun reduceState(state: S)

    abstract fun handleEffect(effect: E)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { reduceState(it) }
        viewModel.effect.observe(viewLifecycleOwner) { handleEffect(it) }
    }
}
