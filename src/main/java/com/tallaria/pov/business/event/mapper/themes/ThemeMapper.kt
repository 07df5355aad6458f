package com.tallaria.pov.business.event.mapper.themes

import com.tallaria.pov.business.model.event.theme.EventTheme

/**
 * The texts and image of a camera-details theme; the button text is the theme button's title.
 */
fun Map<String, Any>.mapToDomain(): EventTheme = EventTheme(
    title = this["title"] as? String,
    subtitle = this["subtitle"] as? String,
    buttonText = (this["button"] as? Map<*, *>)?.get("title") as? String,
    image = this["image"] as? String,
)
