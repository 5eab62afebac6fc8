package com.jaldavia.computerfilemanager.thisPC;

/**
 * Leaves the view untouched whichever method is called. Both methods only return false.
 */
final class NoopRequestListener
        implements c.d.a.f.e {

    NoopRequestListener() {
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.B e, Object model, c.d.a.f.a.h target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, c.d.a.f.a.h target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        return false;
    }
}
