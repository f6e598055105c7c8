/*
 * Function object copying each received Boolean into the view model's isGuest value.
 */
package consent

class BooleanStateSetter(private val holder: ConsentsAllDspViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        holder.isGuest.value = value
    }
}
