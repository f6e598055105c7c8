/*
 * Hosts the moments player inside a fragment container. On first creation, and again on every new
 * intent, it reads the player arguments from the intent extras, copies them into a widget state
 * and swaps a MomentsPlayerFragment into the secondary container. Of the dismiss targets, key
 * handling claims only the moments-player one. Back presses and keys go to helper objects bound to
 * this instance, and errors thrown while loading are passed to the SDK's global catcher.
 */
package com.ixsafen.blazesdk.features.moments.players.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.ixsafen.blazesdk.shared.BlazeSDK
import app.blaze.internal.BasePlayerActivity
import core.DeviceUtils
import app.blaze.internal.DismissTarget
import app.blaze.internal.FragmentContainerBinding
import app.blaze.internal.MomentsActivityFragmentLambda
import app.blaze.internal.MomentsActivityInflater
import app.blaze.internal.MomentsBackPressedCallback
import app.blaze.internal.MomentsPlayerArgs
import app.blaze.internal.MomentsPlayerFragment
import app.blaze.internal.MomentsWidgetState

internal class MomentsActivity : BasePlayerActivity<FragmentContainerBinding>(
    MomentsActivityInflater,
) {

    /**
     * Returns true only for DISMISS_MOMENTS_PLAYER, and false for every other target.
     */
    override fun handleKeyAction(action: DismissTarget): Boolean =
        action == DismissTarget.DISMISS_MOMENTS_PLAYER

    /**
     * Replaces whatever sits in the secondary container with a fresh player. If the extras or the
     * args are missing, the transaction is still committed, but it is empty and the current
     * fragment stays.
     */
    fun loadMomentsFragment() {
        try {
            val fragment =
                supportFragmentManager.beginTransaction()
            val extras = intent.extras

            if (extras != null) {
                val args =
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        extras.getParcelable(
                            "momentsActivityArgs",
                            MomentsPlayerArgs::class.java,
                        )
                    } else {
                        extras.getParcelable<Parcelable>(
                            "momentsActivityArgs",
                        ) as? MomentsPlayerArgs
                    }

                if (args != null) {
                    // The class is passed rather than an instance, so the fragment manager builds
                    // the fragment and hands it this bundle as its arguments.
                    fragment.replace(
                        binding.secondaryContainer.id,
                        MomentsPlayerFragment::class.java,
                        bundleOf(
                            "moment_fragment_args" to
                                MomentsWidgetState(
                                    style = args.style,
                                    campaignId = args.campaignId,
                                    title = args.title,
                                    source = args.source,
                                    widgetType = args.widgetType,
                                    startTrigger = args.startTrigger,
                                    adsConfigType = args.adsConfigType,
                                    contentId = args.contentId,
                                    isMuted = args.isMuted,
                                    cachingLevel = args.cachingLevel,
                                    autoPlay = args.autoPlay,
                                    isFromDeepLink = args.isFromDeepLink,
                                ),
                        ),
                    )
                }
            }
            // The commit is scheduled, not run at once. If it throws, the catch below reports the
            // error and nothing is shown.
            fragment.commit()
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets follow the user's rotation, phones are locked to portrait.
        requestedOrientation =
            if (DeviceUtils.isTablet(this)) {
                ActivityInfo.SCREEN_ORIENTATION_USER
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

        // The back callback and the key handler belong to this instance, so they are set on every
        // creation.
        onBackPressedDispatcher.addCallback(this, MomentsBackPressedCallback(this))
        keyHandler = MomentsActivityFragmentLambda(this)

        // After a restore, the fragment manager has already recreated the player. Loading again
        // would replace it and lose its state.
        if (savedInstanceState == null) {
            loadMomentsFragment()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This must come before loading, because loadMomentsFragment reads `intent`. Without it,
        // the old extras would be loaded again.
        setIntent(intent)
        loadMomentsFragment()
    }
}
