package com.bumptech.glide.load.resource.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.e_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.load.a_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads GIF frames one at a time. Each loaded frame becomes the current frame, and the frame it
 * replaces is posted to the handler as message 2.
 */
class g {

    // Receives loaded frames and finished frames to release.
    private final Handler c;
    // Decoder that supplies the frames.
    private final com.bumptech.glide.b.a b;
    // Told about every frame that becomes current.
    private final j a;

    // Whether frames are being loaded.
    private boolean d = false;
    // Whether a frame load is in progress.
    private boolean e = false;
    // Whether the loader was cleared.
    private boolean h;
    // Frame currently shown.
    private i g;
    // Request used to load each frame.
    private e_2<com.bumptech.glide.b.a, com.bumptech.glide.b.a, Bitmap, Bitmap> f;

    public g(Context context, j frameReader, com.bumptech.glide.b.a gifDecoder, int targetWidth, int targetHeight) {
        // A null handler makes the other constructor create one on the main looper.
        this(frameReader, gifDecoder, null, a(context, gifDecoder, targetWidth, targetHeight, h_2.b(context).a()));
    }

    g(j frameReader, com.bumptech.glide.b.a gifDecoder, Handler handler,
                e_2<com.bumptech.glide.b.a, com.bumptech.glide.b.a, Bitmap, Bitmap> frameTransformation) {
        // Frames and message-2 releases are then handled on the main thread by k.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new k(this));
        }
        this.a = frameReader;
        this.b = gifDecoder;
        this.c = handler;
        this.f = frameTransformation;
    }

    private static e_2<com.bumptech.glide.b.a, com.bumptech.glide.b.a, Bitmap, Bitmap> a(Context context,
                                                                                                  com.bumptech.glide.b.a gifDecoder,
                                                                                                  int width, int height,
                                                                                                  com.bumptech.glide.load.engine.bitmap_recycle.e pool) {
        o frameTransformation = new o(pool);
        m signature = new m();
        a_2 decoder = com.bumptech.glide.load.resource.a_2.b();
        return h_2.c(context)
                .a(signature, com.bumptech.glide.b.a.class)
                .a(gifDecoder)
                .a(Bitmap.class)
                .b(decoder)
                .b(frameTransformation)
                .b(true)
                .b(DiskCacheStrategy.NONE)
                .b(width, height);
    }

    /**
     * Starts loading frames if not already running.
     */
    public void a() {
        if (!d) {
            d = true;
            // Clearing h on restart lets frames delivered after a previous c() become current
            // again.
            h = false;
            e();
        }
    }

    /**
     * Stops loading further frames.
     */
    public void b() {
        d = false;
    }

    /**
     * Get the frame that should be currently displayed, or null if there is none.
     */
    public Bitmap d() {
        return g != null ? g.a() : null;
    }

    /**
     * Alter the Transformation<Bitmap> that will be applied to each Bitmap frame.
     */
    public void a(com.bumptech.glide.load.f<Bitmap> transformation) {
        if (transformation == null) {
            throw new NullPointerException("Transformation must not be null");
        }
        // Replaces the whole request, so only loads started after this call use the new
        // transformation.
        this.f = f.b(transformation);
    }

    /**
     * Clear any loaded or pending frames and do not load any more frames until {@link #a()}
     * is called again.
     */
    public void c() {
        // b() stops new loads only. A load already in flight still reaches a(i), and h routes it
        // to release instead of display.
        b();
        if (g != null) {
            h_2.a(g);
            g = null;
        }
        h = true;
    }

    // Loads the next frame unless stopped or a load is already in progress.
    private void e() {
        // Guarding on e keeps at most one frame load in flight. Extra calls during a load do
        // nothing.
        if (!d || e) {
            return;
        }
        e = true;
        // b.a() runs before b.b() and b.d() are read, so the target time and i use the decoder's
        // state after that call.
        b.a();
        // Target time is absolute uptime, e.g. uptime 1000 plus b.b() 100 gives 1100.
        long targetTime = SystemClock.uptimeMillis() + b.b();
        i next = new i(c, b.d(), targetTime);
        f.b(new l()).a(next);
    }

    void a(i frame) {
        // After c(), a frame that arrives late is never shown. It is posted for release straight
        // away.
        if (h) {
            c.obtainMessage(2, frame).sendToTarget();
            e = false;
        } else {
            i previous = g;
            // The new frame becomes current before the old one is posted, so d() never returns a
            // frame already handed off.
            g = frame;
            a.b(frame.b);
            if (previous != null) {
                c.obtainMessage(2, previous).sendToTarget();
            }
            // e is cleared before e() so the next load can start. The chain runs until d is
            // cleared.
            e = false;
            e();
        }
    }
}
