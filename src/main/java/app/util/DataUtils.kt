/*
 * Holds unrelated helpers that keep no state: a ValueConverter that parses a JSON array string
 * into an array of doubles, UTF-8 checks over a byte range, an error builder for null arguments,
 * an Appendable element writer, and package-fragment lookups. validateUtf8 drives the UTF-8 part,
 * handing an incomplete trailing sequence to decodeUtf8Tail, which uses utf8TwoByteCode.
 * getPackageFragments and isPackageEmpty both go through appendPackageFragments, unless the
 * provider is the optimized kind, which answers directly.
 */
package app.util

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import tealium.storage.ValueConverter
import org.json.JSONArray

object DataUtils : ValueConverter{

    // Checks the last, incomplete UTF-8 sequence; returns -1 when it is malformed, else its packed bytes.
    fun decodeUtf8Tail(bytes: ByteArray, index: Int, limit: Int): Int{
        // b0 is the lead byte just before index; limit - index is how many of its following bytes
        // are present, 0, 1 or 2.
        val b0: Byte = bytes[index - 1]
        val b1: Byte
        val b2: Byte
        when(limit - index){
            // With no following bytes, a lead above -12 gives -1; any other lead is returned as
            // the state.
            0 -> return if(b0 > -12) -1 else b0.toInt()
            1 -> return utf8TwoByteCode(b0.toInt(), bytes[index].toInt())
            2 -> {
                b1 = bytes[index]
                b2 = bytes[index + 1]
                return if((b0 <= -12) && b1 <= -65 && b2 <= -65)
                    // Packs the three bytes into one int: the lead in the low 8 bits, the next two
                    // shifted left by 8 and 16.
                    b0.toInt() xor (b1.toInt() shl 8) xor (b2.toInt() shl 16)
                else
                    -1
            }
            else -> throw AssertionError()
        }
    }

    /**
     * Gives byte0 xor (byte1 shl 8), or -1 when byte0 is above -12 or byte1 is above -65.
     */
    fun utf8TwoByteCode(byte0: Int, byte1:Int) : Int{
        return if(byte0 <= -12 && byte1 <= -65) byte0 xor (byte1 shl 8) else -1
    }

    /**
     * Always throws: code 4 gives an IllegalStateException about a null return, and any other code
     * an IllegalArgumentException naming a parameter. For example, i = 6 names
     * "originalSubstitution" of DescriptorSubstitutor.substituteTypeParametersInternal.
     */
    fun reportNullArgument(i: Int): Nothing{
        val format: String = if(i != 4) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
        // The code-4 format has two placeholders and the others three, so the array size follows
        // the format chosen above.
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
            args[2] = if(i in 5..8) "substituteTypeParametersInternal" else "substituteTypeParameters"
        }
        val message = format.format(*args)
        throw if(i != 4) IllegalArgumentException(message) else IllegalStateException(message)
    }

    /**
     * Double, Long, Int and numeric String elements become doubles; other elements such as nested
     * arrays, objects, booleans or JSON null are skipped. For "[1, 2.5, \"3\"]" the result is
     * [1.0, 2.5, 3.0]. Malformed JSON or a non-numeric string throws.
     */
    override fun convert(value: String): Any {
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

    /**
     * A non-null transform overrides every other case. Without one, null goes through the
     * CharSequence overload, which writes "null"; characters and char sequences are appended
     * directly, and anything else by toString.
     */
    fun appendElement(appendable: Appendable, element: Any?, transform: ((Any?) -> CharSequence)?){
        when {
            transform != null -> appendable.append(transform(element))
            element == null -> appendable.append(null as CharSequence?)
            element is CharSequence -> appendable.append(element)
            element is Char -> appendable.append(element)
            else -> appendable.append(element.toString())
        }
    }

    fun appendPackageFragments(provider: PackageFragmentProvider, fqn: FqName, result: ArrayList<PackageFragmentDescriptor>) {
        // The optimized provider fills result in place; other providers return fragments that are
        // copied in with addAll.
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
            // Without the optimized check, the full fragment list is built only to test whether it
            // is empty.
            return getPackageFragments(provider, fqn).isEmpty()
        }
    }

    fun getPackageFragments(provider: PackageFragmentProvider, fqn: FqName) : ArrayList<PackageFragmentDescriptor> {
        val result = arrayListOf<PackageFragmentDescriptor>()
        appendPackageFragments(provider, fqn, result)
        return result
    }

    // Returns 0 for well-formed UTF-8, -1 for a malformed sequence, or the state of an incomplete trailing sequence.
    fun validateUtf8(buffer: ByteArray, index: Int, limit: Int): Int {
        var i = index
        var end: Int
        // Skips the leading run of non-negative bytes, stopping at limit or at the first negative
        // byte.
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
        // Each pass reads one lead byte. Non-negative bytes advance by one; leads below -32 need
        // one following byte, below -16 two, and otherwise three. Each following byte must be at
        // most -65.
        if (i < end) {
            while (i < limit) {
                val next = i + 1
                val lead = buffer[i]
                if (lead >= 0) {
                    i = next
                } else if (lead < -32) {
                    // A two-byte lead in the last position is incomplete, so the lead itself is
                    // returned as the state, not -1.
                    if (next >= limit) {
                        return lead.toInt()
                    }
                    // Leads -64 and -63 fail this test and fall through to -1.
                    if (lead >= -62) {
                        val afterTwo = i + 2
                        if (buffer[next] <= -65) {
                            i = afterTwo
                            continue
                        }
                    }
                    return -1
                } else if (lead < -16) {
                    // When fewer than three bytes remain counting the lead, decodeUtf8Tail judges
                    // the partial sequence.
                    if (next >= limit - 1) {
                        return decodeUtf8Tail(buffer, next, limit)
                    }
                    val thirdIndex = i + 2
                    val second = buffer[next]
                    // On top of the following-byte check, lead -32 needs a second byte of at least
                    // -96, and lead -19 a second byte below -96.
                    if (second <= -65 && ((lead != (-32).toByte() || second >= -96) && (lead != (-19).toByte() || second < -96))) {
                        val afterThree = i + 3
                        if (buffer[thirdIndex] <= -65) {
                            i = afterThree
                            continue
                        }
                    }
                    return -1
                } else {
                    // When at most three bytes remain counting the lead, decodeUtf8Tail judges the
                    // partial sequence.
                    if (next >= limit - 2) {
                        return decodeUtf8Tail(buffer, next, limit)
                    }
                    val thirdIndex: Int = next + 1
                    val second = buffer[next]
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
        // Reached when every sequence in the range was complete and valid, including an empty
        // range or one with only non-negative bytes.
        return 0
    }


    /**
     * Throws when either value is not positive. Size 0 with step 3 gives "Both size 0 and step 3
     * must be greater than zero."; equal values such as 0 and 0 give only the size message.
     */
    fun checkSizeAndStep(size: Int, step: Int){
        if(size <= 0 || step <= 0){
            val msg: String = when {
                size != step -> "Both size $size and step $step must be greater than zero."
                else -> "size $size must be greater than zero."
            }
            throw IllegalArgumentException(msg.toString())
        }
    }
}
