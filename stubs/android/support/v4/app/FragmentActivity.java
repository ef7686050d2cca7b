// Stand-in for the support library's android.support.v4.app.FragmentActivity (support-v4); only
// the Activity it extends is used, so it is a plain Activity.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
