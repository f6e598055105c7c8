package app.util

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import tealium.storage.b_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl
import app.navigation.args.upperIfFlexible
import org.json.JSONArray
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
import kotlin.reflect.jvm.internal.impl.types.isError
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.types.typeUtil.hasTypeParameterRecursiveBounds

object DataUtils : b_2{

    // Checks the last, incomplete UTF-8 sequence; returns -1 when it is malformed, else its packed bytes.
    fun decodeUtf8Tail(bytes: ByteArray, index: Int, limit: Int): Int{
        val b0: Byte = bytes[index - 1]
        val b1: Byte
        val b2: Byte
        // limit - index counts the bytes after the lead. Only 0 to 2 are handled; any other count
        // throws AssertionError.
        when(limit - index){
            // A lead above 0xF4 (> -12) can never start a sequence, so it gives -1; otherwise the
            // lead itself is the state.
            0 -> return if(b0 > -12) -1 else b0.toInt()
            1 -> return utf8TwoByteCode(b0.toInt(), bytes[index].toInt())
            2 -> {
                b1 = bytes[index]
                b2 = bytes[index + 1]
                return if((b0 <= -12) && b1 <= -65 && b2 <= -65)
                    // The bytes are sign-extended before shifting, so this is not a plain
                    // concatenation of the three bytes.
                    b0.toInt() xor (b1.toInt() shl 8) xor (b2.toInt() shl 16)
                else
                    -1
            }
            else -> throw AssertionError()
        }
    }

    /**
     * Valid only for a lead ≤ 0xF4 followed by a continuation byte; the result is lead xor (second
     * shl 8).
     */
    fun utf8TwoByteCode(byte0: Int, byte1:Int) : Int{
        return if(byte0 <= -12 && byte1 <= -65) byte0 xor (byte1 shl 8) else -1
    }

