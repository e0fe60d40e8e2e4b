package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of bound rows: each row's layout is inflated through its binding, the item is set as
 * the binding's [variableId] variable, and a click hands (view, item, position) to [clickOperator].
 */
abstract class CommonAdapter<T>(
    private val variableId: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
    private val clickOperator: ((View, T, Int) -> Unit)? = null,
    private val longClickOperator: ((View, T, Int) -> Boolean)? = null,
) : ListAdapter<T, CommonAdapter.BindingHolder>(diffCallback) {

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    abstract fun getItemLayoutId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getItemLayoutId(), parent, false))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val item = getItem(position)
        // variableId must be a variable that the row layout declares, or the row stays unbound.
        holder.binding.setVariable(variableId, item)
        // Binds now rather than on the next frame, so the row is measured with its data.
        holder.binding.executePendingBindings()
        // The position is read at click time because the row may have moved since it was bound.
        holder.itemView.setOnClickListener { view -> clickOperator?.invoke(view, item, holder.bindingAdapterPosition) }
        holder.itemView.setOnLongClickListener { view ->
            longClickOperator?.invoke(view, item, holder.bindingAdapterPosition) ?: false
        }
    }
}
