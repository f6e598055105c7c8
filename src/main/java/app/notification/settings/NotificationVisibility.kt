package app.notification.settings

/** Whether a notification setting is shown in the list: the API's "visible" gives VISIBLE, any other value HIDDEN. */
enum class NotificationVisibility {
    VISIBLE,
    HIDDEN,
}
