/*
 * Holds the camera settings an event carries. It is Parcelable, so it can travel in a Bundle or
 * Intent; maxShots and voicemailCode only return two constructor values under other names.
 */
package com.tallaria.pov.business.model.event.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Camera settings of an event.
 */
@Parcelize
data class CameraConfigs(
    val maxNumberOfShots: Int,
    val allowImportFromRoll: Boolean,
    val isContinuenCamera: Boolean,
    val cameraEndTime: Long?,
    val isPhotoBooksAvailable: Boolean,
    val termsAndConditions: String?,
    val ageVerificationLimit: Int?,
    val instagramCallToActionPrompt: Boolean,
    val voiceMailCode: String?,
) : Parcelable {
    val maxShots: Int get() = maxNumberOfShots
    val voicemailCode: String? get() = voiceMailCode
}
