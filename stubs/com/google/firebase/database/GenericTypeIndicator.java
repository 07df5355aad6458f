// Stand-in for Firebase Realtime Database's GenericTypeIndicator (not served here): subclassed
// anonymously, its type argument tells DataSnapshot.getValue the generic type to read into.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {}
