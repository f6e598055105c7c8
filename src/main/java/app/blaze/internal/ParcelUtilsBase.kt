/*
 * Memberless abstract class whose internal constructor restricts subclassing to this module.
 */
package app.blaze.internal

internal abstract class ParcelUtilsBase internal constructor() {
}
