/*
 * Registers the submission layer with Koin in three modules. The repositories and the photo-upload
 * use case are single instances; the compressor and the other use cases are built anew for every
 * injection. Constructor arguments come from other registrations by type, plus the Android context
 * where a class needs it.
 */
package com.tallaria.pov.business.submissions.di

import com.tallaria.pov.business.submissions.repository.BackupRepository
import com.tallaria.pov.business.submissions.repository.BackupRepositoryImpl
import com.tallaria.pov.business.submissions.repository.SubmissionsRepository
import com.tallaria.pov.business.submissions.repository.SubmissionsRepositoryImpl
import com.tallaria.pov.business.submissions.usecase.GetSubmissionsUseCase
import com.tallaria.pov.business.submissions.usecase.GetUploadsCountUseCase
import com.tallaria.pov.business.submissions.usecase.SchedulePhotoForUploadUseCase
import com.tallaria.pov.business.submissions.usecase.UploadPendingPhotosUseCase
import com.tallaria.pov.business.submissions.util.compressor.FileCompressor
import com.tallaria.pov.business.submissions.util.compressor.FileCompressorImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val repositoriesModule = module {
    // Each get() is resolved from the type of the constructor parameter in that position.
    single<SubmissionsRepository> { SubmissionsRepositoryImpl(get(), get()) }
    single<BackupRepository> { BackupRepositoryImpl(get()) }
}

val utilModule = module {
    // A new compressor for every injection, built with the application's Android context.
    factory<FileCompressor> { FileCompressorImpl(androidContext()) }
}

val useCasesModule = module {
    // One instance, so a run in progress is seen by every caller.
    singleOf(::UploadPendingPhotosUseCase)
    // Written as a lambda so the Android context can be passed as the second argument.
    factory { SchedulePhotoForUploadUseCase(get(), androidContext()) }
    factoryOf(::GetSubmissionsUseCase)
    factoryOf(::GetUploadsCountUseCase)
}
