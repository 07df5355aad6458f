/*
 * Flags an episode as legacy exactly when its cameraDetails is null.
 */
package com.tallaria.pov.core.firestore.model.response.episode

val EpisodeDataResponse.shouldUseLegacyData: Boolean
    get() = this.cameraDetails == null
