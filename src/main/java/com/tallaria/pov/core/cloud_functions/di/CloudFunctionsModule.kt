/*
 * Binds the CloudFunctions interface in Koin to CloudFunctionsImpl.
 */
package com.tallaria.pov.core.cloud_functions.di

import com.tallaria.pov.core.cloud_functions.CloudFunctions
import com.tallaria.pov.core.cloud_functions.CloudFunctionsImpl
import com.tallaria.pov.core.cloud_functions.R
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val cloudFunctionsModule = module {
    // Because this is a factory, each injection builds a new instance and reads the base URL
    // string resource from the Android context again.
    factory<CloudFunctions> { CloudFunctionsImpl(androidContext().getString(R.string.cloud_functions_base_url)) }
}
