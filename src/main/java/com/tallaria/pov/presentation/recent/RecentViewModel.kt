/*
 * Loads the current event's guests page by page and appends each page to RecentState.usersList.
 * nextTimestamp is the cursor handed back by each page, and hasMoreResults stops further loads
 * once a page reports the end. loadFirstPage resets the cursor, the flag and the list before
 * asking for the first page.
 */
package com.tallaria.pov.presentation.recent

import androidx.lifecycle.viewModelScope
import com.tallaria.pov.business.guests.usecase.GetGuestsByTimestampUseCase
import com.tallaria.pov.business.model.guests.Guest
import com.tallaria.pov.business.model.time.POVTimestamp
import com.tallaria.pov.commons.core.ui.State
import com.tallaria.pov.commons.core.ui.ViewModel
import com.tallaria.pov.shared.logs.recordOnFailure
import com.tallaria.pov.utils.Constants
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class RecentState(val isLoading: Boolean = false, val usersList: List<Guest> = emptyList()) : State

/**
 * The current event's guests, latest to take a photo first, a page at a time.
 */
class RecentViewModel(
    private val getGuestsByTimestampUseCase: GetGuestsByTimestampUseCase,
) : ViewModel<RecentState, Nothing>(RecentState()) {

    private var nextTimestamp: POVTimestamp? = null
    private var hasMoreResults = true

    fun loadFirstPage() {
        nextTimestamp = null
        hasMoreResults = true
        setState { copy(usersList = emptyList()) }
        loadNextPage()
    }

    fun loadNextPage() {
        // Stops overlapping requests; a failed page sets hasMoreResults to false, so paging stays
        // stopped until loadFirstPage.
        if (state.value?.isLoading == true || !hasMoreResults) return
        // When usingEventData gives null this returns before isLoading is set, so nothing loads.
        val eventId = usingEventData { event, _ -> event.key } ?: return
        setState { copy(isLoading = true) }
        viewModelScope.launch {
            val page = runCatching {
                withContext(requestDispatcher) {
                    getGuestsByTimestampUseCase(eventId, nextTimestamp, Constants.DEFAULT_PAGE_MAX_SIZE).first()
                }
            }.recordOnFailure { "Failed to load the recent activity: ${it.message}" }.getOrNull()
            nextTimestamp = page?.nextTimestamp
            hasMoreResults = page?.hasMoreResults == true
            setState { copy(isLoading = false, usersList = usersList + page?.guests.orEmpty()) }
        }
    }
}
