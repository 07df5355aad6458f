package com.tallaria.pov.core.firestore.di

import com.tallaria.pov.core.firestore.CloudFirestore
import com.tallaria.pov.core.firestore.CloudFirestoreImpl
import org.koin.dsl.module

/**
 * Koin module that binds a single shared CloudFirestoreImpl as CloudFirestore.
 */
val firestoreModule = module {
    single<CloudFirestore> { CloudFirestoreImpl() }
}
