/*
 * Loads template images into an ImageView with Coil's singleton loader, trying the locale-specific
 * URL first and the English one as a fallback. Both public functions build the two URLs from the
 * template and hand them to loadTemplateUrl. With the default locale both URLs are equal, so only
 * one plain request is made.
 */
package com.tallaria.pov.features.qrcodesharing.ui.styles.templates

import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.target

fun ImageView.loadTemplatePreview(
    template: Template,
    locale: String = QrTemplateAssets.englishLocaleTag
) {
    // For example, locale "fr" and slug "greek" give preview/fr/greek.png first and
    // preview/en/greek.png as the fallback.
    val localizedUrl =
        template.previewImageUrl(locale)

    val fallbackUrl =
        template.previewImageUrl()

    loadTemplateUrl(
        primaryUrl = localizedUrl,
        fallbackUrl = fallbackUrl
    )
}

fun ImageView.loadTemplateCanvaImage(
    template: Template,
    locale: String = QrTemplateAssets.englishLocaleTag
) {
    val localizedUrl =
        template.canvaImageUrl(locale)

    val fallbackUrl =
        template.canvaImageUrl()

    loadTemplateUrl(
        primaryUrl = localizedUrl,
        fallbackUrl = fallbackUrl
    )
}

// Loads the primary URL and, if that fails, the fallback (English) URL instead.
private fun ImageView.loadTemplateUrl(
    primaryUrl: String,
    fallbackUrl: String
) {
    // When the locale is already "en" the URLs match, so a retry would fetch the same image; one
    // request without a listener is enough.
    if (primaryUrl == fallbackUrl) {
        SingletonImageLoader.get(context).enqueue(
            ImageRequest.Builder(context)
                .data(primaryUrl)
                .target(this)
                .build()
        )

        return
    }

    val imageRequest =
        ImageRequest.Builder(context)
            .data(primaryUrl)
            .target(this)
            .listener(
                object : ImageRequest.Listener {
                    // The fallback is tried only on error, and only once: its own request has no
                    // listener, so a second failure ends there.
                    override fun onError(
                        request: ImageRequest,
                        result: ErrorResult
                    ) {
                        // The fallback targets the same view, so a successful load replaces
                        // whatever the failed primary request left in it.
                        SingletonImageLoader.get(context).enqueue(
                            ImageRequest.Builder(context)
                                .data(fallbackUrl)
                                .target(this@loadTemplateUrl)
                                .build()
                        )
                    }

                    // Cancel, start and success need no handling; only errors trigger the
                    // fallback.
                    override fun onCancel(request: ImageRequest) {}

                    override fun onStart(request: ImageRequest) {}

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {}
                }
            )
            .build()

    SingletonImageLoader.get(context).enqueue(
        imageRequest
    )
}
