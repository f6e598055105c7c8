/*
 * Base activity that sets its content from a view binding built by the supplied inflater, and
 * wraps its base context with the SDK's forced layout direction.
 */
package app.blaze.internal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ixsafen.blazesdk.shared.BlazeSDK

abstract class BindingActivity<VB : ViewBinding>(
  val bindingInflater: (LayoutInflater) -> VB,
) : AppCompatActivity() {

  /**
   * Set only in onCreate, so reading it earlier, or after creation threw, raises
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: VB

  final override fun attachBaseContext(base: Context) {
    super.attachBaseContext(DeviceUtils.wrapContext(base, BlazeSDK.forceLayoutDirection))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    try {
      super.onCreate(savedInstanceState)

      binding = bindingInflater(layoutInflater)
      setContentView(binding.root)
    } catch (e: Throwable) {
      BlazeSDK.globalThrowableCatcher(e, null)
    }
  }
}
