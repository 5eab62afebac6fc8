/*
 * Glide request listener whose two callbacks do nothing and return false, so Glide handles results
 * and errors in its normal way. The video thumbnail loader attaches it to its requests.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

final class NoopRequestListener
        implements RequestListener<Drawable> {

    NoopRequestListener() {
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
