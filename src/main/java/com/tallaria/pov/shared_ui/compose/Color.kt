/*
 * Named colors are added to Color's companion, so they read as Color.YellowAbstract and so on,
 * next to a transparent system bar style and a Saver for Color state. Each getter builds a new
 * Color every time it is read. None of these values hold state or depend on call order.
 */
package com.tallaria.pov.shared_ui.compose

import androidx.activity.SystemBarStyle
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Each literal is 0xAARRGGBB, and the leading FF makes the color fully opaque, for example
 * 0XFFF4BB61 is red F4, green BB and blue 61.
 */
val Color.Companion.YellowAbstract get() = Color(0XFFF4BB61)
val Color.Companion.YellowAGold get() = Color(0XFFEDAD4D)
val Color.Companion.YellowTangerine get() = Color(0XFFFFCC02)
val Color.Companion.WhiteFloral get() = Color(0XFFFBF9F1)
val Color.Companion.BlackCharcoal get() = Color(0XFF30312C)
val Color.Companion.BlackEerie get() = Color(0XFF1B1C17)
val Color.Companion.BlackRaisin get() = Color(0XFF22241D)
val Color.Companion.GrayGreen get() = Color(0XFF45483C)
val Color.Companion.PinkPale get() = Color(0XFFFFDAD6)
val Color.Companion.RedSangria get() = Color(0XFF93000A)

val Color.Companion.GrayNickel get() = Color(0XFF767271)

val Color.Companion.PinkParadise get() = Color(0XFFFFDAA6)
val Color.Companion.BlueIris get() = Color(0XFF5756CE)
val Color.Companion.GreenLeaf get() = Color(0XFF4C6707)
val Color.Companion.SilverPale get() = Color(0XFFC8C7BF)
val Color.Companion.BluePortage get() = Color(0XFF9198E7)

val Color.Companion.BlackChinese get() = Color(0XFF13140E)
val Color.Companion.BlackMalt get() = Color(0XFF474742)

val Color.Companion.BlackOut get() = Color(0XFF1E1E1E)
val Color.Companion.GreenRifle get() = Color(0XFF424A31)
val Color.Companion.BlackPineTree get() = Color(0XFF323625)
val Color.Companion.BrownPastel get() = Color(0XFF776E59)

val Color.Companion.BlackBrushed get() = Color(0XFF383738)
val Color.Companion.BrownQuincy get() = Color(0XFF665B44)

val Color.Companion.GreenCrayola get() = Color(0XFFCDEF84)

/**
 * dark() takes an ARGB scrim int. Passing Transparent.toArgb() gives the dark-background style no
 * visible scrim, so content drawn behind the system bars stays visible.
 */
val SystemBarStyle.Companion.darkTransparent get() = dark(Color.Transparent.toArgb())

// Persists a Color as its ARGB int across saved state
val Color.Companion.saver get() = Saver<Color, Int>({ it.toArgb() }, { Color(it) })
