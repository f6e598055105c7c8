package app.mapping5

import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlinx.coroutines.Active
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CompletedContinuation
import kotlinx.coroutines.MODE_CANCELLABLE
import kotlinx.coroutines.MODE_CANCELLABLE_REUSABLE
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.REUSABLE_CLAIMED

/**
 * Left out of the build with this file: KTypeImpl is internal to kotlin-reflect.
 *
 * A class stays itself; a type parameter erases to its first class bound, else its first bound, else Any.
 */
internal fun KClassifier.classifierErasure(): KClass<*> {
    if (this is KClass<*>) return this
    // Classifiers that are neither classes nor type parameters always throw.
    if (this !is KTypeParameter) throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    val bounds = upperBounds
    // Takes the first bound whose descriptor is a ClassDescriptor with a kind other than INTERFACE or
    // ANNOTATION_CLASS. Bounds with any other descriptor are passed over.
    val classBound = bounds.firstOrNull { bound ->
        val descriptor = (bound as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
        descriptor != null && descriptor.kind != ClassKind.INTERFACE && descriptor.kind != ClassKind.ANNOTATION_CLASS
    } ?: bounds.firstOrNull()
    // A bound that is itself a type parameter is erased again by recursion. A parameter with no
    // bounds erases to Any.
    return classBound?.typeErasure() ?: Any::class
}

/**
 * A type with a null classifier throws rather than erasing to Any.
 */
internal fun KType.typeErasure(): KClass<*> =
    classifier?.classifierErasure() ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")

/**
 * Claims the reusable continuation held by [DispatchedContinuation] and resets it for reuse;
 * falls back to a new one when there is none or it can't be reset.
 *
 * Left out of the build: DispatchedContinuation, CancellableContinuationImpl and their state are
 * internal to kotlinx-coroutines, which exposes no public form of them.
 */
internal fun <T> Continuation<T>.reuseOrCreateContinuation(): CancellableContinuationImpl<T> {
    // Receivers that are not DispatchedContinuation always get a new CancellableContinuationImpl built
    // with MODE_CANCELLABLE; the paths inside the loop build one with MODE_CANCELLABLE_REUSABLE instead.
    if (this !is DispatchedContinuation<*>) return CancellableContinuationImpl(this, MODE_CANCELLABLE)
    val updater = DispatchedContinuation.`_reusableCancellableContinuation$FU`
    var claimed: CancellableContinuationImpl<T>? = null
    // The loop ends either by claiming a stored CancellableContinuationImpl or by finding the field empty. In both
    // cases the field then holds the claimed marker.
    claim@ while (true) {
        val state = updater.get(this)
        val claimedMarker = REUSABLE_CLAIMED
        if (state == null) {
            // An empty field is set to the marker with nothing claimed, so the call ends at the
            // fresh CancellableContinuationImpl(this, MODE_CANCELLABLE_REUSABLE) below.
            updater.set(this, claimedMarker)
            break
        }
        if (state is CancellableContinuationImpl<*>) {
            // Keeps retrying the swap while the field still holds the same continuation. Once it
            // changes, the outer loop reads the new value.
            do {
                if (updater.compareAndSet(this, state, claimedMarker)) {
                    @Suppress("UNCHECKED_CAST")
                    claimed = state as CancellableContinuationImpl<T>
                    break@claim
                }
            } while (updater.get(this) === state)
            continue
        }
        // Spins while another caller holds the marker or a Throwable is stored
        if (state !== claimedMarker && state !is Throwable) {
            // Any state other than null, a CancellableContinuationImpl, the marker or a Throwable ends the call with an
            // IllegalStateException.
            error("Inconsistent state $state")
        }
    }
    if (claimed != null) {
        val stateUpdater = CancellableContinuationImpl.`_state$FU`
        val state = stateUpdater.get(claimed)
        // A claimed continuation whose state is a CompletedContinuation with a non-null idempotentResume is not
        // reused. Its detachChild() and a new continuation is returned instead.
        val reset = if (state is CompletedContinuation<*> && state.idempotentResume != null) {
            claimed.detachChild()
            null
        } else {
            // Otherwise its decisionAndIndex and state fields are overwritten so the same instance can be
            // returned.
            CancellableContinuationImpl.`_decisionAndIndex$FU`.set(claimed, 536870911)
            stateUpdater.set(claimed, Active)
            claimed
        }
        if (reset != null) return reset
    }
    return CancellableContinuationImpl(this, MODE_CANCELLABLE_REUSABLE)
}
