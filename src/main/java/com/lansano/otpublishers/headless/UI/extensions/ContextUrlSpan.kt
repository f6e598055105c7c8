/*
 * A clickable span that keeps only the url from the wrapped URLSpan and opens it with the stored
 * context when clicked.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.content.Context
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.lansano.otpublishers.headless.Internal.NullableStringUtils

class ContextUrlSpan(val context: Context, val urlSpan: URLSpan): ClickableSpan() {

    override fun onClick(view: View) {
        NullableStringUtils.openUrl(context, urlSpan.url)
    }
}
