/*
 * Lets the user rename an activity's shortcut and pick its icon, then creates the shortcut. The
 * ComponentName comes from the "activity" argument, and activityInfo is loaded from it when the
 * dialog is created. That object is the shared state: updateIcon changes it and onSaveClicked
 * replaces it, so both need onCreateDialog to have run. Tapping the icon frame opens
 * IconPickerDialogFragment with this fragment as its target.
 */
package app.shortcut

import android.app.AlertDialog
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import model.ActivityItem
import resources.StringRes
import app.ui.binding.EditorBinding
import usecase.GetActivityInfoUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint(DialogFragment::class)
class ShortcutEditDialogFragment : Hilt_ShortcutEditDialogFragment() {

    /**
     * Inflated on first access, once context is available, and the same views are reused
     * afterwards.
     */
    private val bindingLazy: Lazy<EditorBinding> =
        lazy { EditorBinding.inflate(LayoutInflater.from(context)) }

    private fun getBinding(): EditorBinding = bindingLazy.value

    private lateinit var activityInfo: ActivityItem

    @Inject
    lateinit var getActivityInfoUseCase: GetActivityInfoUseCase

    private fun openIconPicker(view: View) {
        IconPickerDialogFragment().apply {
            // Setting this fragment as the target lets IconAdapter cast the picker's
            // targetFragment back to this class and call updateIcon.
            setTargetFragment(this@ShortcutEditDialogFragment, 1)
            show(this@ShortcutEditDialogFragment.requireActivity().supportFragmentManager, "")
        }
    }

    private fun onSaveClicked(di: DialogInterface, i: Int) {
        // Inside apply, activityInfo still refers to the old object because the assignment happens
        // afterwards. The icon, whether original or picked, is therefore carried onto the renamed
        // copy.
        activityInfo =
            activityInfo.copy(label = getBinding().shortcutName.text.toString()).apply {
                icon = activityInfo.icon
            }
        AppNavigator.createActivityShortcut(requireContext(), activityInfo, activityInfo.icon!!)
    }

    private fun onCancelClicked(di: DialogInterface, i: Int) {
        di.cancel()
    }

    /**
     * Changes activityInfo in place, so the next save uses this icon, and refreshes the preview.
     */
    fun updateIcon(newIcon: Drawable) {
        activityInfo.icon = newIcon
        getBinding().image.setImageDrawable(activityInfo.icon)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireArguments().getParcelable<ComponentName>("activity")!!
        // The activity info is needed before the dialog can be built, so it is loaded synchronously.
        activityInfo = runBlocking(Dispatchers.IO) { getActivityInfoUseCase.invoke(activity) }
        getBinding().shortcutName.setText(activityInfo.label)
        // Puts the cursor after the last character of the prefilled name.
        getBinding().shortcutName.setSelection(activityInfo.label.length)
        getBinding().shortcutName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The safe calls make this do nothing when there is no AlertDialog. Otherwise, a
                // name of only spaces is blank and disables Save, and any other character enables
                // it again.
                val alertDialog = dialog as? AlertDialog
                val button = alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
                button?.isEnabled = !s.toString().isBlank()
            }
        })
        val imm = getBinding().shortcutName.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The name field has no window yet, so this request alone is ignored; the dialog's
        // window below opens the keyboard when it shows, so the name can be typed.
        imm.showSoftInput(getBinding().shortcutName, InputMethodManager.SHOW_FORCED)
        getBinding().image.setImageDrawable(activityInfo.icon)
        getBinding().frame.setOnClickListener {
            openIconPicker(it)
        }
        return AlertDialog.Builder(requireActivity()).run {
            setTitle(StringRes.edit_shortcut)
            setView(getBinding().root)
            // AlertDialog dismisses itself after either button's handler returns.
            setPositiveButton(StringRes.save) { dialog, i ->
                onSaveClicked(dialog, i)
            }
            setNegativeButton(android.R.string.cancel) { dialog, i ->
                onCancelClicked(dialog, i)
            }
            create().apply {
                // window is nullable in the API, hence the safe call.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
        }
    }
}
