// Stand-in for Firebase Storage's Kotlin extension (not served here).
package com.google.firebase.storage

import com.google.firebase.Firebase

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
