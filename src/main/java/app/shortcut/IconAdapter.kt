/*
 * Shows a grid of drawables handed in by the picker dialog and returns the chosen one. Each bound
 * cell loads its drawable through Coil's shared image loader, showing a placeholder until the load
 * finishes. A click passes the drawable to the picker's target fragment, which must be a
 * ShortcutEditDialogFragment, and then dismisses the picker.
 */
package app.shortcut

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import resources.Placeholders
import app.ui.binding.ImageBinding
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Scale

class IconAdapter(
    private val picker: IconPickerDialogFragment,
    private val icons: List<Drawable>,
) : RecyclerView.Adapter<IconAdapter.IconViewHolder>() {

    class IconViewHolder(
        private val binding: ImageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun getBinding(): ImageBinding = binding

    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        // RecyclerView only binds positions below getItemCount, which is icons.size, so this index
        // is in range.
        val icon = icons[position]
        val binding = holder.getBinding()
        val imageLoader = binding.icon.context.imageLoader
        val imageRequest = ImageRequest.Builder(binding.icon.context)
            .data(icon)
            .target(binding.icon)
            .placeholder(Placeholders.icon)
            .scale(Scale.FILL)
            .build()
        // The request is enqueued rather than run, so binding returns at once and the placeholder
        // stays until the image arrives.
        imageLoader.enqueue(imageRequest)
        // A new listener is set on every bind, so a recycled holder always reports the drawable
        // for its current position.
        binding.icon.setOnClickListener {
            onIconClicked(icon, it)
        }
    }

    private fun onIconClicked(icon: Drawable, view: View) {
        (picker.targetFragment as ShortcutEditDialogFragment).updateIcon(icon)
        picker.dismiss()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): IconViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching the item view to RecyclerView.
        val binding = ImageBinding.inflate(inflater, parent, false)
        return IconViewHolder(binding)
    }

    override fun getItemCount(): Int = icons.size
}
