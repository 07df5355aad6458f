package com.tallaria.pov.business.model.event

/**
 * How photos of an event are shown: with the disposable-camera look, or as taken.
 */
enum class POVPhotoFilter { DISPOSABLE, ORIGINAL }

val POVPhotoFilter.isDisposable: Boolean get() = this == POVPhotoFilter.DISPOSABLE
