package com.tallaria.pov.core.firestore.ext

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldPath
import kotlinx.coroutines.tasks.await

/**
 * Both return the awaited task result. A failed write throws from await and is not returned as
 * null.
 */
suspend fun DocumentReference.awaitSet(data: Any): Void? = this.set(data).await()

suspend fun DocumentReference.awaitUpdate(data: Map<String, Any>): Void? = this.update(data).await()

/**
 * Await suspension for retrieval of [DocumentReference]
 *
 * @param [T] Type to cast into
 * @return [T] (if exists), otherwise null
 */
suspend inline fun <reified T> DocumentReference.resumeValueOrNull(): T? = this.get()
    .await()
    .toObject(T::class.java)


/**
 * Await suspension for retrieval of [DocumentReference] field or throw error
 *
 * @param [T] Type to cast into
 * @param field: field to fetch from DocumentReference
 * @return [T] (if exists), otherwise throw exception
 */
suspend inline fun <reified T: Any> DocumentReference.resumeFieldOrThrow(
    field: String,
    message: String,
): T {

    val docSnapshot = this.get()
        .await()

    // Null both when the field is absent and when the document doesn't exist, and either case
    // throws with the caller's message.
    val result = docSnapshot.get(field, T::class.java)

    return result ?: throw IllegalArgumentException(message)
}

/**
 * Await suspension for retrieval of [DocumentReference] field or throw error
 *
 * @param [T] Type to cast into
 * @param fieldPath: field to fetch from DocumentReference using a FieldPath
 * @return [T] (if exists), otherwise throw exception
 */
suspend inline fun <reified T: Any> DocumentReference.resumeFieldOrThrow(
    fieldPath: FieldPath,
    message: String,
): T {

    val docSnapshot = this.get()
        .await()

    // Same as the String overload, but a FieldPath reads a name containing dots as one field, not
    // as a nested path.
    val result = docSnapshot.get(fieldPath, T::class.java)

    return result ?: throw IllegalArgumentException(message)
}
