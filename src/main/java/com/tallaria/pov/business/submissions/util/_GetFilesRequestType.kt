/*
 * Builds GetFilesRequestType values for paged or per-creator file queries, and derives the sort
 * field and QueryLimit a query uses from them.
 */
package com.tallaria.pov.business.submissions.util

import com.tallaria.pov.business.submissions.model.GetFilesRequestType
import com.tallaria.pov.core.realtime_database.model.query.QueryLimit

fun PagedFromStart(limitTo: Int?, onlyCameraRolls: Boolean) =
	GetFilesRequestType.Paged(startFrom = 0L, limitTo = limitTo, onlyCameraRolls = onlyCameraRolls)

fun PagedStartingFrom(timestamp: Long?) =
	GetFilesRequestType.Paged(timestamp)

/**
 * A null timestamp falls back to Paged.DEFAULT_TIME, and revertOrder makes queryLimit take the
 * last entries before that point.
 */
fun PagedEndingBefore(timestamp: Long?) =
	GetFilesRequestType.Paged(
		endBefore =  timestamp ?: GetFilesRequestType.Paged.DEFAULT_TIME,
		revertOrder = true
	)

fun Creator(uid : String) =
	GetFilesRequestType.Creator(uid)

fun CreatorLast(id : String, quantity : Int) =
	GetFilesRequestType.Creator(id, quantity, true)

val GetFilesRequestType.Paged.orderBy : String
	get() = if (onlyCameraRolls) "cameraRollTimestamp" else "timestamp"

/**
 * A limitTo of 20 gives First(20), or Last(20) when revertOrder is set, and a null limitTo gives
 * no limit.
 */
val GetFilesRequestType.Paged.queryLimit : QueryLimit
	get() =
		if (limitTo == null) QueryLimit.None
		else if (revertOrder) QueryLimit.Last(limitTo)
		else QueryLimit.First(limitTo)

val GetFilesRequestType.Creator.queryLimit : QueryLimit
	get() =
		if (limitTo == null) QueryLimit.None
		else if (revertOrder) QueryLimit.Last(limitTo)
		else QueryLimit.First(limitTo)
