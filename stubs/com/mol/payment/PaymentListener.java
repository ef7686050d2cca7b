// Stand-in for MOL's payment SDK (com.mol.payment.PaymentListener): the callback MOLPayment answers through.
package com.mol.payment;

import android.os.Bundle;

public interface PaymentListener {
	void onBack(int action, Bundle outputBundle);
}
