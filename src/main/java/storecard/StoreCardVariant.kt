/*
 * Enumerates five store card variants, each carrying its own distinct string key.
 */
package storecard

enum class StoreCardVariant(val key: String) {
	A("store-card-a"),
	B("store-card-b"),
	C("store-card-c"),
	D("store-card-d"),
	E("store-card-e")
}
