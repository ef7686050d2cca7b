// Stand-in for the Facebook Android SDK (com.facebook.share.widget.ShareDialog); only the members the project calls.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows nothing: each shared link is recorded in SHOWN_CONTENTS, where a test reads it.
 */
public class ShareDialog {

    public static final List<ShareLinkContent> SHOWN_CONTENTS = Collections.synchronizedList(new ArrayList<ShareLinkContent>());

    /**
     * The activity is ignored; the SDK's dialog is shown over it.
     */
    public ShareDialog(Activity activity) {
    }

    /** Link content can always be shared (the SDK falls back to its web dialog). */
    public static boolean canShow(Class<? extends ShareLinkContent> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public void show(ShareLinkContent content) {
        SHOWN_CONTENTS.add(content);
    }
}
