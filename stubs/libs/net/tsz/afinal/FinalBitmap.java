/*
 * Stand-in for afinal's FinalBitmap (net.tsz.afinal), which no registry serves: only the members
 * the app calls. Loading and caching are handed to Glide; the view is the ImageView (or subclass,
 * e.g. RoundedImageView) to show the image in. Glide loads into a plain target, so the app stays
 * free to set its own tag on the view.
 */
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class FinalBitmap {
    private final Context context;

    private FinalBitmap(Context context) {
        this.context = context;
    }

    public static FinalBitmap create(Context context) {
        return new FinalBitmap(context);
    }

    public void display(View imageView, String uri) {
        display(imageView, uri, null, null);
    }

    /** Shows loadingBitmap while loading and loadFailBitmap if loading fails, where not null. */
    public void display(View imageView, String uri, Bitmap loadingBitmap, Bitmap loadFailBitmap) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(uri);
        if (loadingBitmap != null) {
            request = request.placeholder(new BitmapDrawable(context.getResources(), loadingBitmap));
        }
        if (loadFailBitmap != null) {
            request = request.error(new BitmapDrawable(context.getResources(), loadFailBitmap));
        }
        request.into(new ImageTarget((ImageView) imageView));
    }

    private static class ImageTarget extends SimpleTarget<GlideDrawable> {
        private final ImageView view;

        ImageTarget(ImageView view) {
            this.view = view;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            if (placeholder != null) {
                view.setImageDrawable(placeholder);
            }
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            if (errorDrawable != null) {
                view.setImageDrawable(errorDrawable);
            }
        }

        @Override
        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
            view.setImageDrawable(resource);
        }
    }
}
