/*
 * Wraps a notifications repository so the extension invoke can call it.
 */
package app.domain.usecases

import app.repositories.NotificationsRepository

class NotificationsRepositoryHolder(
    val notificationsRepository: NotificationsRepository
)
