package com.tallaria.pov.shared.datetime.patterns

import com.tallaria.pov.shared.datetime.patterns.base.DateTimeFormatPattern

/**
 * The minute an upload of an ongoing camera is counted under.
 */
object OngoingCameraPattern : DateTimeFormatPattern {
    override val value: String = "yyyyMMddHHmm"
}
