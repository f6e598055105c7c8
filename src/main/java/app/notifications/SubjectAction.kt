package app.notifications

import app.notification.settings.NotificationSetting

/**
 * Binds one setting to an action so it fits a Boolean callback.
 */
class SubjectAction(
    val action: (NotificationSetting) -> Unit,
    subject: NotificationSetting,
) : (Boolean) -> Unit {

    val subject = subject

    // The boolean argument is ignored; the action always runs on the subject.
    override fun invoke(p1: Boolean) {
        action(subject)
    }

}
