package app.blaze.internal

/**
 * Non-instantiable holder.
 */
abstract class NonInstantiableHolder
