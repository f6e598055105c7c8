/*
 * Upper-case hexadecimal digit characters, indexed by nibble value 0 to 15.
 */
package tealium.storage

val HEX_DIGITS = "0123456789ABCDEF".toCharArray()
