/*
 * Builds download URLs for template images in a storage bucket. Preview and canva images differ
 * only in their folder, and both are keyed by locale and slug.
 */
package com.tallaria.pov.features.qrcodesharing.ui.styles.templates

import android.net.Uri

object QrTemplateAssets {

    private const val baseUrl =
        "https://firebasestorage.googleapis.com/v0/b/FIREBASE_STORAGE_BUCKET/o/"

    const val englishLocaleTag =
        "en"

    fun previewUrl(
        slug: String,
        locale: String = englishLocaleTag
    ): String {
        return assetUrl(
            path = "promotional/qrcode-template-previews/preview/$locale/$slug.png"
        )
    }

    fun canvaUrl(
        slug: String,
        locale: String = englishLocaleTag
    ): String {
        return assetUrl(
            path = "promotional/qrcode-template-previews/canva/$locale/$slug.png"
        )
    }

    /**
     * Uri.encode percent-encodes the whole object path, slashes included. For example, slug
     * "simple" yields
     * "...o/promotional%2Fqrcode-template-previews%2Fpreview%2Fen%2Fsimple.png?alt=media".
     */
    private fun assetUrl(path: String): String {
        val encodedPath =
            Uri.encode(path)

        return "$baseUrl$encodedPath?alt=media"
    }
}
