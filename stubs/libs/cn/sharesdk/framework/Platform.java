/*
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework), which no registry serves: only the
 * members the app calls. The named service's own API is not rebuilt: share() hands the text, title
 * and link the app built to Android's ACTION_SEND chooser, where the user picks the app to share
 * with, and reports the hand-over to the listener as complete (or as an error if it can't start).
 * The image path is not attached: the app's share image lies in its private files, which another
 * app can't open through a plain file path.
 */
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class Platform {
    /** Action code reported to the listener for a share. */
    private static final int ACTION_SHARE = 9;

    private final Context context;
    private final String name;
    private PlatformActionListener listener;

    Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        // The body is the text, or the title when there is no text, followed by the link unless
        // the body already holds it.
        String body = params.text != null ? params.text : params.title;
        String link = params.url != null ? params.url : params.titleUrl;
        if (link != null && (body == null || !body.contains(link))) {
            body = body == null ? link : body + " " + link;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, body);
        if (params.title != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, params.title);
        }
        Intent chooser = Intent.createChooser(send, name);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, e);
            }
            return;
        }
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /** What to share; platforms with their own parameter class extend this one. */
    public static class ShareParams {
        String text;
        String title;
        String url;
        String titleUrl;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /** Link of a web-page share. */
        public void setUrl(String url) {
            this.url = url;
        }

        /** Link the title points to (QQ); shared when no url is set. */
        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setImagePath(String imagePath) {
            // Not attached (see the note at the top of Platform).
        }

        public void setShareType(int shareType) {
            // The chooser share is always text with its link, whatever the type.
        }
    }
}
