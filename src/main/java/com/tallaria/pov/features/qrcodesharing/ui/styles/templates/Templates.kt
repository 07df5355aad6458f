/*
 * Fixed catalogue of sharing templates in two tiers. getTemplates picks between base alone and
 * base followed by gold, depending on its flag. Each entry's slug feeds QrTemplateAssets paths, so
 * a slug must match the image file names in storage for both the preview and canva folders.
 */
package com.tallaria.pov.features.qrcodesharing.ui.styles.templates

/**
 * Central place for the sharing templates, base and gold.
 */
object Templates {

    /**
     * The four base templates are returned for either flag value. displayName may differ from the
     * slug; for example, "handdrawn" is shown as "Handdrawn Camera", but only the slug is used to
     * build image paths.
     */
    val base = listOf(
        Template(
            slug = "simple",
            displayName = "Simple",
            canvaUrl = "https://www.canva.com/design/SIMPLE_DESIGN_ID/SIMPLE_SHARE_TOKEN/view?utm_content=SIMPLE_DESIGN_ID&utm_campaign=designshare&utm_medium=link&utm_source=publishsharelink&mode=preview"
        ),
        Template(
            slug = "modern",
            displayName = "Modern",
            canvaUrl = "https://www.canva.com/design/MODERN_DESIGN_ID/MODERN_SHARE_TOKEN/view?utm_content=MODERN_DESIGN_ID&utm_campaign=designshare&utm_medium=link&utm_source=publishsharelink&mode=preview"
        ),
        Template(
            slug = "sparkles",
            displayName = "Sparkles",
            canvaUrl = "https://www.canva.com/design/SPARKLES_DESIGN_ID/SPARKLES_SHARE_TOKEN/view?utm_content=SPARKLES_DESIGN_ID&utm_campaign=designshare&utm_medium=link&utm_source=publishsharelink&mode=preview"
        ),
        Template(
            slug = "western",
            displayName = "Western",
            canvaUrl = "https://www.canva.com/design/WESTERN_DESIGN_ID/WESTERN_SHARE_TOKEN/view?utm_content=WESTERN_DESIGN_ID&utm_campaign=designshare&utm_medium=link&utm_source=publishsharelink&mode=preview"
        ),
    )

    /**
     * The eight gold templates are appended only when includeGold is true. Slugs are not checked
     * for uniqueness, so two entries with the same slug would load the same images. Each canvaUrl
     * is a Canva share link in preview mode, separate from the stored canva PNG that canvaImageUrl
     * points to.
     */
    val gold = listOf(
        Template(
            slug = "wavy",
            displayName = "Wavy",
            canvaUrl = "https://www.canva.com/design/WAVY_DESIGN_ID/WAVY_SHARE_TOKEN/view?utm_content=WAVY_DESIGN_ID&utm_campaign=designshare&utm_medium=link&utm_source=publishsharelink&mode=preview"
        ),
        Template(
            slug = "handdrawn",
            displayName = "Handdrawn Camera",
            canvaUrl = "https://www.canva.com/design/HANDDRAWN_DESIGN_ID/HANDDRAWN_SHARE_TOKEN/view?utm_content=HANDDRAWN_DESIGN_ID&utm_campaign=designshare&utm_medium=link&utm_source=publishsharelink&mode=preview"
        ),
        Template(
            slug = "greek",
            displayName = "Greek",
            canvaUrl = "https://www.canva.com/design/GREEK_DESIGN_ID/GREEK_SHARE_TOKEN/view?utm_content=GREEK_DESIGN_ID&utm_campaign=designshare&utm_medium=link&utm_source=publishsharelink&mode=preview"
        ),
        Template(
            slug = "halfhalf",
            displayName = "Half and Half",
            canvaUrl = "https://www.canva.com/design/HALFHALF_DESIGN_ID/HALFHALF_SHARE_TOKEN/view?utm_content=HALFHALF_DESIGN_ID&utm_campaign=designshare&utm_medium=link&utm_source=publishsharelink&mode=preview"
        ),
        Template(
            slug = "decal",
            displayName = "Modern Decal",
            canvaUrl = "https://www.canva.com/design/DECAL_DESIGN_ID/DECAL_SHARE_TOKEN/view?utm_content=DECAL_DESIGN_ID&utm_campaign=designshare&utm_medium=link&utm_source=publishsharelink&mode=preview"
        ),
        Template(
            slug = "wine",
            displayName = "Splash of Wine",
            canvaUrl = "https://www.canva.com/design/WINE_DESIGN_ID/WINE_SHARE_TOKEN/view?utm_content=WINE_DESIGN_ID&utm_campaign=designshare&utm_medium=link&utm_source=publishsharelink&mode=preview"
        ),
        Template(
            slug = "corners",
            displayName = "Corners",
            canvaUrl = "https://www.canva.com/design/CORNERS_DESIGN_ID/CORNERS_SHARE_TOKEN/view?utm_content=CORNERS_DESIGN_ID&utm_campaign=designshare&utm_medium=link&utm_source=publishsharelink&mode=preview"
        ),
        Template(
            slug = "magazine",
            displayName = "Magazine",
            canvaUrl = "https://www.canva.com/design/MAGAZINE_DESIGN_ID/MAGAZINE_SHARE_TOKEN/view?utm_content=MAGAZINE_DESIGN_ID&utm_campaign=designshare&utm_medium=link&utm_source=publishsharelink&mode=preview"
        ),
    )

    /**
     * The order is kept: base first, then gold. With true the list holds 12 templates, with
     * "simple" first and "wavy" fifth. With false the base list itself is returned; with true,
     * plus builds a new list, leaving base and gold unchanged.
     */
    fun getTemplates(includeGold: Boolean): List<Template> =
        if (includeGold) base + gold else base
}
