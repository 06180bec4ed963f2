// Stand-in for the unserved Facebook SDK: the object a screen forwards activity results to. The
// stand-in login answers at once (see LoginManager), so no activity result is ever its own.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** True when the result belonged to a Facebook request; the stand-in starts none, so false. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
