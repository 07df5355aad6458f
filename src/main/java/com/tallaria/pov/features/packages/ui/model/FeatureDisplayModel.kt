/*
 * Builds the feature rows for a package tier. Each subclass fixes its icons, label resource and
 * optional format argument, and several of them vary these with the tier or the participant count.
 * getEntriesBy creates one instance of each of the six features and splits them by comparing each
 * feature's minimum tier rank with the given tier's rank. Features that also implement Expandable
 * carry a second string resource for a longer description.
 */
package com.tallaria.pov.features.packages.ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import com.tallaria.pov.features.packages.R

/**
 * The private constructor limits subclasses to the nested types. minTier defaults to Mini, so a
 * feature that doesn't set it always lands in the first list of getEntriesBy.
 */
@Immutable
sealed class FeatureDisplayModel private constructor(
    val id: String,
    @DrawableRes val leadingIcon: Int,
    @DrawableRes val trailingIcon: Int,
    @StringRes val text: Int,
    val textArg: Any? = null,
    val minTier: TierDisplayModel = TierDisplayModel.Mini,
) {
    companion object {
        /**
         * Returns the features available at tier first and the rest second, each list keeping the
         * order written here. A feature is available when its minTier rank is at most the tier's
         * rank, so with any tier ranked below Gold the AudioGuestbook entry ends up in the second
         * list.
         */
        fun getEntriesBy(
            tier: TierDisplayModel,
            participantsNumber: Int,
        ): Pair<List<FeatureDisplayModel>, List<FeatureDisplayModel>> =
            listOf(
                ParticipantsNumber(participantsNumber),
                QRCode,
                NoDownload,
                PrintableTemplates(tier),
                CustomerSupport(tier),
                AudioGuestbook(tier),
            ).partition { it.minTier.rank <= tier.rank }
    }

    /**
     * Marks features that have an expanded description; expandedText is a string resource id.
     */
    sealed interface Expandable {
        val expandedText: Int
    }

    data object QRCode : FeatureDisplayModel(
        id = "QRCode",
        leadingIcon = R.drawable.icon_qr_code,
        trailingIcon = R.drawable.icon_feature_add,
        text = R.string.packages_feature_custom_qr,
    ),
        Expandable {
        override val expandedText: Int
            get() = R.string.packages_desc_custom_qr
    }

    data object NoDownload : FeatureDisplayModel(
            id = "NoDownload",
            leadingIcon = R.drawable.icon_no_download,
            trailingIcon = R.drawable.icon_feature_add,
            text = R.string.packages_feature_no_download,
        ),
        Expandable {
        override val expandedText: Int
            get() = R.string.packages_desc_no_download
    }

    class ParticipantsNumber(quantity: Int) : FeatureDisplayModel(
            id = "ParticipantsNumber",
            leadingIcon = when {
                /**
                 * The smallest groups, up to 10, get icon_person_2 and any other count up to 100
                 * gets icon_person_3. For example: 5 or 10 gives person_2, 100 gives person_3, 101
                 * gives person_5, and 251 gives ferris.
                 */
                quantity <= 10 -> R.drawable.icon_person_2
                quantity <= 100 -> R.drawable.icon_person_3
                quantity <= 250 -> R.drawable.icon_person_5
                else -> R.drawable.icon_ferris
            },
            trailingIcon = R.drawable.icon_feature_arrow,
            text = if (quantity > 250) {
                R.string.packages_feature_participants_250_plus
            } else {
                R.string.packages_feature_participants
            },
            textArg = if (quantity > 250) null else quantity,
        )

    /**
     * The template count shown is 12 for a gold tier and 4 otherwise, and minTier stays Mini.
     */
    class PrintableTemplates(tier: TierDisplayModel) : FeatureDisplayModel(
            id = "PrintableTemplates",
            leadingIcon = R.drawable.icon_printer,
            trailingIcon = R.drawable.icon_feature_add,
            text = R.string.packages_feature_qr_templates,
            textArg = if (tier.isGold) 12 else 4,
        )

    /**
     * Needs at least the Classic rank. The Mini tier gets the locked trailing icon, and a gold
     * tier switches the leading icon and the label to their gold forms.
     */
    class CustomerSupport(tier: TierDisplayModel) : FeatureDisplayModel(
            id = "CustomerSupport",
            leadingIcon = when (tier) {
                is TierDisplayModel.Gold -> R.drawable.icon_support_gold
                else -> R.drawable.icon_support
            },
            trailingIcon = when (tier) {
                is TierDisplayModel.Mini -> R.drawable.icon_feature_locked
                else -> R.drawable.icon_feature_add
            },
            text = when {
                tier.isGold -> R.string.packages_feature_support_priority
                else -> R.string.packages_feature_support_standard
            },
            minTier = TierDisplayModel.Classic
        ),
        Expandable {
        override val expandedText: Int
            get() = R.string.packages_desc_support
    }

    /**
     * Needs Gold's rank. A Gold tier shows the arrow trailing icon, and other tiers show the add
     * icon.
     */
    class AudioGuestbook(tier: TierDisplayModel) : FeatureDisplayModel(
            id = "AudioGuestbook",
            leadingIcon = R.drawable.icon_voicemail,
            trailingIcon = when (tier) {
                is TierDisplayModel.Gold -> R.drawable.icon_feature_arrow
                else -> R.drawable.icon_feature_add
            },
            text = R.string.packages_feature_voicemail,
            minTier = TierDisplayModel.Gold
        )
}
