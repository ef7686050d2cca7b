// Stand-in for Google Play services' com.google.android.gms.ads.identifier.AdvertisingIdClient
// (the advertising id). The id is a random UUID made once and kept in the app's preferences.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AdvertisingIdClient {

	public static class Info {
		private final String id;

		Info(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}

	/**
	 * Unlike Play services, this does not throw when called on the main thread.
	 */
	public static synchronized Info getAdvertisingIdInfo(Context context) throws Exception {
		SharedPreferences preferences = context.getSharedPreferences("advertising_id_standin", Context.MODE_PRIVATE);
		String id = preferences.getString("id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			preferences.edit().putString("id", id).commit();
		}
		return new Info(id);
	}
}
