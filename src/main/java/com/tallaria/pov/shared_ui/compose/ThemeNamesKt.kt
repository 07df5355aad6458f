package com.tallaria.pov.shared_ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/**
 * Lower-case names of the theme's colours and fonts, as the Compose screens import them. They sit
 * in their own file because on the JVM each getter has the same name as its capitalised original.
 */
val Color.Companion.yellowAbstract get() = YellowAbstract
val Color.Companion.yellowAGold get() = YellowAGold
val Color.Companion.blackCharcoal get() = BlackCharcoal
val Color.Companion.blackEerie get() = BlackEerie
val Color.Companion.blueIris get() = BlueIris
val Color.Companion.silverPale get() = SilverPale
val Color.Companion.bluePortage get() = BluePortage
val Color.Companion.blackChinese get() = BlackChinese
val Color.Companion.blackPineTree get() = BlackPineTree
val Color.Companion.blackBrushed get() = BlackBrushed
val Color.Companion.greenCrayola get() = GreenCrayola
val Color.Companion.brandCoral get() = Color(0XFFFF7F50)

val FontFamily.Companion.santoshi get() = Santoshi
val FontFamily.Companion.highwayGothicWide get() = HighwayGothicWide
