package com.jaldavia.computerfilemanager.thisPC;

import android.widget.ImageView;

/**
 * Changes the view's inset by outcome. The overload taking e reapplies the padding; the one taking
 * resource removes it so the image fills the view.
 */
final class IconPaddingListener
        implements c.d.a.f.e {

    final ImageView imageView;
    final int padding;

    IconPaddingListener(ImageView imageView, int padding) {
        this.imageView = imageView;
        this.padding = padding;
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.B e, Object model, c.d.a.f.a.h target, boolean isFirstResource) {
        imageView.setPadding(padding, padding, padding, padding);
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, c.d.a.f.a.h target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        imageView.setPadding(0, 0, 0, 0);
        return false;
    }
}
