/*
 * Builds the feedback form's view: a toolbar with the feedback title and menu, and a send item
 * whose click hands the typed text to AppNavigator.sendEmail with the hosting activity.
 */
package com.garmevan.tools.rocket.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.shortcut.AppNavigator
import app.ui.binding.FormScreenBinding
import resources.IdRes
import resources.MenuRes
import resources.StringRes

/** The older feedback screen's form: the typed text goes into the e-mail chooser. */
class FeedbackFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FormScreenBinding.inflate(inflater, container, false)
        binding.toolbar.setTitle(StringRes.feedbackTitle)
        binding.toolbar.inflateMenu(MenuRes.feedback)
        // Only the send item is handled and reports true; any other item returns false, leaving
        // the click unconsumed.
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId != IdRes.actionSend) return@setOnMenuItemClickListener false
            AppNavigator.sendEmail(requireActivity(), binding.input.text.toString(), null)
            true
        }
        return binding.root
    }

    companion object {
        fun newInstance() = FeedbackFragment()
    }
}
