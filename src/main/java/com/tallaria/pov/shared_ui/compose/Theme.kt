/*
 * POVAppTheme wraps its content in MaterialTheme. It picks the color scheme from two flags and the
 * device API level, and always uses the shared Typography. Dynamic wallpaper-based colors take
 * priority. The static dark and light schemes are used only as a fallback.
 */
package com.tallaria.pov.shared_ui.compose

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * With no arguments, darkColorScheme and lightColorScheme return the Material 3 baseline colors.
 */
private val DarkColorScheme: ColorScheme = darkColorScheme(
)

private val LightColorScheme: ColorScheme = lightColorScheme(
)

@Composable
fun POVAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {

    val colorScheme = when {
        // VERSION_CODES.S is API 31, the first level where the dynamic color scheme functions
        // exist. On older devices this branch is skipped even when dynamicColor is true.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // LocalContext can only be read inside composition, which is why the context is
            // fetched within the theme function.
            val context = LocalContext.current
            if(darkTheme) dynamicDarkColorScheme(context)
            else dynamicLightColorScheme(context)
        }
        // This branch is reached when dynamicColor is false or the API level is below 31.
        darkTheme ->
            DarkColorScheme
        else -> LightColorScheme
    }
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
