/*
 * General helpers: logging of JSON errors, list and ArrayList builders, binary searches over
 * sorted lists, comparators and min/max, a table of Compose text styles chosen by a size code, a
 * coroutine wrapper, a JVM signature builder and overflow throwers. The functions keep no shared
 * state. Both searches validate their range with checkRangeBounds before reading any element, and
 * binarySearchBy forwards to binarySearchInRange over the whole list. The style lookup rebuilds
 * its full style map on each call and returns one entry.
 */
package app.navigation.args

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.DescriptorBasedTypeSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.typography.AppFonts
import app.typography.withFontFamily
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import kotlinx.coroutines.withContext
import org.json.JSONException

fun logException(
    message: String,
    exception: JSONException,
    logTag: String,
    logLevel: Int
) {
    // The exception's text is appended straight after the message with no separator, so the
    // message must carry its own trailing space or colon.
    OTLogger.b(logLevel, logTag, StringBuilder(message).append(exception).toString())
}

/**
 * An empty vararg yields a fresh empty ArrayList; otherwise the elements are copied into a new
 * ArrayList, so later changes to it do not touch the vararg array.
 */
fun <T> arrayListOf(vararg elements: T): ArrayList<T> =
    if (elements.size == 0) ArrayList() else ArrayList(elements.asList())

/**
 * The list must be sorted ascending in the order comparison expresses: it returns negative when an
 * element lies below the target, zero on a match. The result is the match index or -(insertion
 * point + 1). Example: [10, 20, 30] with comparison it - 25 visits mid 1 (c = -5, lo = 2), then
 * mid 2 (c = 5, hi = 1), and returns -3; the caller recovers insertion point 2 as -(-3) - 1.
 */
fun <T> List<T>.binarySearchInRange(
  startIndex: Int,
  endIndexExclusive: Int,
  comparison: (T) -> Int,
): Int {
  // A bad range throws here before any element is read. An empty range (start equal to end) skips
  // the loop and returns -(start + 1).
  checkRangeBounds(size, startIndex, endIndexExclusive)
  var lo = startIndex
  var hi = endIndexExclusive - 1
  while (lo <= hi) {
    // The unsigned shift keeps the midpoint correct even when lo + hi overflows Int.
    val mid = (lo + hi).ushr(1)
    val c = comparison(this[mid])
    when {
      c < 0 -> lo = mid + 1
      c > 0 -> hi = mid - 1
      else -> return mid
    }
  }
  // Adding one keeps a miss negative even at insertion point 0, which yields -1 rather than 0, a
  // value a caller would read as a hit.
  val insertionPoint = lo + 1
  return -insertionPoint
}

/**
 * Same result encoding as binarySearchInRange, searched over the whole list by direct value
 * comparison. The list must be sorted ascending with nulls first, matching compareNullable.
 */
fun <T> List<Comparable<T>?>.binarySearchValue(
  value: Comparable<T>?,
): Int {
  checkRangeBounds(size, 0, size)
  var lo = 0
  var hi = size - 1
  while (lo <= hi) {
    val mid = (lo + hi).ushr(1)
    // A negative result means the element at mid sorts below the target, so the search moves
    // right.
    val c = compareNullable(get(mid), value)
    when {
      c < 0 -> lo = mid + 1
      c > 0 -> hi = mid - 1
      else -> return mid
    }
  }
  val insertionPoint = lo + 1
  return -insertionPoint
}

fun <T> List<T>.binarySearchBy(
  comparison: (T) -> Int,
): Int {
  return binarySearchInRange(startIndex = 0, endIndexExclusive = size, comparison)
}


/**
 * Elements are compared by each selector in turn, and the first non-zero result decides. An empty
 * selector list fails require with IllegalArgumentException.
 */
fun <T> combinationItem_SelectableObjectItemCard_ArrowIcon(
  vararg selectors: (T) -> Comparable<*>?,
): Comparator<T> {
  require(selectors.size > 0)
  return Comparator { a, b -> compareValuesBy(a, b, *selectors) }
}

/**
 * The identity check also returns 0 when both are null. Null sorts before any non-null value. If a
 * and b are not mutually comparable, compareTo throws ClassCastException.
 */
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
  if (a === b) return 0
  if (a == null) return -1
  if (b == null) return 1

  @Suppress("UNCHECKED_CAST") return (a as Comparable<Any>).compareTo(b)
}

/**
 * An empty collection gives 0..-1, an empty range.
 */
public fun Collection<*>.indicesOf(): IntRange =
  0..size - 1

/**
 * Returns -1 for an empty list.
 */
public fun List<*>.lastIndex(): Int =
    size - 1

/**
 * Case-sensitive code: "S" gives Title30 (24 sp), "M" gives Title20 (28 sp), "L" gives Title10 (32
 * sp). Any other string, including "s" or "", falls back to Body10 (14 sp). All styles are built
 * and given the default family on every call, though only one is returned.
 */
