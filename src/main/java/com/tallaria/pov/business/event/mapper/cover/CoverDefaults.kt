/*
 * Fixed fallback values for cover buttons, labels and stickers, grouped per element kind;
 * positions appear to use the same 0–1 fractions as the mapper's 0.5 position default.
 */
package com.tallaria.pov.business.event.mapper.cover

import com.tallaria.pov.business.model.event.cover.positioning.Position
import com.tallaria.pov.business.model.event.cover.positioning.Size

object CoverDefaults {
    object Button {
        val size: Size = Size.Absolute(290f)
        val position = Position(0.5f, 0.95f)
        const val opacity: Float = 1.0f
        const val cornerRadius: Float = 32.0f
    }

    object Label {
        val fontSize: Size = Size.Absolute(18f)
        val position = Position(0.5f, 0.5f)
    }

    object Sticker {
        const val scale: Float = 1.0f
        val size = Size.RelativeDimensions(0.5f, 0.5f)
        val position = Position(0.5f, 0.5f)
    }
}
