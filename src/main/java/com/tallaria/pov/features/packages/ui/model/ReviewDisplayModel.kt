/*
 * Holds one customer review shown for packages, with a rating from 0 to 5.
 */
package com.tallaria.pov.features.packages.ui.model

import androidx.annotation.IntRange
import androidx.compose.runtime.Immutable

@Immutable
data class ReviewDisplayModel(
    val title: String,
    val body: String,
    val author: String,
    @IntRange(0L, 5L) val rating: Int,
)
