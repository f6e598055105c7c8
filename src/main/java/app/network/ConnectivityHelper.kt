/*
 * Every method casts the one untyped target to the type it needs, so only the methods matching the
 * target's real type can succeed. The others throw ClassCastException. Network-state queries need
 * an Application, idle cleanup needs a RealConnectionPool, and c() labels the link by combining
 * a() and isConnected().
 */
package app.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Parcel
import com.google.android.gms.internal.ads.zzfru
import com.google.android.gms.tasks.TaskCompletionSource
import java.net.Socket
import okhttp3.internal.closeQuietly
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import java.util.concurrent.TimeUnit

public class ConnectivityHelper(val target: Any) : zzfru, com.google.android.gms.common.api.internal.k_2, dr.a_2 {

    /**
     * Defaults the target to a pool holding at most 5 idle connections, each kept up to 5 minutes.
     */
    constructor() : this(RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES))

    fun getConnectivityManager(): ConnectivityManager {
        val application = target as Application
        return application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun isConnected(): Boolean {
        // A null active network yields false.
        return getConnectivityManager().activeNetworkInfo?.isConnected ?: false
    }

    override fun a(): Boolean {
        // Only a null Wi-Fi entry triggers the scan, which returns true if any network is
        // connected. A disconnected, non-null Wi-Fi entry returns false directly.
        return getConnectivityManager().getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected
            ?: getConnectivityManager().allNetworks.any {
                getConnectivityManager().getNetworkInfo(it)?.isConnected ?: false
            }
    }

    override fun c(): String {
        // Wi-Fi is checked first, so a device with both Wi-Fi and mobile links is labelled wifi.
        return when {
            a() -> "wifi"
            isConnected() -> "cellular"
            else -> "none"
        }
    }

    /**
     * Reports elapsed milliseconds. For example, a start of 1000 with now at 1250 gives 250.
     */
    override fun zza(code: Int, startTimeMillis: Long) {
        (target as n3.h_2).k.zzd(code, System.currentTimeMillis() - startTimeMillis)
    }

    override fun zzb(code: Int, startTimeMillis: Long, message: String?) {
        (target as n3.h_2).k.zze(code, System.currentTimeMillis() - startTimeMillis, message)
    }

    // Sends the request to the remote service through its binder.
    override fun b(client: com.google.android.gms.common.api.a_2.e, source: TaskCompletionSource<*>) {
        val service = (client as q4.c_2).service as q4.e
        val request = c4.c_2(null, null)
        val callback = q4.i_2(source)
        val data = Parcel.obtain()
        // The parcel layout is the interface token, then 1 marking the request as present, then
        // the request, then the callback that completes source.
        data.writeInterfaceToken(service.e)
        data.writeInt(1)
        request.writeToParcel(data, 0)
        data.writeStrongBinder(callback)
        val reply = Parcel.obtain()
        try {
            service.d.transact(1, data, reply, 0)
            // Rethrows an exception written into the reply. The finally block still recycles both
            // parcels.
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    fun closeIdleConnections() {
        val pool = target as RealConnectionPool
        val iterator = pool.connections.iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next()
            // calls is checked and noNewExchanges set under the connection's lock.
            val socket: Socket? = synchronized(connection) {
                if (connection.calls.isEmpty()) {
                    iterator.remove()
                    connection.noNewExchanges = true
                    // noNewExchanges stops reuse before the lock is released; !! throws if the
                    // connection has no socket.
                    connection.socket()!!
                } else {
                    null
                }
            }

            if (socket != null) {
                // The socket is closed outside the lock so that its I/O does not block other
                // threads holding the connection.
                socket.closeQuietly()
            }
        }
        // cleanupQueue.cancelAll() runs only once every connection has been removed.
        if (pool.connections.isEmpty()) {
            pool.cleanupQueue.cancelAll()
        }
    }
}
