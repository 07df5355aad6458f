/*
 * Builds Material alert dialogs with the app's dark theme, or the light one when isLightTheme is
 * true, by wrapping the Context in a ContextThemeWrapper. The caller configures the builder in a
 * lambda, and makeAndShowDialog also shows the dialog and returns it.
 */
package com.tallaria.pov.shared_ui.components.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tallaria.pov.shared_ui.R

fun Context.makeDialog(
	isLightTheme : Boolean = false,
	buildContext: AlertDialog.Builder.() -> Unit,
): AlertDialog {
	val themeId = if (isLightTheme) {
		R.style.Theme_POV_Material_NoActionBar_Light
	}  else {
		R.style.Theme_POV_Material_NoActionBar
	}
	return MaterialAlertDialogBuilder(ContextThemeWrapper(this, themeId))
		.apply(buildContext)
		.create()
}

/**
 * Make and display a Dialog according to [AlertDialog] API.
 */
fun Context.makeAndShowDialog(
	isLightTheme: Boolean = false,
	buildContext: AlertDialog.Builder.() -> Unit
) = makeDialog(isLightTheme, buildContext).apply(AlertDialog::show)
