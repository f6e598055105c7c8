package sync

/** A locally stored row that remembers whether the server has been told about it yet. */
interface Syncable {
    fun isSynced(): Boolean

    fun setSynced(isSynced: Boolean)
}
