package di.member;

import com.google.gson.Gson;
import com.lanlenia.android.common.entity.UserManager;
import com.lanlenia.android.common.entity.cart.Cart;

import storage.PreferenceStorage;

import dagger.internal.Preconditions;

import payment.PaymentSettings;

public final class MemberProvider {

    /**
     * Returns createMember's PaymentSettings passed through Preconditions.checkNotNullFromProvides; the four arguments are
     * forwarded unchanged and in order.
     */
    public static PaymentSettings provideMember(MemberModule instance, PreferenceStorage prefStorage, UserManager userMgr, Cart cart, Gson gson) {
        return Preconditions.checkNotNullFromProvides(instance.createMember(prefStorage, userMgr, cart, gson));
    }

}
