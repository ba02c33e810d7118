/*
 * Shows a list of ActionItem rows, each with a title and an image that Glide loads from the item's
 * URL. A tap on a row is handed to the onItemClick callback supplied by the caller.
 */
package adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import data.ActionItem
import com.norbelor.ndmaalert.databinding.ItemDewBinding

class DewListAdapter(
    val onItemClick:(ActionItem) -> Unit
):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list themselves. The adapter never calls notify methods on its own, so
     * changes show only after the caller notifies it.
     */
    val items: ArrayList<ActionItem> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds, because onCreateViewHolder creates only DewViewHolder instances.
        with(holder as DewViewHolder) {
            val item = items[position]
            binding.tvTitle.text = item.title
            Log.e("path immmaaaaggee","  : "+item.imageUrl      )
            // DiskCacheStrategy.ALL keeps both the downloaded image and its resized form on disk.
            // fitCenter scales the image to fit inside imgDew.
            Glide.with(holder.itemView.context).load(item.imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(binding.imgDew)
            // A fresh listener is set on every bind. A recycled row therefore reports its current
            // item rather than the item it showed before.
            binding.root.setOnClickListener(ItemClickListener(onItemClick,item))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the row's layout params are resolved.
        return  DewViewHolder(ItemDewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }




    class DewViewHolder(val binding: ItemDewBinding) : RecyclerView.ViewHolder(binding.root)

}
