// Stand-in for the modal bottom sheet of Compose Unstyled (com.composables:core), which is not served
// here. A plain bottom sheet: while its state is not Hidden, the content shows over the screen with the
// sheet at the bottom; a tap on the scrim or back hides it. No dragging, detents between or animation.
package com.composables.core

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput

class SheetDetent private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        val Hidden = SheetDetent("Hidden")
        val FullyExpanded = SheetDetent("FullyExpanded")
    }
}

class ModalBottomSheetState internal constructor(initialDetent: SheetDetent) {
    /** The sheet moves at once, so the detent it is at is the one it was sent to. */
    var currentDetent by mutableStateOf(initialDetent)
        private set

    var targetDetent: SheetDetent
        get() = currentDetent
        set(value) {
            currentDetent = value
        }
}

@Composable
fun rememberModalBottomSheetState(initialDetent: SheetDetent): ModalBottomSheetState =
    remember { ModalBottomSheetState(initialDetent) }

class ModalBottomSheetScope internal constructor(internal val state: ModalBottomSheetState)

class BottomSheetScope internal constructor()

@Composable
fun ModalBottomSheet(state: ModalBottomSheetState, content: @Composable ModalBottomSheetScope.() -> Unit) {
    if (state.currentDetent == SheetDetent.Hidden) return
    BackHandler { state.targetDetent = SheetDetent.Hidden }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        ModalBottomSheetScope(state).content()
    }
}

@Composable
fun ModalBottomSheetScope.Scrim() {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            .clickable(remember { MutableInteractionSource() }, indication = null) {
                state.targetDetent = SheetDetent.Hidden
            }
    )
}

@Composable
fun ModalBottomSheetScope.Sheet(modifier: Modifier = Modifier, content: @Composable BottomSheetScope.() -> Unit) {
    // Taps on the sheet stay on it, and do not reach the scrim below.
    Box(modifier.pointerInput(Unit) {}) { BottomSheetScope().content() }
}

@Composable
fun BottomSheetScope.DragIndication(modifier: Modifier = Modifier) {
    Box(modifier)
}
