/*
 * Frame size, scale and x/y position; every field defaults to 0.0.
 */
package com.tallaria.pov.core.firestore.model.response.episode

data class FrameDataResponse(
    val height: Double = 0.0,
    val width: Double = 0.0,
    val scale: Double = 0.0,
    val x: Double = 0.0,
    val y: Double = 0.0
)
