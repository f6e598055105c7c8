/*
 * Merges a list of Kotlin types into one intersection type, copies a list of type parameters onto
 * a new declaration with their upper bounds substituted, and moves bytes from one Ktor buffer into
 * another. intersectTypes resolves the list in this order: a lone type, a dynamic element, an
 * error element, a plain intersection, and finally a flexible type built from a lower and an upper
 * intersection. substituteTypeParameters is the strict entry to substituteTypeParametersInternal.
 * The internal function first creates every new parameter and maps the old ones onto them, then
 * substitutes and attaches each old parameter's bounds. transferBuffer uses none of the other
 * members.
 */
package app.util

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl
import app.navigation.args.upperIfFlexible
import io.ktor.utils.io.bits.copyTo
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.isDynamic
import io.ktor.utils.io.core.Buffer
import app.util.DataUtils.reportNullArgument
import kotlin.reflect.jvm.internal.impl.types.isError
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.types.typeUtil.hasTypeParameterRecursiveBounds

// The pieces of DataUtils.kt that reach code no served library exposes. This file stays out of the
// build: intersectTypes and the type-parameter substitution are kotlin-reflect internals
// (TypeIntersector, DescriptorSubstitutor, TypeParameterDescriptorImpl's obfuscated members), and
// transferBuffer needs Buffer.releaseEndGap, internal to Ktor's io module. The object's
// reportNullArgument stays in DataUtils.

object DataUtilsInternals {

