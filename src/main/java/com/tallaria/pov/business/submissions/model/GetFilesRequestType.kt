package com.tallaria.pov.business.submissions.model

import com.tallaria.pov.shared.datetime.model.TimeMillis

sealed interface GetFilesRequestType {

    data object All : GetFilesRequestType

    data class Favorites(val userId: String) : GetFilesRequestType

    data class Creator(
        val uid: String,
        val limitTo: Int? = null,
        val revertOrder: Boolean = false,
    ) : GetFilesRequestType

    /**
     * @param startFrom Optional timestamp to start from.
     * @param endBefore The timestamp representing "now" or the top of the grid.
     * @param limitTo The maximum number of items to return per page.
     * @param onlyCameraRolls If `true`, only camera roll photos are returned.
     * @param revertOrder If `true`, the order of the returned results will be reversed.
     */
    data class Paged(
        val startFrom: Long? = null,
        val endBefore: Long = DEFAULT_TIME,
        val limitTo: Int? = DEFAULT_PAGE_LIMIT,
        val onlyCameraRolls: Boolean = false,
        val revertOrder: Boolean = false,
    ) : GetFilesRequestType {
        companion object {
            /**
             * A getter rather than a stored value, so it is read on every access. Each Paged()
             * built without endBefore takes the current time, and two such defaults made moments
             * apart compare unequal.
             */
            val DEFAULT_TIME: Long
                get() = TimeMillis.now.time

            const val DEFAULT_PAGE_LIMIT = 100
        }
    }
}
