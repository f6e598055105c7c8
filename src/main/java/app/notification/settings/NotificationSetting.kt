/*
 * Describes one notification option; parentId may be null, and isSelected and enabled can be
 * changed in place.
 */
package app.notification.settings

data class NotificationSetting(

    val id: String,
    val parentId: String?,
    val name: String,
    val description: String,
    val visibility: NotificationVisibility,
    var isSelected: Boolean,
    var enabled: Boolean
)