    /**
     * An empty list throws, and a single element comes back unchanged even if it is an error or
     * flexible type.
     */
    fun intersectTypes(types: ArrayList<UnwrappedType>) : UnwrappedType {
        val iter = types.size

        return when (iter) {
            0 -> throw IllegalStateException(("Expected some types").toString())
            1 -> types.single()
            else -> {
                var hasErrorType = false
                var hasFlexibleType = false
                // Each simple element and the lower bound of each flexible one are collected here,
                // so this list becomes the lower side of a flexible result.
                val simpleTypes: MutableList<SimpleType> = ArrayList(types.size)

                for(type in types){
                    hasErrorType = hasErrorType || type.isError()

                    when (type) {
                        is SimpleType -> simpleTypes.add(type)
                        is FlexibleType -> {
                            hasFlexibleType = true

                            // A dynamic element ends the call at once. It wins even over an error
                            // element seen earlier, because the error check only runs after the
                            // loop.
                            if (type.isDynamic()) return type
                            simpleTypes.add(type.lowerBound)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                if (hasErrorType) {
                    return ErrorUtils.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
                }

                // When no element is flexible, the result is the intersection of the simple types
                // alone.
                if (!hasFlexibleType) return TypeIntersector.intersectTypes(simpleTypes)

                val upperBounds: MutableList<SimpleType> = ArrayList(types.size)

                for (type in types) {
                    upperBounds.add(type.upperIfFlexible())
                }

                // For a list of one flexible type (L..U) and one simple type S, the result runs
                // from the intersection of L and S to the intersection of each element's
                // upperIfFlexible() value.
                TypeIntersector.run {
                    return KotlinTypeFactory.flexibleType(intersectTypes(simpleTypes), intersectTypes(upperBounds))
                }
            }
        }
    }

    /**
     * Behaves like the internal form without change reporting, but a null result becomes an
     * AssertionError, so callers always receive a substitutor.
     */
    fun substituteTypeParameters(
        typeParameters: List<TypeParameterDescriptor>,
        substitution: TypeSubstitution?,
        newContainingDeclaration: DeclarationDescriptor?,
        result: MutableList<TypeParameterDescriptor>?
    ): TypeSubstitutor {
        if (substitution == null) reportNullArgument(1)
        if (newContainingDeclaration == null) reportNullArgument(2)
        if (result == null) reportNullArgument(3)

        return substituteTypeParametersInternal(typeParameters, substitution, newContainingDeclaration, result, null)
            ?: throw AssertionError("Substitution failed")
    }

    /**
     * Returns null as soon as any bound substitutes to null. By then, result already holds all the
     * new parameters, because they are added in the first pass.
     */
    fun substituteTypeParametersInternal(
        typeParameters: List<TypeParameterDescriptor>,
        substitution: TypeSubstitution?,
        newContainingDeclaration: DeclarationDescriptor?,
        result: MutableList<TypeParameterDescriptor>?,
        reportUpperBoundsChanged: BooleanArray?
    ): TypeSubstitutor? {
        if (substitution == null) reportNullArgument(6)
        if (newContainingDeclaration == null) reportNullArgument(7)
        if (result == null) reportNullArgument(8)

        // Maps each old parameter's constructor to a projection of its new descriptor, so
        // substituted bounds refer to the new parameters instead of the old ones.
        val substitutionMap: MutableMap<TypeConstructor, TypeProjectionImpl> = HashMap<TypeConstructor, TypeProjectionImpl>()
        val typeParametersMap: MutableMap<TypeParameterDescriptor, TypeParameterDescriptor> =
            HashMap<TypeParameterDescriptor, TypeParameterDescriptor>()

        // Every parameter is created before any bound is substituted. This lets a bound that names
        // a later parameter, as in <A : B, B>, already find it in the map.
        for((index, typeParameter) in typeParameters.withIndex()){
            val typeParameterImpl = TypeParameterDescriptorImpl
                .H0(newContainingDeclaration, typeParameter.annotations, typeParameter.t(), typeParameter.j(), typeParameter.name, index, typeParameter.F())

            substitutionMap.put(typeParameter.typeConstructor, TypeProjectionImpl(typeParameterImpl.n()))
            typeParametersMap.put(typeParameter, typeParameterImpl)
            result.add(typeParameterImpl)
        }

        val constructorSubstitution = TypeConstructorSubstitution.createByConstructorsMap(substitutionMap, false)
        // Both chains apply the given substitution first and then the constructor map; the second
        // chain uses the non-approximating form of the substitution.
        val substitutor = TypeSubstitutor.createChainedSubstitutor(substitution, constructorSubstitution)
        val instance = substitution.replaceWithNonApproximating()
        val substitutorUsingErrorType = TypeSubstitutor.createChainedSubstitutor(instance, constructorSubstitution)

        for(oldParameter : TypeParameterDescriptor in typeParameters){
            val typeParameterDescriptor = typeParametersMap[oldParameter] as TypeParameterDescriptorImpl

            for(upperBound : KotlinType in oldParameter.upperBounds){
                val currentClassifierDescriptor : KotlinType?
                val value = upperBound.constructor.declarationDescriptor
                // Only a bound whose classifier is a type parameter with recursive bounds uses the
                // plain chain; every other bound goes through the non-approximating one.
                if(value is TypeParameterDescriptor){
                    if(hasTypeParameterRecursiveBounds(value, null, null)){
                        currentClassifierDescriptor = substitutor.substitute(upperBound, Variance.OUT_VARIANCE)
                    }
                    else
                    {
                        currentClassifierDescriptor = substitutorUsingErrorType.substitute(upperBound, Variance.OUT_VARIANCE)
                    }
                }
                else {
                    currentClassifierDescriptor = substitutorUsingErrorType.substitute(upperBound, Variance.OUT_VARIANCE)
                }

                if(currentClassifierDescriptor == null){
                    return null
                }
                // The comparison is by identity, so an equal but newly built bound still counts as
                // changed. The array needs at least one slot.
                if((currentClassifierDescriptor !== upperBound) && reportUpperBoundsChanged != null){
                    reportUpperBoundsChanged[0] = true
                }

                // p is set true only after all of a parameter's bounds are added, so finding it
                // already true here or after the loop throws.
                if(typeParameterDescriptor.p){
                    throw IllegalStateException("Type parameter descriptor is already initialized: " + typeParameterDescriptor.J0())
                }

                // An error-typed bound is dropped, so the new parameter can end up with fewer
                // bounds than the old one.
                if(currentClassifierDescriptor.isError()){
                    continue
                }
                typeParameterDescriptor.o.add(currentClassifierDescriptor)
            }

            if(typeParameterDescriptor.p){
                throw IllegalStateException("Type parameter descriptor is already initialized: " + typeParameterDescriptor.J0())
            }

            typeParameterDescriptor.p = true
        }
        return substitutor
    }

    /**
     * Copies min(other.writePosition - other.readPosition, byteCount) bytes and returns that count,
     * which may be below byteCount or 0. Example: readPosition = 2, writePosition = 10, byteCount =
     * 20 copies 8.
     */
    fun transferBuffer(contextDbso: Buffer, other: Buffer, byteCount: Int): Int {
        val bytesAvailable = other.writePosition - other.readPosition
        val readable = if(bytesAvailable < byteCount) bytesAvailable else byteCount
        val writeEnd = contextDbso.limit
        val writePosition = contextDbso.writePosition
        val availableToWrite = writeEnd - writePosition
        // When limit - writePosition cannot hold readable, capacity - writePosition must, or the call
        // throws. Example: writePosition = 4, limit = 8, capacity = 16, readable = 6 passes and sets
        // limit to 16.
        if(availableToWrite <= readable){
            // This equals capacity minus writePosition. For example, capacity 16, limit 8 and
            // writePosition 4 give 12.
            val totalFreeSpace = contextDbso.capacity - writeEnd + availableToWrite
            if(totalFreeSpace < readable){
                throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
            }
            // releaseEndGap runs only when the copy would pass limit. With writePosition 4, limit
            // 8 and readable 4, the block is entered, but 4 + 4 - 8 = 0, so nothing is released.
            if (writePosition + readable - writeEnd > 0){
                contextDbso.releaseEndGap()
            }
        }
        val buffer = other.memory
        val readPosition = other.readPosition
        // Copies readable bytes from other's readPosition to contextDbso's writePosition before
        // either buffer's positions move.
        buffer.copyTo(contextDbso.memory, readPosition, readable, writePosition)
        // Both buffers advance by the same count: other's readPosition by readable, then
        // contextDbso's writePosition by readable.
        other.discardExact(readable)
        contextDbso.commitWritten(readable)

        return readable
    }
}
