/*
 * Subscribes to a topic by passing its id to the repository and returns the repository's Boolean
 * result unchanged.
 */
package com.tallaria.pov.business.session.usecase.v2

import com.tallaria.pov.business.session.model.topic.Topic
import com.tallaria.pov.business.session.repository.SessionRepository

class SubscribeToTopicUseCase(private val repository: SessionRepository) {

    suspend operator fun invoke(topic: Topic): Boolean = repository.subscribeToTopic(topic.id)
}
