package com.garmevan.tools.rocket

import android.app.Activity
import app.shortcut.AppNavigator

/** The older screens' navigation calls, joined to AppNavigator. */
fun Activity.openStore() = AppNavigator.openPlayStorePage(this)

fun Activity.openSettings() = AppNavigator.openPreferences(this)

fun Activity.openSearch() = AppNavigator.openSearch(this)
