package app.solnefen.android;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Lets Glide's annotation processor generate GlideApp and GlideRequest in this package.
 */
@GlideModule
public final class ApplicationGlideModule extends AppGlideModule {
}
