/*
 * Coroutine body that reports an SDK failure to the registered SDK delegate, if any, in two
 * independent steps. First it picks an error from the throwable's type: two user-management causes
 * for two exception types, or the fields of the captured internal error for two others. Then,
 * separately, it reports the internal error again when its domain maps to a case from 1 to 6.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.delegates.BlazeSDKDelegate;
import com.ixsafen.blazesdk.shared.BlazeSDK;
import com.ixsafen.blazesdk.shared.results.BlazeResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class SdkErrorReporter extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final Throwable $error;
    public final InternalErrorResult $internalError;

    public SdkErrorReporter(Throwable error, InternalErrorResult internalErrorResult, Continuation continuation) {
        super(1, continuation);
        this.$error = error;
        this.$internalError = internalErrorResult;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SdkErrorReporter(this.$error, this.$internalError, continuation);
    }

    public final Object invoke(Continuation<? super Unit> continuation) {
        return ((SdkErrorReporter) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BlazeResult.Error error;
        ResultKt.throwOnFailure(obj);
        Throwable throwable = this.$error;
        InternalErrorResult internalErrorResult = this.$internalError;
        // Each branch fetches the delegate afresh and skips silently when none is set; throwables
        // matching no listed type report nothing in this step.
        if (throwable instanceof ErrorMessageException) {
            BlazeSDKDelegate sdkDelegate = BlazeSDK.INSTANCE.getSdkDelegate$blazesdk_release();
            if (sdkDelegate != null) {
                error = new BlazeResult.Error(ErrorCode.USER_MANAGEMENT, ErrorCause.FAILED_UPDATING_USER, null, null, 12, null);
                sdkDelegate.onErrorThrown(error);
            }
        } else if (throwable instanceof RequestBelongsToDifferentUserException) {
            BlazeSDKDelegate sdkDelegate = BlazeSDK.INSTANCE.getSdkDelegate$blazesdk_release();
            if (sdkDelegate != null) {
                error = new BlazeResult.Error(ErrorCode.USER_MANAGEMENT, ErrorCause.REQUEST_BELONGS_TO_DIFFERENT_USER, null, null, 12, null);
                sdkDelegate.onErrorThrown(error);
            }
        } else if (throwable instanceof VideosScreenType) {
            BlazeSDKDelegate sdkDelegate = BlazeSDK.INSTANCE.getSdkDelegate$blazesdk_release();
            if (sdkDelegate != null) {
                // Any field of a null internal error becomes null, so the delegate may receive an
                // error with no domain, reason or message.
                error = new BlazeResult.Error(internalErrorResult != null ? internalErrorResult.domain : null, internalErrorResult != null ? internalErrorResult.reason : null, internalErrorResult != null ? internalErrorResult.message : null, null, 8, null);
                sdkDelegate.onErrorThrown(error);
            }
        } else if (throwable instanceof SdkNotInitializedException) {
            BlazeSDKDelegate sdkDelegate = BlazeSDK.INSTANCE.getSdkDelegate$blazesdk_release();
            if (sdkDelegate != null) {
                error = new BlazeResult.Error(internalErrorResult != null ? internalErrorResult.domain : null, internalErrorResult != null ? internalErrorResult.reason : null, internalErrorResult != null ? internalErrorResult.message : null, null, 8, null);
                sdkDelegate.onErrorThrown(error);
            }
        }
        // This step ignores the throwable type, so one call can notify the delegate once from
        // above and once here.
        ErrorCode domain = internalErrorResult != null ? internalErrorResult.domain : null;
        // A null domain becomes -1 and a domain whose table slot is 0 matches no case, so neither
        // reports; only slots 1 to 6 do.
        switch (domain == null ? -1 : ErrorCodeMappings.$SwitchMap$app$blaze$internal$ErrorCode[domain.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                BlazeSDKDelegate sdkDelegate = BlazeSDK.INSTANCE.getSdkDelegate$blazesdk_release();
                if (sdkDelegate != null) {
                    // internalErrorResult is non-null here because a null one gives a null domain
                    // and never reaches a case.
                    sdkDelegate.onErrorThrown(new BlazeResult.Error(internalErrorResult.domain, internalErrorResult.reason, internalErrorResult.message, null));
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
