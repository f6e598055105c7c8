// Stand-in for the Firebase Cloud Storage client (no registry serves it): only the members the More
// menu's log upload calls. The "bucket" is a folder on this device (storage/ under the temporary
// folder, the app's cache on Android): putFile copies the file there under the reference's path and
// tells the listeners whether the copy was made.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.io.File

class FirebaseStorage private constructor(private val bucket: File) {
    val reference: StorageReference get() = StorageReference(bucket)

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseStorage =
            FirebaseStorage(File(System.getProperty("java.io.tmpdir"), "storage"))
    }
}

class StorageReference internal constructor(private val file: File) {
    fun child(pathString: String): StorageReference = StorageReference(File(file, pathString))

    fun putFile(uri: Uri): UploadTask = UploadTask(
        runCatching {
            val source = File(requireNotNull(uri.path) { "not a file: $uri" })
            source.copyTo(file, overwrite = true)
            UploadTask.TaskSnapshot(source.length())
        }
    )
}

/** The upload, already finished: listeners added to it are told at once. */
class UploadTask internal constructor(private val result: Result<TaskSnapshot>) {
    class TaskSnapshot(val bytesTransferred: Long)

    fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>): UploadTask {
        result.onSuccess { listener.onSuccess(it) }
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): UploadTask {
        result.onFailure { listener.onFailure(it as? Exception ?: Exception(it)) }
        return this
    }
}
