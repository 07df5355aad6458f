/*
 * Holds the default values that PrimaryButton and PrimaryButtonImpl read. The colours and text
 * style are built on each access, while the shape and flags are fixed.
 */
package com.tallaria.pov.shared_ui.compose.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tallaria.pov.shared_ui.compose.BlackEerie
import com.tallaria.pov.shared_ui.compose.BlackPineTree
import com.tallaria.pov.shared_ui.compose.GreenCrayola
import com.tallaria.pov.shared_ui.compose.Santoshi
import com.tallaria.pov.shared_ui.compose.SilverPale

internal object PrimaryButtonDefaults {
    const val enabled = true
    const val isLoading = false

    val colors: ButtonColors
        /**
         * A composable getter is needed because ButtonDefaults.buttonColors is itself composable.
         * So colors can only be read inside composition, such as in a default argument.
         */
        @Composable
        get() = ButtonDefaults.buttonColors(
            containerColor = Color.GreenCrayola,
            contentColor = Color.BlackPineTree,
            disabledContainerColor = Color.BlackEerie,
            disabledContentColor = Color.SilverPale.copy(alpha = 0.38f),
        )

    val shape = RoundedCornerShape(10.dp)

    /**
     * This is a plain Int, not a Dp. PrimaryButton converts it with .dp, so 56 becomes 56.dp.
     */
    const val height = 56

    /**
     * The colour is passed in rather than fixed, so one style serves both the enabled and disabled
     * content colours.
     */
    fun textStyle(contentColor: Color): TextStyle =
        TextStyle(
            fontFamily = FontFamily.Santoshi,
            fontWeight = FontWeight.Bold,
            fontSize = 17.sp,
            color = contentColor,
        )
}
