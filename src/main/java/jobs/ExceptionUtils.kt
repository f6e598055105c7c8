package jobs

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

object ExceptionUtils {
    /** A parent job whose children fail on their own, without cancelling their siblings. */
    fun createJob(): CompletableJob = SupervisorJob()
}
