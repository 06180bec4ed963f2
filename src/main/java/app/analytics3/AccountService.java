/*
 * Declares the account calls of the More screen in two styles. Most take a success and a failure
 * callback, each a Function1 that a Kotlin caller writes as a lambda returning Unit. Account
 * deletion and device registration instead return a Flow, which the caller collects in a
 * coroutine. The remaining members are plain getters and setters for tokens, flags and settings.
 */
package app.analytics3;

import com.lanlenia.android.authentication.entity.User;
import com.lanlenia.android.common.entity.RabbitBalance;
import com.lanlenia.android.common.model.AccountDeletion;
import com.lanlenia.android.delivery.entity.Location;
import com.lanlenia.retrofit.ErrorResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Account operations of the More screen, implemented by MoreRepositoryImpl. Kotlin callers read
 * the getters as properties (repository.user, repository.language).
 */
public interface AccountService {
    /**
     * Failures arrive in failureHandler as an ErrorResponse. The ? super bound lets a caller pass
     * a handler of a supertype, such as one taking Any.
     */
    void fetchUserByEmail(String facebookUID, Function1<? super User, Unit> successHandler,
                          Function1<? super ErrorResponse, Unit> failureHandler);

    void fetchRabbitBalance(Function1<? super RabbitBalance, Unit> successHandler,
                            Function1<? super ErrorResponse, Unit> failureHandler);

    String getRefreshToken();

    void searchLocation(double lat, double lon, String context,
                        Function1<? super Location, Unit> successHandler,
                        Function1<? super ErrorResponse, Unit> failureHandler);

    String getToken();

    boolean isAcceptOffersOptIn();

    void saveLocation(Location tempAddress);

    void setNotificationsEnabled(boolean isEnabled);

    /**
     * The success handler takes Void, so it can only ever receive null: it signals that the call
     * finished, not a value.
     */
    void signOut(Function1<? super Void, Unit> successHandler,
                 Function1<? super ErrorResponse, Unit> failureHandler);

    User getUser();

    void fetchUser(Function1<? super User, Unit> successHandler,
                   Function1<? super ErrorResponse, Unit> failureHandler);

    boolean isBindRabbitReward();

    boolean isConnectedToFacebook();

    boolean isGuest();

    void setRewardsEnabled(boolean isEnabled);

    void clearSession();

    String getCountryCode();

    boolean isSignedIn();

    void clearCache();

    boolean isVerified();

    /**
     * Has no callbacks: the result and any failure come through the returned Flow.
     */
    Flow<AccountDeletion> requestAccountDeletion();

    void updateAccountDetails(String name, String lastName, String phoneNumber, String email,
                              String currentPassword, String newPassword, boolean acceptOffersOptIn,
                              Function1<? super User, Unit> successHandler,
                              Function1<? super ErrorResponse, Unit> failureHandler);

    /**
     * Emits only Unit, so the caller learns that the call finished but gets no result.
     */
    Flow<Unit> verifyAccountDeletion(String phoneNumber, String ref, String code);

    void updateUser(String language, Function1<? super User, Unit> successHandler,
                    Function1<? super ErrorResponse, Unit> failureHandler);

    String getLanguage();

    Flow<Unit> removeUserDevice(String deviceId);

    Flow<Unit> addUserDevice(String fcmToken, String deviceId);
}
