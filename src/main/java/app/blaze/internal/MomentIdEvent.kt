/*
 * Wraps a moment id string in a type derived from EmptyBase.
 */
package app.blaze.internal

class MomentIdEvent(val momentId: String) : EmptyBase()
