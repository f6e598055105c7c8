/*
 * Defines reusable NavArgumentBuilder configurations for navigation arguments and wraps each in a
 * singleton object whose INSTANCE refers to one of them. Boolean arguments are non-null with a
 * false default, and string arguments come in nullable, non-null and empty-default forms. A
 * destination applies an argument by running its INSTANCE lambda on the argument's builder.
 */
package app.navigation5

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// The argument specs Destination names one builder object each; those of a kind share one builder.

internal val NON_NULL_BOOL: NavArgumentBuilder.() -> Unit = { type = NavType.BoolType; nullable = false; defaultValue = false }

/**
 * Only the type and the default are set here. Nullable is left at the builder's own default,
 * unlike the boolean spec, which sets it explicitly.
 */
internal val STRING_EMPTY_DEFAULT: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; defaultValue = "" }

/**
 * Each INSTANCE is the same lambda object, so editing NULLABLE_STRING changes all eighteen of
 * these arguments at once. To make one argument differ, give it its own lambda.
 */
object NullableStringNavArg1 { val INSTANCE = NULLABLE_STRING }
object NullableStringNavArg2 { val INSTANCE = NULLABLE_STRING }
object NullableStringNavArg3 { val INSTANCE = NULLABLE_STRING }
object NullableStringNavArg4 { val INSTANCE = NULLABLE_STRING }
object NullableStringNavArg5 { val INSTANCE = NULLABLE_STRING }
object NullableStringNavArg6 { val INSTANCE = NULLABLE_STRING }
object NullableStringNavArg7 { val INSTANCE = NULLABLE_STRING }
object NullableStringNavArg8 { val INSTANCE = NULLABLE_STRING }
object NullableStringNavArg9 { val INSTANCE = NULLABLE_STRING }
object NullableStringNavArg10 { val INSTANCE = NULLABLE_STRING }
object NullableStringNavArg11 { val INSTANCE = NULLABLE_STRING }
object NullableStringNavArg12 { val INSTANCE = NULLABLE_STRING }
object NullableStringNavArg13 { val INSTANCE = NULLABLE_STRING }
object NullableStringNavArg14 { val INSTANCE = NULLABLE_STRING }
object NullableStringNavArg15 { val INSTANCE = NULLABLE_STRING }
object NullableStringNavArg16 { val INSTANCE = NULLABLE_STRING }
object NullableStringNavArg17 { val INSTANCE = NULLABLE_STRING }
object NullableStringNavArg18 { val INSTANCE = NULLABLE_STRING }
object NonNullStringNavArg1 { val INSTANCE = NON_NULL_STRING }
object NonNullStringNavArg2 { val INSTANCE = NON_NULL_STRING }
object NonNullStringNavArg3 { val INSTANCE = NON_NULL_STRING }
object NonNullStringNavArg4 { val INSTANCE = NON_NULL_STRING }
object NonNullStringNavArg5 { val INSTANCE = NON_NULL_STRING }
object NonNullStringNavArg6 { val INSTANCE = NON_NULL_STRING }
object NonNullStringNavArg7 { val INSTANCE = NON_NULL_STRING }
object NonNullStringNavArg8 { val INSTANCE = NON_NULL_STRING }
object NonNullStringNavArg9 { val INSTANCE = NON_NULL_STRING }
object NonNullStringNavArg10 { val INSTANCE = NON_NULL_STRING }
object NonNullBoolNavArg1 { val INSTANCE = NON_NULL_BOOL }
object NonNullBoolNavArg2 { val INSTANCE = NON_NULL_BOOL }
object NonNullBoolNavArg3 { val INSTANCE = NON_NULL_BOOL }
object NonNullBoolNavArg4 { val INSTANCE = NON_NULL_BOOL }
object NonNullBoolNavArg5 { val INSTANCE = NON_NULL_BOOL }
object NonNullBoolNavArg6 { val INSTANCE = NON_NULL_BOOL }
object NonNullBoolNavArg7 { val INSTANCE = NON_NULL_BOOL }
object NonNullBoolNavArg8 { val INSTANCE = NON_NULL_BOOL }
/**
 * Despite its different name, this uses the same NON_NULL_STRING spec as the NonNullStringNavArg
 * objects above.
 */
object StringNavArg1 { val INSTANCE = NON_NULL_STRING }
/**
 * Both empty-default objects share STRING_EMPTY_DEFAULT, so when the argument is not passed it
 * reads back as the default string, not as null.
 */
object StringNavArgWithEmptyDefault1 { val INSTANCE = STRING_EMPTY_DEFAULT }
object StringNavArgWithEmptyDefault2 { val INSTANCE = STRING_EMPTY_DEFAULT }
