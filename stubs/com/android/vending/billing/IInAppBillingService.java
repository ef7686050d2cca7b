// Stand-in for Google Play's in-app billing service interface (the class Android generates from
// Google's IInAppBillingService.aidl, API 3). Google Play runs in its own process; this stand-in
// runs in-process: asInterface answers with the stand-in's service
// (InAppBillingServiceStandIn.inProcessService()) for whatever binder the host handed over.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public interface IInAppBillingService {

	int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

	int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

	final class Stub {

		private Stub() {
		}

		/**
		 * A null binder still gives the service, while AIDL's asInterface returns null for one.
		 */
		public static IInAppBillingService asInterface(IBinder obj) {
			return InAppBillingServiceStandIn.inProcessService();
		}
	}
}
