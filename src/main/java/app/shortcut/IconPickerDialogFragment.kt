/*
 * Builds an alert dialog around a grid and fills it with every activity icon from the injected use
 * case. The dialog is returned before the icons arrive, so the grid starts empty until the
 * coroutine sets the adapter. IconAdapter handles a selection and dismisses this fragment, while
 * the cancel button only cancels.
 */
package app.shortcut

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import resources.StringRes
import app.ui.binding.GridListBinding
import usecase.LoadAllActivitiesIconsUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(DialogFragment::class)
class IconPickerDialogFragment : Hilt_IconPickerDialogFragment() {

    private lateinit var binding: GridListBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = GridListBinding.inflate(LayoutInflater.from(context))
        // lifecycleScope cancels this coroutine with the fragment, so a late result is dropped if
        // the picker is destroyed first.
        lifecycleScope.launch {
            val icons = loadAllActivitiesIconsUseCase()
            binding.list.adapter = IconAdapter(this@IconPickerDialogFragment, icons)
        }
        return AlertDialog.Builder(activity).run {
            setTitle(StringRes.choose_icon)
            setView(binding.root)
            setNegativeButton(android.R.string.cancel) { dialog, i ->
                onDismissClicked(dialog, i)
            }
            create()
        }
    }

    /**
     * Hilt injects this when the fragment attaches, which is before onCreateDialog reads it.
     */
    @Inject
    lateinit var loadAllActivitiesIconsUseCase: LoadAllActivitiesIconsUseCase

    private fun onDismissClicked(di: DialogInterface, i: Int) {
        di.cancel()
    }
}
