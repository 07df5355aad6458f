// Stand-in for Cloud Functions for Firebase's Kotlin extension (not served here).
package com.google.firebase.functions

import com.google.firebase.Firebase

val Firebase.functions: FirebaseFunctions
    get() = FirebaseFunctions.getInstance()
