package com.tallaria.pov.business.event.usecase.v2

import com.tallaria.pov.core.cloud_functions.CloudFunctions
import com.tallaria.pov.shared.coroutines.flowEmitting
import kotlinx.coroutines.flow.Flow

/**
 * Reserves the PIN a guest dials to leave a voicemail in the event.
 */
class GetCallerPinUseCase(private val cloudFunctions: CloudFunctions) {

    operator fun invoke(eventId: String, callerName: String): Flow<String> =
        flowEmitting { cloudFunctions.reserveCallerPin(eventId, callerName) }
}
