/*
 * A function reference that inflates the stories activity's layout binding from a LayoutInflater,
 * with no parent view.
 */
package app.blaze.internal

import android.view.LayoutInflater
import com.ixsafen.blazesdk.databinding.BlazeLayoutActivityStoriesBinding

private val StoriesBindingInflater: (LayoutInflater) -> BlazeLayoutActivityStoriesBinding =
    BlazeLayoutActivityStoriesBinding::inflate
