// Stand-in for the Facebook Android SDK (com.facebook.CallbackManager); only the members the project calls.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /**
     * Returns true when the result belonged to a Facebook request. The stand-in's LoginManager
     * answers through the registered callback itself and starts no activity, so no activity
     * result is ever one of its own.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
