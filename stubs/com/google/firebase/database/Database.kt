// Stand-in for Firebase Realtime Database's Kotlin extension (not served here).
package com.google.firebase.database

import com.google.firebase.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
