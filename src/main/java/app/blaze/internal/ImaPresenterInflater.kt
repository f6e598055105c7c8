package app.blaze.internal

import android.view.LayoutInflater
import com.ixsafen.blazesdk.databinding.BlazeLayoutActivityImaPresenterBinding

/** Inflates the IMA presenter activity layout into its view binding. */
object ImaPresenterInflater : (LayoutInflater) -> BlazeLayoutActivityImaPresenterBinding {
    /**
     * Inflated with no parent, so the root is not attached anywhere here.
     */
    override fun invoke(layoutInflater: LayoutInflater) =
        BlazeLayoutActivityImaPresenterBinding.inflate(layoutInflater, null, false)
}
