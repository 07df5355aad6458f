/*
 * Models the gallery's filter pills as a closed set of three singleton options plus SelectPOV,
 * which carries a name and creator uid; listAll returns one of each in fixed order, and the
 * companion extensions test an option's kind.
 */
package com.tallaria.pov.presentation.gallery.filterpills.model

sealed interface FilterPillOption {
    data object All : FilterPillOption
    data object MyPOV : FilterPillOption
    data class SelectPOV(
        val name: String = "",
        val creatorUid: String = "",
    ) : FilterPillOption
    data object CameraRoll : FilterPillOption

    companion object {
        fun listAll(): List<FilterPillOption> = listOf(All, MyPOV, SelectPOV(), CameraRoll)
        fun FilterPillOption.isAll(): Boolean = this is All
        fun FilterPillOption.isMyPOV(): Boolean = this is MyPOV
        fun FilterPillOption.isSelectPOV(): Boolean = this is SelectPOV
        fun FilterPillOption.isCameraRoll(): Boolean = this is CameraRoll
    }
}