    /**
     * Codes 1–3 are used by substituteTypeParameters, 6–8 by substituteTypeParametersInternal, and
     * 4 reports a null return; any other code names typeParameters. Returning Nothing lets callers
     * use the checked argument as non-null afterwards.
     */
    fun reportNullArgument(i: Int): Nothing{
        val format: String = if(i != 4) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
        val args = arrayOfNulls<Any>(if(i == 4) 2 else 3)
        when(i){
            1, 6 -> args[0] = "originalSubstitution"
            2, 7 -> args[0] = "newContainingDeclaration"
            3, 8 -> args[0] = "result"
            4 -> args[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
            else -> args[0] = "typeParameters"
        }
        if(i == 4){
            args[1] = "substituteTypeParameters"
        }
        else{
            args[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
        }
        if(i != 4){
            args[2] = "substituteTypeParameters"
        }
        // Example: i = 2 gives "Argument for @NotNull parameter 'newContainingDeclaration' of
        // …DescriptorSubstitutor.substituteTypeParameters must not be null".
        val message = format.format(*args)
        throw if(i != 4) IllegalArgumentException(message) else IllegalStateException(message)
    }

    /**
     * Returns an Array<Double>. Integers and numeric strings are converted; booleans, nulls and
     * nested values are dropped, so the result can be shorter than the input. Example: [1, 2.5,
     * "3", true] gives [1.0, 2.5, 3.0]. Malformed JSON throws JSONException, and a non-numeric
     * string throws NumberFormatException.
     */
    override fun a(value: String): Any {
        val arraySet: JSONArray = JSONArray(value)
        val doubleResults: MutableList<Double> = mutableListOf()
        for(index in 0 until arraySet.length()){
            when(arraySet.get(index)){
                is Double -> doubleResults.add(arraySet.get(index) as Double)
                is Long -> doubleResults.add((arraySet.get(index) as Long).toDouble())
                is Int -> doubleResults.add((arraySet.get(index) as Int).toDouble())
                is String -> doubleResults.add(arraySet.get(index).toString().toDouble())
            }
        }
        return doubleResults.toTypedArray()
    }

    fun appendElement(appendable: Appendable, element: Any?, transform: ((Any?) -> CharSequence)?){
        // transform takes precedence even for null elements. Without it, a null element appends
        // "null", as Appendable does for a null CharSequence.
        when {
            transform != null -> appendable.append(transform(element))
            element == null -> appendable.append(null as CharSequence?)
            element is CharSequence -> appendable.append(element)
            element is Char -> appendable.append(element)
            else -> appendable.append(element.toString())
        }
    }

    fun appendPackageFragments(provider: PackageFragmentProvider, fqn: FqName, result: ArrayList<PackageFragmentDescriptor>) {
        if(provider is PackageFragmentProviderOptimized){
            (provider as PackageFragmentProviderOptimized).collectPackageFragments(fqn, result)
        }
        else {
            result.addAll(provider.getPackageFragments(fqn))
        }
    }

    fun isPackageEmpty(provider: PackageFragmentProvider, fqn: FqName) : Boolean{
        if(provider is PackageFragmentProviderOptimized){
            return (provider as PackageFragmentProviderOptimized).isEmpty(fqn)
        }
        else {
            // Without the optimized path, testing for emptiness collects every fragment.
            return getPackageFragments(provider, fqn).isEmpty()
        }
    }

    fun getPackageFragments(provider: PackageFragmentProvider, fqn: FqName) : ArrayList<PackageFragmentDescriptor> {
        val result = arrayListOf<PackageFragmentDescriptor>()
        appendPackageFragments(provider, fqn, result)
        return result
    }

    fun intersectTypes(types: ArrayList<UnwrappedType>) : UnwrappedType {
        val iter = types.size

        // Empty input throws. A single type is returned unchanged, even when it is an error type.
        return when (iter) {
            0 -> throw IllegalStateException(("Expected some types").toString())
            1 -> types.single()
            else -> {
                var hasErrorType = false
                var hasFlexibleType = false
                val simpleTypes: MutableList<SimpleType> = ArrayList(types.size)

                for(type in types){
                    hasErrorType = hasErrorType || type.isError()

                    when (type) {
                        is SimpleType -> simpleTypes.add(type)
                        is FlexibleType -> {
                            hasFlexibleType = true

                            // A dynamic type returns mid-loop, so it wins over error types
                            // anywhere in the list.
                            if (type.isDynamic()) return type
                            // A flexible type adds its lower bound here; upper bounds are
                            // intersected separately below.
                            simpleTypes.add(type.lowerBound)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                if (hasErrorType) {
                    // Any error type collapses the result into one error type whose text lists all
                    // the inputs.
                    return ErrorUtils.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
                }

                if (!hasFlexibleType) return TypeIntersector.intersectTypes(simpleTypes)

                val upperBounds: MutableList<SimpleType> = ArrayList(types.size)

                for (type in types) {
                    upperBounds.add(type.upperIfFlexible())
                }

                // Inside run, the unqualified intersectTypes resolves to TypeIntersector's and not
                // to this method.
                TypeIntersector.run {
                    return KotlinTypeFactory.flexibleType(intersectTypes(simpleTypes), intersectTypes(upperBounds))
                }
            }
        }
    }

    // Returns 0 for well-formed UTF-8, -1 for a malformed sequence, or the state of an incomplete trailing sequence.
    fun validateUtf8(buffer: ByteArray, index: Int, limit: Int): Int {
        var i = index
        var end: Int
        // Fast path over the leading ASCII run: any byte ≥ 0x80 is negative and stops it, and an
        // all-ASCII range ends with 0.
        while (true) {
            end = limit
            if (i >= end) {
                break
            }
            val b = buffer[i]
            if (b < 0) {
                break
            }
            i++
        }
        if (i < end) {
            while (i < limit) {
                val next = i + 1
                val lead = buffer[i]
                if (lead >= 0) {
                    i = next
                } else if (lead < -32) {
                    // When this is the last byte, it is returned as the state instead of being
                    // checked.
                    if (next >= limit) {
                        return lead.toInt()
                    }
                    // Leads below -62 (0xC2) are rejected, and so are stray continuation bytes,
                    // which also land in this branch.
                    if (lead >= -62) {
                        val afterTwo = i + 2
                        if (buffer[next] <= -65) {
                            i = afterTwo
                            continue
                        }
                    }
                    return -1
                } else if (lead < -16) {
                    // With fewer than two bytes after the lead, the partial sequence goes to
                    // decodeUtf8Tail, which reads the lead at next - 1.
                    if (next >= limit - 1) {
                        return decodeUtf8Tail(buffer, next, limit)
                    }
                    val thirdIndex = i + 2
                    val second = buffer[next]
                    // Bytes are signed, so ≤ -65 means a continuation byte (0x80–0xBF). A 0xE0
                    // lead needs a second byte ≥ 0xA0, and a 0xED lead needs one below 0xA0.
                    if (second <= -65 && ((lead != (-32).toByte() || second >= -96) && (lead != (-19).toByte() || second < -96))) {
                        val afterThree = i + 3
                        if (buffer[thirdIndex] <= -65) {
                            i = afterThree
                            continue
                        }
                    }
                    return -1
                } else {
                    // With fewer than three bytes after the lead, the partial sequence goes to
                    // decodeUtf8Tail.
                    if (next >= limit - 2) {
                        return decodeUtf8Tail(buffer, next, limit)
                    }
                    val thirdIndex: Int = next + 1
                    val second = buffer[next]
                    // For four-byte leads, second + 112 is added to lead shl 28 and the sum must
                    // lie in 0 until 2^30. So 0xF0 needs a second byte ≥ 0x90, 0xF1–0xF3 accept
                    // any continuation byte, 0xF4 needs one ≤ 0x8F, and 0xF5 and above always
                    // fail.
                    if (second <= -65 && ((second + 112) + (lead.toInt() shl 28)) shr 30 == 0) {
                        val fourthIndex = i + 3
                        if (buffer[thirdIndex] <= -65) {
                            val afterFour = i + 4
                            if (buffer[fourthIndex] <= -65) {
                                i = afterFour
                                continue
                            }
                        }
                    }
                    return -1
                }
            }
        }
        return 0
    }

    /**
     * Passes no reportUpperBoundsChanged and turns a null result into AssertionError.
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

        val substitutionMap: MutableMap<TypeConstructor, TypeProjectionImpl> = HashMap<TypeConstructor, TypeProjectionImpl>()
        val typeParametersMap: MutableMap<TypeParameterDescriptor, TypeParameterDescriptor> =
            HashMap<TypeParameterDescriptor, TypeParameterDescriptor>()

        // Every new parameter is created before any bound is substituted, so a bound naming a
        // later parameter (T : U) already maps to its copy. Copies keep their index and are
        // appended to result in order.
        for((index, typeParameter) in typeParameters.withIndex()){
            val typeParameterImpl = TypeParameterDescriptorImpl
                .H0(newContainingDeclaration, typeParameter.annotations, typeParameter.t(), typeParameter.j(), typeParameter.name, index, typeParameter.F())

            substitutionMap.put(typeParameter.typeConstructor, TypeProjectionImpl(typeParameterImpl.n()))
            typeParametersMap.put(typeParameter, typeParameterImpl)
            result.add(typeParameterImpl)
        }

        val constructorSubstitution = TypeConstructorSubstitution.createByConstructorsMap(substitutionMap, false)
        // The caller's substitution runs first, then the old parameters are replaced by their
        // copies.
        val substitutor = TypeSubstitutor.createChainedSubstitutor(substitution, constructorSubstitution)
        val instance = substitution.replaceWithNonApproximating()
        val substitutorUsingErrorType = TypeSubstitutor.createChainedSubstitutor(instance, constructorSubstitution)

        for(oldParameter : TypeParameterDescriptor in typeParameters){
            val typeParameterDescriptor = typeParametersMap[oldParameter] as TypeParameterDescriptorImpl

            for(upperBound : KotlinType in oldParameter.upperBounds){
                val currentClassifierDescriptor : KotlinType?
                val value = upperBound.constructor.declarationDescriptor
                // A bound on a parameter with recursive bounds uses the plain substitutor; every
                // other bound uses substitutorUsingErrorType.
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

                // One failed bound aborts with null, while result already holds every new
                // parameter.
                if(currentClassifierDescriptor == null){
                    return null
                }
                // The comparison is by identity, so any new instance counts as changed, even if it
                // is an equal type.
                if((currentClassifierDescriptor !== upperBound) && reportUpperBoundsChanged != null){
                    reportUpperBoundsChanged[0] = true
                }

                if(typeParameterDescriptor.p){
                    throw IllegalStateException("Type parameter descriptor is already initialized: " + typeParameterDescriptor.J0())
                }

                // Error-type bounds are skipped rather than added.
                if(currentClassifierDescriptor.isError()){
                    continue
                }
                typeParameterDescriptor.o.add(currentClassifierDescriptor)
            }

            if(typeParameterDescriptor.p){
                throw IllegalStateException("Type parameter descriptor is already initialized: " + typeParameterDescriptor.J0())
            }

            // p is set only after all of a parameter's bounds are added. A parameter listed twice
            // maps to one copy, so its second pass throws.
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
            val totalFreeSpace = contextDbso.capacity - writeEnd + availableToWrite
            if(totalFreeSpace < readable){
                throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
            }
            if (writePosition + readable - writeEnd > 0){
                contextDbso.releaseEndGap()
            }
        }
        val buffer = other.memory
        val readPosition = other.readPosition
        buffer.copyTo(contextDbso.memory, readPosition, readable, writePosition)
        other.discardExact(readable)
        contextDbso.commitWritten(readable)

        return readable
    }

    fun checkSizeAndStep(size: Int, step: Int){
        if(size <= 0 || step <= 0){
            // Example: size 0 with step 3 gives the "Both" message, as does size 5 with step 0.
            // Size and step both -1 mention only size.
            val msg: String = when {
                size != step -> "Both size $size and step $step must be greater than zero."
                else -> "size $size must be greater than zero."
            }
            throw IllegalArgumentException(msg.toString())
        }
    }
}
