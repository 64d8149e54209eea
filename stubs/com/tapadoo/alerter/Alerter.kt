// Stand-in for the alert banner library: a plain banner (icon, title, text, buttons) laid over
// the top of the activity's content; hide() removes the banner currently shown.
package com.tapadoo.alerter

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

/**
 * Builds a banner from the settings gathered by the chained setters and adds it to the top of the
 * activity's content view when show() is called. Unlike the library, which animates its alert in
 * and dismisses it after a few seconds by default, this stub shows the banner without animation
 * and leaves it in place until hide() or the next show() removes it.
 */
class Alerter private constructor(private val activity: Activity) {

    private var iconRes = 0
    private var iconPulse = false
    private var titleText: String? = null
    private var bodyText: String? = null
    private var backgroundColorRes = 0
    private val buttons = mutableListOf<Triple<String, Int, View.OnClickListener>>()

    fun setIcon(iconRes: Int): Alerter = apply { this.iconRes = iconRes }

    fun enableIconPulse(pulse: Boolean): Alerter = apply { iconPulse = pulse }

    fun setTitle(title: String): Alerter = apply { titleText = title }

    fun setText(text: String): Alerter = apply { bodyText = text }

    fun setBackgroundColorRes(colorRes: Int): Alerter = apply { backgroundColorRes = colorRes }

    /** Adds a button styled by the widget style [style]. */
    fun addButton(text: String, style: Int, listener: View.OnClickListener): Alerter = apply {
        buttons += Triple(text, style, listener)
    }

    /** Replaces any banner already shown with this one. */
    fun show() {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        hide()
        val pad = (16 * activity.resources.displayMetrics.density).toInt()
        val banner = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            if (backgroundColorRes != 0) {
                setBackgroundColor(ContextCompat.getColor(activity, backgroundColorRes))
            }
            elevation = pad.toFloat()
            // Takes touches so they do not reach the screen below.
            isClickable = true
        }
        if (iconRes != 0) {
            banner.addView(ImageView(activity).apply {
                setImageResource(iconRes)
                if (iconPulse) {
                    startAnimation(ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f).apply {
                        duration = 1000
                        repeatMode = Animation.REVERSE
                        repeatCount = Animation.INFINITE
                    })
                }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        titleText?.let { banner.addView(textView(it, true)) }
        bodyText?.let { banner.addView(textView(it, false)) }
        if (buttons.isNotEmpty()) {
            val row = LinearLayout(activity).apply { gravity = Gravity.END }
            for ((label, style, listener) in buttons) {
                row.addView(Button(activity, null, 0, style).apply {
                    text = label
                    setOnClickListener(listener)
                })
            }
            banner.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        content.addView(banner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        shown = WeakReference(banner)
    }

    private fun textView(value: String, bold: Boolean) = TextView(activity).apply {
        text = value
        setTextColor(Color.WHITE)
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }

    companion object {
        private var shown: WeakReference<View>? = null

        @JvmStatic
        fun create(activity: Activity): Alerter = Alerter(activity)

        /** Removes the banner currently shown, if any. */
        @JvmStatic
        fun hide() {
            val banner = shown?.get()
            shown = null
            (banner?.parent as? ViewGroup)?.removeView(banner)
        }
    }
}
