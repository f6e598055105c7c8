/*
 * Serves several views from one click listener, where type picks how target is cast and what runs.
 * A target that does not match its type throws ClassCastException on click.
 */
package app.ui2

import android.view.View
import app.blaze.internal.animateAndVibrate
import app.mapper5.requireValue
import com.ixsafen.blazesdk.first_time_slide.ui.FirstTimeSlideCustomView
import com.google.android.material.datepicker.MaterialDatePicker
import com.melmetix.engagementsdk.widget.view.components.VideoAlertWidgetView
import com.lansano.otpublishers.headless.Internal.Event.b_2
import com.lansano.otpublishers.headless.UI.Helper.k_2
import com.lansano.otpublishers.headless.UI.fragment.w0_2

internal class ClickHandler(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val target = target
        when (type) {
            0 -> {
                // Type 0 plays a scale animation with vibration, then runs the view's click
                // callback if one is set.
                val slideView = target as FirstTimeSlideCustomView
                slideView.animateAndVibrate(scaleFrom = 1.03f, scaleTo = 1.08f)
                slideView.onClickAction?.invoke()
            }
            1 -> MaterialDatePicker.e(target as MaterialDatePicker<*>, v)
            2 -> VideoAlertWidgetView.g(target as VideoAlertWidgetView, v)
            else -> {
                // Any type other than 0, 1 or 2 lands here. The map clear at the end throws
                // through requireValue when that LiveData holds no value.
                val fragment = target as w0_2
                k_2.r(b_2(13), fragment.f)
                fragment.dismiss()
                val listener = fragment.i
                if (listener != null) {
                    (listener as com.lansano.otpublishers.headless.UI.a_2).a(3)
                }
                (fragment.l().i.requireValue() as MutableMap<*, *>).clear()
            }
        }
    }
}
