/*
 * A template pairs a slug and display name with a Canva link. Its image URLs are derived from the
 * slug through QrTemplateAssets, in English unless a locale is given.
 */
package com.tallaria.pov.features.qrcodesharing.ui.styles.templates

data class Template(
    val slug: String,
    val displayName: String,
    val canvaUrl: String
) {

    fun previewImageUrl(
        locale: String = QrTemplateAssets.englishLocaleTag
    ): String {
        return QrTemplateAssets.previewUrl(
            slug = slug,
            locale = locale
        )
    }

    /**
     * This is not the canvaUrl property: it points to a stored PNG in the canva folder for this
     * slug.
     */
    fun canvaImageUrl(
        locale: String = QrTemplateAssets.englishLocaleTag
    ): String {
        return QrTemplateAssets.canvaUrl(
            slug = slug,
            locale = locale
        )
    }
}
