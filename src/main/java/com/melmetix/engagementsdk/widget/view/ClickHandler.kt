/*
 * Routes a view click by kind: 0 hands the target to QuizView.onClicked, while any other kind
 * saves consent on a w0_2 fragment, passes two b_2 events to k_2.r, dismisses the fragment and
 * clears a map.
 */
package com.melmetix.engagementsdk.widget.view

import android.view.View
import com.lansano.otpublishers.headless.Internal.Event.b_2
import com.lansano.otpublishers.headless.UI.Helper.k_2
import com.lansano.otpublishers.headless.UI.fragment.w0_2
import app.mapper5.m_2

/**
 * The target must match the kind (QuizView for 0, w0_2 otherwise), or the unchecked cast throws
 * ClassCastException on click.
 */
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> QuizView.onClicked(target as QuizView, v)
            else -> {
                val fragment = target as w0_2
                val viewModel = fragment.l()
                viewModel.d?.saveConsent("VendorList - Confirm")
                k_2.r(b_2(14), fragment.f)
                val confirmEvent = b_2(17)
                confirmEvent.d = "VendorList - Confirm"
                k_2.r(confirmEvent, fragment.f)
                fragment.dismiss()
                val bottomSheet = fragment.i
                if (bottomSheet != null) {
                    (bottomSheet as com.lansano.otpublishers.headless.UI.a_2).a(1)
                }
                (m_2.a(fragment.l().i) as MutableMap<*, *>).clear()
            }
        }
    }
}
