package com.ixsafen.blazesdk

import app.serialization.o_2
import app.serialization.q_2
import app.serialization.u_2
import app.serialization.v_2
import app.serialization.w_2
import app.blaze.internal.StringValue2
import java.lang.reflect.Type

/**
 * Serializes a [StringValue2]. If the value is null, a JSON null is returned.
 */
internal class NullableValueSerializer : w_2<StringValue2> {
    override fun serialize(src: StringValue2?, typeOfSrc: Type, context: v_2): o_2 {
        // Only the inner value is written, so the StringValue2 wrapper never appears in the
        // output.
        return src?.let { u_2(it.value) } ?: q_2.d
    }
}
