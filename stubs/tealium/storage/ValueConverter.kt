// Stand-in for the tag-management SDK's contract for reading a stored value back from its text,
// which no registry serves.
package tealium.storage

interface ValueConverter {
    fun convert(value: String): Any
}
