/*
 * Enumerates five setting actions, with ordinals following declaration order.
 */
package com.tallaria.pov.features.eventCreation.home.settings

enum class SettingOption {
    TEXT_SUPPORT, MAIL_SUPPORT, ACCOUNT_DELETION, SIGN_OUT, EDIT_PROFILE
}
