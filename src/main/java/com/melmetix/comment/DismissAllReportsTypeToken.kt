/*
 * Captures the DismissAllReports type so Gson can deserialize into it.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.DismissAllReports

class DismissAllReportsTypeToken : TypeToken<DismissAllReports>()
