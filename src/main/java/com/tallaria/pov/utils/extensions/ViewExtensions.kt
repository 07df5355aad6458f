/*
 * Gives Coil image requests a fixed look: a blur, a vignette, and a DateTransformation when a date
 * is given.
 */
package com.tallaria.pov.utils.extensions

import android.content.Context

import coil.request.ImageRequest
import coil.transform.Transformation

import com.commit451.coiltransformations.BlurTransformation
import com.commit451.coiltransformations.gpu.VignetteFilterTransformation
import com.tallaria.pov.utils.transtormations.DateTransformation

fun ImageRequest.Builder.applyPOVFilters(context: Context, date: Long? = null) = transformations(
  buildList<Transformation> {
    // Coil applies these in list order, so the date transformation runs after blur and vignette.
    add(BlurTransformation(context, 0.68f))
    add(VignetteFilterTransformation(context, vignetteEnd = 0.9f))
    date?.let { add(DateTransformation(context, it)) }
  }
)
