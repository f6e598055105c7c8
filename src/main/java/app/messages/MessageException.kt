/*
 * A Throwable whose nullable message goes to the parent and is exposed unchanged.
 */
package app.messages

class MessageException(override val message: String?) : Throwable(message)