fun sizedTextStyle(fontSize: String): TextStyle {
    // The family is read again on each call, so the result always reflects AppFonts' current
    // default.
    val defaultFormFamily = AppFonts.defaultFamily

    // Title Styles
    val title10 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 32.sp,
        lineHeight = 38.4.sp
    )

    val title20 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 28.sp,
        lineHeight = 33.6.sp
    )

    val title30 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        lineHeight = 31.2.sp
    )

    val title40 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        lineHeight = 30.sp
    )

    val title50 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 22.4.sp
    )

    val title50m = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        lineHeight = 22.4.sp
    )

    val title60 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        lineHeight = 16.8.sp
    )

    // Body Styles
    val body10 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 21.sp
    )

    val body10Italic = TextStyle(
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Italic,
        fontSize = 14.sp,
        lineHeight = 21.sp
    )

    val body10b = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        lineHeight = 21.sp
    )

    val body10bItalic = TextStyle(
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Italic,
        fontSize = 14.sp,
        lineHeight = 21.sp
    )

    val body20 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 19.2.sp
    )

    val body20b = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        lineHeight = 19.2.sp
    )

    val body30 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 10.sp,
        lineHeight = 17.sp
    )

    // Button Styles
    val button10 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        lineHeight = 14.sp
    )

    // Text Styles
    val text10bUppercase = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        lineHeight = 12.sp
    )

    val text10m = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        lineHeight = 12.sp
    )

    val text20bUppercase = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 10.sp,
        lineHeight = 10.sp
    )

    val text20m = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 10.sp,
        lineHeight = 10.sp
    )

    val text30m = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 10.sp,
        lineHeight = 10.sp
    )

    val text30b = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 10.sp,
        lineHeight = 10.sp
    )

    val text40m = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 8.sp,
        lineHeight = 10.sp
    )

    val text40b = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 8.sp,
        lineHeight = 10.sp
    )

    // Number Styles
    val number10 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 112.sp,
        lineHeight = 112.sp
    )

    val number20 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 56.sp,
        lineHeight = 56.sp
    )

    val number30 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 40.sp,
        lineHeight = 40.sp
    )

    val number40 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 32.sp,
        lineHeight = 32.sp
    )

    val numberHugeRegular = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 32.sp,
        lineHeight = 40.sp
    )

    // Form Styles
    val formLabel = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 14.sp
    )

    val formPlaceholder = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 18.sp
    )

    val formInput = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 21.sp
    )

    val formHelperText = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 12.sp
    )

    // Navigation Styles
    val navLabelDefault = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 14.sp
    )

    val navLabelActive = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        lineHeight = 14.sp
    )

    // Tag Styles
    val tag10 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 8.sp,
        lineHeight = 8.sp
    )

    val tag20 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 10.sp,
        lineHeight = 14.sp
    )

    // Streak Styles
    val streakLetter = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 8.sp,
        lineHeight = 8.sp
    )

    // Apply base font to all styles
    val styles = mapOf(
        "Title10" to title10.withFontFamily(defaultFormFamily),
        "Title20" to title20.withFontFamily(defaultFormFamily),
        "Title30" to title30.withFontFamily(defaultFormFamily),
        "Title40" to title40.withFontFamily(defaultFormFamily),
        "Title50" to title50.withFontFamily(defaultFormFamily),
        "Title50m" to title50m.withFontFamily(defaultFormFamily),
        "Title60" to title60.withFontFamily(defaultFormFamily),
        "Body10" to body10.withFontFamily(defaultFormFamily),
        "Body10Italic" to body10Italic.withFontFamily(defaultFormFamily),
        "Body10b" to body10b.withFontFamily(defaultFormFamily),
        "Body10bItalic" to body10bItalic.withFontFamily(defaultFormFamily),
        "Body20" to body20.withFontFamily(defaultFormFamily),
        "Body20b" to body20b.withFontFamily(defaultFormFamily),
        "Body30" to body30.withFontFamily(defaultFormFamily),
        "Button10" to button10.withFontFamily(defaultFormFamily),
        "Text10bUppercase" to text10bUppercase.withFontFamily(defaultFormFamily),
        "Text10m" to text10m.withFontFamily(defaultFormFamily),
        "Text20bUppercase" to text20bUppercase.withFontFamily(defaultFormFamily),
        "Text20m" to text20m.withFontFamily(defaultFormFamily),
        "Text30m" to text30m.withFontFamily(defaultFormFamily),
        "Text30b" to text30b.withFontFamily(defaultFormFamily),
        "Text40m" to text40m.withFontFamily(defaultFormFamily),
        "Text40b" to text40b.withFontFamily(defaultFormFamily),
        "Number10" to number10.withFontFamily(defaultFormFamily),
        "Number20" to number20.withFontFamily(defaultFormFamily),
        "Number30" to number30.withFontFamily(defaultFormFamily),
        "Number40" to number40.withFontFamily(defaultFormFamily),
        "NumberHugeRegular" to numberHugeRegular.withFontFamily(defaultFormFamily),
        "FormLabel" to formLabel.withFontFamily(defaultFormFamily),
        "FormPlaceholder" to formPlaceholder.withFontFamily(defaultFormFamily),
        "FormInput" to formInput.withFontFamily(defaultFormFamily),
        "FormHelperText" to formHelperText.withFontFamily(defaultFormFamily),
        "NavLabelDefault" to navLabelDefault.withFontFamily(defaultFormFamily),
        "NavLabelActive" to navLabelActive.withFontFamily(defaultFormFamily),
        "Tag10" to tag10.withFontFamily(defaultFormFamily),
        "Tag20" to tag20.withFontFamily(defaultFormFamily),
        "StreakLetter" to streakLetter.withFontFamily(defaultFormFamily)
    )

    // getValue throws NoSuchElementException on a missing key, so each key below must exactly
    // match a key in the map.
    return when (fontSize) {
        "S" -> styles.getValue("Title30")
        "M" -> styles.getValue("Title20")
        "L" -> styles.getValue("Title10")
        else -> styles.getValue("Body10")
    }
}

