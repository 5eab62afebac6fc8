/*
 * Glide listener attached by the image thumbnail loader, holding the view and inset it was built
 * with.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Changes the view's inset by outcome. onLoadFailed reapplies the padding; onResourceReady removes
 * it so the image fills the view.
 */
final class ThumbPaddingListener
        implements RequestListener<Drawable> {

    final ImageView imageView;
    /**
     * Pixel inset applied to all four sides when a load fails.
     */
    final int padding;

    ThumbPaddingListener(ImageView imageView, int padding) {
        this.imageView = imageView;
        this.padding = padding;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        imageView.setPadding(padding, padding, padding, padding);
        // Returning false leaves the failure to Glide, so the error drawable set on the request is
        // still shown.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        imageView.setPadding(0, 0, 0, 0);
        // Returning false lets Glide put the resource into the target as usual.
        return false;
    }
}
