/*
 * Inserts a fixed 4 dp vertical gap; as a LazyItemScope extension it can only be called within
 * lazy list item content.
 */
package com.tallaria.pov.features.packages.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.PaywallScreenSpacer4() = Spacer(Modifier.height(4.dp))
