/*
 * Binds QRCodeNavigation to a new QRCodeNavigationImpl each time Koin resolves it.
 */
package com.tallaria.pov.features.qrcodesharing.di

import com.tallaria.pov.features.qrcodesharing.navigation.QRCodeNavigationImpl
import com.tallaria.pov.navigation.navigators.QRCodeNavigation
import org.koin.dsl.module

val qrCodeSharingModule = module {
    factory<QRCodeNavigation> { QRCodeNavigationImpl() }
}