/**
 * The returned list has fixed contents; calls that change it throw UnsupportedOperationException.
 */
fun <T> singletonList(element: T): List<T> =
    java.util.Collections.singletonList(element)

/**
 * asList wraps the vararg array without copying, so the list has fixed size and shares the array's
 * storage.
 */
fun <T> listOfElements(vararg elements: T): List<T> =
    if (elements.size > 0) elements.asList() else emptyList()

/**
 * A null element gives an empty list, never a list holding null.
 */
fun <T : Any> listOfNotNullElement(element: T?): List<T> =
    if (element != null) singletonList(element) else emptyList()

/**
 * Math.max returns NaN if any argument is NaN, so one NaN among the inputs makes the result NaN.
 */
fun maxOfFloats(a: Float, vararg other: Float): Float {
    var max = a
    for (e in other) {
        max = Math.max(max, e)
    }
    return max
}

/**
 * On a tie, a is returned.
 */
fun <T : Comparable<T>> maxOfComparable(a: T, b: T): T =
    if (a < b) b else a

/**
 * As with maxOfFloats, a single NaN input makes the result NaN.
 */
fun minOfFloats(a: Float, vararg other: Float): Float {
    var min = a
    for (e in other) {
        min = Math.min(min, e)
    }
    return min
}

fun <T> arrayListOfElements(vararg elements: T): ArrayList<T> =
    if (elements.size == 0) ArrayList() else ArrayList(elements.asList())

/**
 * Size 0 gives emptyList and size 1 gives an immutable one-element list. Larger lists return the
 * receiver itself, so later changes to a mutable receiver still show through.
 */
fun <T> List<T>.simplifyList(): List<T> =
  when (size) {
    0 -> emptyList()
    1 -> singletonList(this[0])
    else -> this
  }

/**
 * The checks run in order, so (size 3, from 2, to 1) throws IllegalArgumentException before any
 * bound is checked. With from at least 0 and no greater than to, a negative toIndex cannot pass,
 * so it needs no separate test.
 */
fun checkRangeBounds(size: Int, fromIndex: Int, toIndex: Int) {
  when {
    fromIndex > toIndex -> throw IllegalArgumentException("fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    fromIndex < 0 -> throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than zero.")
    toIndex > size -> throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
  }
}

/**
 * EmptyCoroutineContext adds nothing to the context, so block runs in the caller's context. block
 * is not a suspend function, so it cannot suspend itself.
 */
public suspend fun <T> withDispatcher(block: () -> T): T =
    withContext(EmptyCoroutineContext) { block() }

/**
 * Produces "<internal class name>.<jvmDescriptor>". A class that JavaToKotlinClassMap pairs with a
 * Java class takes the Java class's internal name; any other class has its internal name computed
 * from the descriptor.
 */
fun getJvmSignature(classDescriptor: ClassDescriptor, jvmDescriptor: String): String {
    val fqName = DescriptorUtilsKt.getFqNameSafe(classDescriptor).toUnsafe()
    val mappedClassId = JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(fqName)

    // Get the internal name
    val internalName = if (mappedClassId != null) {
        JvmClassName.byClassId(mappedClassId).internalName
    } else {
        DescriptorBasedTypeSignatureMappingKt.computeInternalName(classDescriptor, TypeMappingConfigurationImpl.INSTANCE)
    }

    // jvmDescriptor is appended unchanged after the dot, so the caller supplies the full member
    // part, for example "foo()V".
    return "$internalName.$jvmDescriptor"
}

/**
 * The Nothing return type lets callers use this call as an expression, for example after an elvis
 * operator.
 */
public fun throwCountOverflow(): Nothing {
  throw ArithmeticException("Count overflow has happened.")
}

/**
 * Same pattern as throwCountOverflow, with an index-specific message.
 */
public fun throwIndexOverflow(): Nothing {
  throw ArithmeticException("Index overflow has happened.")
}

/** The receiver form of sizedTextStyle, as the hero items call it. */
@JvmName("sizedTextStyleOf")
fun String.sizedTextStyle(): TextStyle = sizedTextStyle(this)
