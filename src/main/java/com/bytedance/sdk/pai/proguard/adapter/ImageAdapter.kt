package com.bytedance.sdk.pai.proguard.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.pai.paisdk_core.R
import com.squareup.picasso.Picasso

/**
 * The strip of images picked for the next message, each keyed by the time it was picked, and
 * an add tile at its end.
 */
class ImageAdapter : RecyclerView.Adapter<ImageAdapter.Holder>() {

    /**
     * removeImage and the remove listener identify an image by this key; with duplicate keys,
     * removeImage takes the first match.
     */
    private class Picked(val uri: Uri, val timestamp: Long)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.iv_image)!!
        val remove: View = view.findViewById<View>(R.id.iv_remove)!!
    }

    private val images = mutableListOf<Picked>()
    private var onAdd: (() -> Unit)? = null
    private var onRemove: ((Long) -> Unit)? = null

    fun setOnAddClickListener(listener: () -> Unit) {
        onAdd = listener
    }

    /** Told the key of an image the user took out of the strip. */
    fun setOnRemoveListener(listener: (Long) -> Unit) {
        onRemove = listener
    }

    fun addImage(uri: Uri, timestamp: Long) {
        images.add(Picked(uri, timestamp))
        notifyItemInserted(images.size - 1)
    }

    fun removeImage(timestamp: Long) {
        val index = images.indexOfFirst { it.timestamp == timestamp }
        if (index >= 0) {
            images.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun clearImages() {
        // The count is read before clearing, so the removed range covers every image that was
        // shown.
        val count = images.size
        images.clear()
        notifyItemRangeRemoved(0, count)
    }

    /**
     * True while no picture is picked: BotChatFragment then hides the strip and offers the drawer
     * toggle and the chooser instead.
     */
    fun hasNoImages(): Boolean = images.isEmpty()

    /**
     * There is one row more than the images: the add tile at position images.size, which shows
     * even when the list is empty.
     */
    override fun getItemCount(): Int = images.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_bot_chat_image, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (position == images.size) {
            holder.image.setImageResource(R.drawable.bot_chat_icon)
            holder.remove.visibility = View.GONE
            holder.itemView.setOnClickListener { onAdd?.invoke() }
            return
        }
        val picked = images[position]
        Picasso.with(holder.itemView.context).load(picked.uri).into(holder.image)
        holder.remove.visibility = View.VISIBLE
        // Holders are recycled, so an image row must clear the click listener a tile may have left
        // on it.
        holder.itemView.setOnClickListener(null)
        holder.remove.setOnClickListener {
            // The position is looked up at click time because earlier removals shift it. A second
            // tap on a row already removed finds nothing and does nothing.
            val index = images.indexOf(picked)
            if (index >= 0) {
                images.removeAt(index)
                notifyItemRemoved(index)
                // Only a removal made by the user calls onRemove; removeImage and clearImages
                // never call it.
                onRemove?.invoke(picked.timestamp)
            }
        }
    }
}
