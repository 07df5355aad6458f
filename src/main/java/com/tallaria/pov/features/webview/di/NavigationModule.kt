/*
 * Binds WebViewNavigation to a fresh WebViewNavigationImpl on every Koin lookup, since it is a
 * factory.
 */
package com.tallaria.pov.features.webview.di

import com.tallaria.pov.features.webview.navigation.WebViewNavigationImpl
import com.tallaria.pov.navigation.navigators.WebViewNavigation
import org.koin.dsl.module

val navigationModule = module {
    factory<WebViewNavigation> { WebViewNavigationImpl() }
}
