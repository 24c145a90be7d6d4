/*
 * One object fills three Markwon ImagesPlugin roles: it configures the plugin, supplies
 * placeholder drawables, and supplies error drawables. Each role forwards to a static
 * MarkdownHelper method along with the stored helper.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder;

import android.graphics.drawable.Drawable;

import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.ImagesPlugin;

public final class MarkdownImageConfig implements ImagesPlugin.PlaceholderProvider, ImagesPlugin.ErrorHandler, ImagesPlugin.ImagesConfigure {
    public final MarkdownHelper helper;

    public MarkdownImageConfig(MarkdownHelper markdownHelper) {
        this.helper = markdownHelper;
    }

    @Override
    public void configureImages(ImagesPlugin imagesPlugin) {
        MarkdownHelper.configureImages(helper, imagesPlugin);
    }

    @Override
    public Drawable providePlaceholder(AsyncDrawable asyncDrawable) {
        // The drawable returned here is shown while the AsyncDrawable is still loading.
        return MarkdownHelper.providePlaceholder(helper, asyncDrawable);
    }

    @Override
    public Drawable handleError(String str, Throwable th) {
        // The failing image source string and its throwable are passed through, and the returned
        // drawable is what the plugin shows in place of the image.
        return MarkdownHelper.handleImageError(helper, str, th);
    }
}
