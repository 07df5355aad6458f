/*
 * Shows the guest's remaining shots as a single number inside a one-item list. Setting shotsLeft
 * passes the value to the adapter, which asks the list to rebind its only row, and that row prints
 * the number.
 */
package com.tallaria.pov.presentation.camera.components.capturescounter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallaria.pov.databinding.ViewShotsCounterBinding
import com.tallaria.pov.databinding.ViewShotsCounterItemBinding

/**
 * The shots a guest has left on the camera.
 */
class ShotsCounter(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewShotsCounterBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = CounterAdapter()

    /**
     * Each assignment rebinds the row, even when the value hasn't changed.
     */
    var shotsLeft: Int = 0
        set(value) {
            field = value
            adapter.value = value
        }

    init {
        binding.counterList.layoutManager = LinearLayoutManager(context)
        binding.counterList.adapter = adapter
    }

    private class CounterAdapter : RecyclerView.Adapter<CounterAdapter.Holder>() {
        var value = 0
            set(v) {
                field = v
                // The list always has exactly one item, at position 0, so that is the only row to
                // refresh.
                notifyItemChanged(0)
            }

        class Holder(val binding: ViewShotsCounterItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ViewShotsCounterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * One row whatever the value, so 0 is shown as "0".
         */
        override fun getItemCount() = 1

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.textValue.text = value.toString()
        }
    }
}
