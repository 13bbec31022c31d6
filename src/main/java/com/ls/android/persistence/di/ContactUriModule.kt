/*
 * Glide application module that sends every GlideUrl image load through the OkHttpClient bound in
 * Koin under the name "OkHttpClient". The client is fetched from Koin's root scope, so Koin must
 * be started before Glide first initialises.
 */
package com.ls.android.persistence.di

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient
import org.koin.core.KoinComponent
import org.koin.core.qualifier.named
import java.io.InputStream

@GlideModule
class ContactUriModule : AppGlideModule(), KoinComponent {
    /**
     * Returning false stops Glide from also scanning the manifest for modules.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val httpClient: OkHttpClient = getKoin().rootScope.get(named("OkHttpClient"))
        // replace, not append, removes Glide's default GlideUrl loaders, so network fetches use
        // only the shared client.
        registry.replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(httpClient))
    }
}
