/*
 * Holds a package price as either ready text or a string resource id.
 */
package com.tallaria.pov.features.packages.ui.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
sealed interface PackagePriceLabel {
    data class Value(val text: String) :
        PackagePriceLabel

    data class Resource(@StringRes val res: Int) :
        PackagePriceLabel

    /**
     * A Resource is not resolved here; it yields the word Resource followed by its id.
     */
    fun asString(): String = when (this) {
        is Resource -> "Resource $res"
        is Value -> text
    }
}
