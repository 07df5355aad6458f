/*
 * Decides whether to ask for an app review, and the first true result sets hasUserReviewedApp, so
 * every later call returns false. With a null count the answer is true; otherwise only at
 * PHOTOS_NUMBER_TARGET, so 2 gives true and 3 false.
 */
package com.tallaria.pov.business.session.usecase

import com.tallaria.pov.core.local.sharedPrefs.POVPreferences

class ShouldRequestReviewUseCase(private val sharedPref: POVPreferences) {
    operator fun invoke(numberOfPhotos: Int? = null): Boolean {
        val shouldReview: Boolean = if (!sharedPref.hasUserReviewedApp)
            numberOfPhotos == null || numberOfPhotos == PHOTOS_NUMBER_TARGET
        else
            false
        if (shouldReview) sharedPref.hasUserReviewedApp = true
        return shouldReview
    }

    private companion object {
        @Deprecated("Maybe not in use anymore?")
        const val PHOTOS_NUMBER_TARGET = 2
    }
}
