package app.mapper2

import com.google.android.gms.internal.measurement.c5
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.internal.measurement.y5_2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import org.json.JSONException

// The pieces of Mappers.kt that reach code no served library exposes. This file stays out of the
// build: l_2, s_2, y5_2, q_2, m_2 and c5 are internal to the measurement SDK (no public class
// stands for them), OTLogger belongs to a consent SDK that no registry serves.

fun invokeObjectFunction(target: l_2, call: s_2, runtime: y5_2, list: ArrayList<q_2>): q_2 {

    val functionName = call.d_3
    // An own property wins over the built-in hasOwnProperty. If that property isn't a function,
    // the call fails rather than falling back.
    return if (target.zzc(functionName)) {
        val f = target.zza(functionName)
        if (f is m_2) f.c(runtime, list)
        else throw IllegalArgumentException(String.format("%s is not a function", functionName))
    } else if ("hasOwnProperty" == functionName) {
        c5.g("hasOwnProperty", 1, list)
        if (target.zzc(runtime.b.a(runtime, list[0]).zzf())) q_2.n0 else q_2.o0
    } else throw IllegalArgumentException(String.format("Object has no function %s", functionName))
}

fun JSONException.logJsonError(builder: StringBuilder, tag: String) {
    builder.append(this.toString())

    OTLogger.b(6, tag, builder.toString())
}
