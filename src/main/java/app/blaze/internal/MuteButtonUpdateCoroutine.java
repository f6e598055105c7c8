/*
 * Suspend lambda that syncs a pager host's mute button with a muted flag. It acts only when the
 * host has a binding and its current page matches. It then marks the button selected when sound is
 * on and applies the custom mute image from the player style. create drops the scope argument and
 * copies the host and the flag into a new instance.
 */
package app.blaze.internal;

import android.widget.ImageView;

import com.ixsafen.blazesdk.style.players.BlazePlayerButtonCustomImageStates;
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerButtonStyle;
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerButtonsStyle;
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MuteButtonUpdateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final /* synthetic */ PagerHost container;

    /**
     * Copied when the coroutine is built, so later changes at the source are not seen here.
     */
    public final /* synthetic */ boolean muted;

    public MuteButtonUpdateCoroutine(PagerHost pagerHost, boolean z, Continuation continuation) {
        super(2, continuation);
        this.container = pagerHost;
        this.muted = z;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return new MuteButtonUpdateCoroutine(this.container, this.muted, continuation);
    }

    @Nullable
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MuteButtonUpdateCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PagerBinding pagerbinding = (PagerBinding) this.container.binding;
        // Without a binding, or when the host's current page does not match, nothing changes and
        // Unit is returned.
        if (pagerbinding != null && ((PagerHost) this.container).isCurrentPageMatched()) {
            PagerBinding viewBinding = (PagerBinding) this.container.binding;
            if (viewBinding != null) {
                ImageView muteButton = viewBinding.muteButton;
                if (muteButton != null) {
                    // Selected means not muted: muted true leaves the button unselected, and muted
                    // false selects it.
                    muteButton.setSelected(!this.muted);
                    BlazePlayerButtonCustomImageStates buttonStyle;

                    // Each step from style to buttons to mute to custom image may be null, and a
                    // null at any step leaves buttonStyle null.
                    BlazeMomentsPlayerStyle playerStyle = this.container.getPlayerViewModel().playerStyle;
                    if(playerStyle == null){
                        buttonStyle = null;
                    } else {
                        BlazeMomentsPlayerButtonsStyle buttonsStyle = playerStyle.getButtons();
                        if(buttonsStyle == null){
                            buttonStyle = null;
                        } else {
                            BlazeMomentsPlayerButtonStyle              muteButton2 = buttonsStyle.getMute();
                            if(muteButton2 == null){
                                buttonStyle = null;
                            } else {
                                buttonStyle = muteButton2.getCustomImage();
                            }
                        }
                    }
                    // The custom image, possibly null, is handed with the button to
                    // PlayerButtonUi.applyCustomImage, which decides how a null is handled.
                    PlayerButtonUi.applyCustomImage(muteButton, buttonStyle);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
