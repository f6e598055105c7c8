package app.di;

import app.auth.druid.GetLoginUrlDspUseCase;
import app.auth.druid.RegisterAppDruidUseCase;
import app.domain.usecases.CreateGuestUserUseCase;
import app.domain.usecases.GetIsLimitAddTrackEnabled;
import app.domain.usecases.GuestUserHolder;
import app.dsp.ConsentsSource;
import app.dsp.DeleteFanMeDspUserUseCase;
import app.dsp.GetExternalIdentitiesDspUseCase;
import app.dsp.GetFanMeConsentsDspUseCase;
import app.dsp.GetFanMeUserUseCase;
import app.dsp.GetFavouritesDspUseCase;
import app.dsp.GetGuestConsentsDspUseCase;
import app.dsp.GetGuestUserDspUseCase;
import app.dsp.GetShowPrivacyPolicyDspUseCase;
import app.dsp.PatchFanMeUserDeps;
import app.dsp.PostFavouritesDspUseCase;
import app.dsp.PostInterestsDspUseCase;
import app.dsp.PutGuestUserUseDspCase;
import app.football.model.AppSession;
import app.login2.LoginDsp;
import app.login2.LoginManager;
import app.repositories.ProfileRepository;

/**
 * The login service the start-up session (LoginSessionViewModel) puts into LoginManager for the
 * DSP login the configuration names, built over the application graph's repositories the way
 * the start-up builds it (that view model has no provider in the graph yet).
 */
public final class StartUpLogin {
    private StartUpLogin() {}

    public static LoginManager useDspLogin(AppComponent c) {
        AppSession session = c.sessionStore.get();
        LoginManager loginManager = (LoginManager) c.loginManagerHolder.get();
        ProfileRepository profile = c.profileRepositoryProvider.get();
        app.repositories.GuestUserRepository guests = c.guestUserRepository();
        app.repositories.ConsentsRepository consents = c.consentsRepository();
        loginManager.loginType = new LoginDsp(loginManager, new GetLoginUrlDspUseCase(profile),
                new GetGuestUserDspUseCase(guests), new GetShowPrivacyPolicyDspUseCase(c.privacyPolicyRepository()),
                new GetExternalIdentitiesDspUseCase(profile), new GuestUserHolder(guests),
                new PutGuestUserUseDspCase(guests), new GetIsLimitAddTrackEnabled(guests),
                new PutGuestUserUseDspCase(guests), new RegisterAppDruidUseCase(guests),
                new GetGuestConsentsDspUseCase(consents), new GetFanMeConsentsDspUseCase(consents),
                new DeleteFanMeDspUserUseCase(profile), new ConsentsSource(consents),
                new GetFavouritesDspUseCase(profile), new PostFavouritesDspUseCase(profile),
                new PostInterestsDspUseCase(profile), c.profileRepositoryProvider,
                new PatchFanMeUserDeps(session, profile, c.databaseProvider.get().userDao()), session,
                c.languageProvider.get(), new CreateGuestUserUseCase(guests), new GetFanMeUserUseCase(profile));
        return loginManager;
    }
}
