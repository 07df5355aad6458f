/*
 * A Material 3 Typography overrides three text styles, and every other style slot keeps the
 * library defaults. Font families are defined from bundled font resources. The overridden styles
 * use the Santoshi family and carry their own SilverPale color. POVAppTheme installs this
 * Typography, so text using these styles shows that color unless a caller overrides it.
 */
package com.tallaria.pov.shared_ui.compose

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.tallaria.pov.shared_ui.R

val Typography = Typography(
    titleSmall = TextStyle(
        fontFamily = FontFamily.Santoshi,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        color = Color.SilverPale.copy(alpha = 0.6f)
    ),

    headlineSmall = TextStyle(
        fontFamily = FontFamily.Santoshi,
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        color = Color.SilverPale
    ),

    bodyMedium = TextStyle(
        fontFamily = FontFamily.Santoshi,
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        color = Color.SilverPale
    )
)

/**
 * The family maps four weights to separate resource files, and a request for any other weight is
 * resolved by Compose font matching against these four. The getter builds a new FontFamily on each
 * read.
 */
val FontFamily.Companion.Santoshi get() = FontFamily(
    Font(R.font.satoshi_black, weight = FontWeight.Black),
    Font(R.font.satoshi_bold, weight = FontWeight.Bold),
    Font(R.font.satoshi_medium, weight = FontWeight.Medium),
    Font(R.font.satoshi_regular, weight = FontWeight.Normal)
)

/**
 * Each of these families has only one weight.
 */
val FontFamily.Companion.HighwayGothicWide get() =
    FontFamily(Font(R.font.highway_gothic_wide, weight = FontWeight.Normal))

val FontFamily.Companion.LeagueSpartan get() =
    FontFamily(Font(R.font.league_spartan_bold, weight = FontWeight.Bold))
