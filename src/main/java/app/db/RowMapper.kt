package app.db

import androidx.collection.ArrayMap
import com.google.android.gms.internal.measurement.h5_2
import competition.CompetitionHubTabClassificationViewModel
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.utils.DFS
import java.util.Collections

/**
 * Left out of the build: the owner's replacementFor and h5_2 are internals of kotlin-reflect and of
 * the measurement SDK that no library exposes.
 *
 * Each member casts owner to a different type, so only the one matching owner can be used.
 */
internal class RowMapper(val owner: Any) : DFS.Neighbors<ClassDescriptor> {
    public override fun getNeighbors(item: ClassDescriptor): Iterable<ClassDescriptor> {
        val viewModel = owner as CompetitionHubTabClassificationViewModel
        val supertypes: Collection<KotlinType> = item.typeConstructor.supertypes
        val result = ArrayList<ClassDescriptor>()
        for (supertype in supertypes) {
            // A supertype class is replaced by its mapped counterpart when one exists
            val supertypeClass = supertype.constructor.declarationDescriptor?.original as? ClassDescriptor
            // Classifiers that are not ClassDescriptor are dropped; order follows the
            // supertypes and repeats are kept.
            val mapped = if (supertypeClass != null) {
                viewModel.replacementFor(supertypeClass) ?: supertypeClass
            } else {
                null
            }
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    val singlePool: Any
        get() {
            val source = owner as h5_2
            // use closes the cursor, including on the early returns.
            source.a.query(source.b, h5_2.i, null, null, null).use { cursor ->
                if (cursor == null) {
                    // Empty results return an immutable map.
                    return Collections.emptyMap<String, String>()
                }
                if (cursor.count == 0) {
                    return Collections.emptyMap<String, String>()
                }
                val map: MutableMap<String, String>
                // Up to 256 rows use a compact ArrayMap; above that, load factor 1 with capacity
                // count avoids rehashing, e.g. 300 rows get 512 slots.
                if (cursor.count <= 256) {
                    map = ArrayMap(cursor.count)
                } else {
                    map = HashMap(cursor.count, 1f)
                }
                while (cursor.moveToNext()) {
                    // Column 0 is the key; a repeated key keeps the last row's value.
                    map[cursor.getString(0)] = cursor.getString(1)
                }
                return map
            }
        }
}
