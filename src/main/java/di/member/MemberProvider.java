package di.member;

import com.google.gson.Gson;
import com.lanlenia.android.common.entity.UserManager;
import com.lanlenia.android.common.entity.cart.Cart;

import storage.PreferenceStorage;

import hr.d_2;

import payment.PaymentSettings;

public final class MemberProvider implements pr.a_2 {

    /**
     * Returns createMember's PaymentSettings passed through d_2.d; the four arguments are
     * forwarded unchanged and in order.
     */
    public static PaymentSettings provideMember(MemberModule instance, PreferenceStorage prefStorage, UserManager userMgr, Cart cart, Gson gson) {
        return d_2.d(instance.createMember(prefStorage, userMgr, cart, gson));
    }

}
