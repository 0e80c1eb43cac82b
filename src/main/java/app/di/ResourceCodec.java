/*
 * Bundles several Glide callback roles into one class, and an integer variant fixed at
 * construction chooses the behaviour. encode writes a ByteBuffer or a GIF's bytes to a file, build
 * returns one of several model loaders, and the disk-cache and decode callbacks do nothing.
 * getPrefs is separate: it lazily creates the shared AppPreferences instance under a lock. The
 * no-argument constructor gives variant 0 and the Object constructor gives 24, so both fall to the
 * default branches.
 */
package app.di;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import assembly.RetainedBuilder;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import com.bumptech.glide.load.engine.cache.DiskCache;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;

import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.UrlUriLoader;
import com.bumptech.glide.load.model.stream.UrlLoader;

import support.RunnableScheduler;

import com.bumptech.glide.util.ByteBufferUtil;

/**
 * Shared implementation of several image-loading callbacks; [variant] selects
 * which encoder or loader behaviour an instance provides.
 */
public final class ResourceCodec implements DiskCache, Encoder, ModelLoaderFactory, DecodeCallbacks, ResourceEncoder {
        /**
         * In encode, 13 writes a ByteBuffer and any other value encodes a GIF resource. In
         * build, 11, 12, 14 and 18 to 21 pick specific loaders, and anything else picks a GlideUrl
         * UrlUriLoader.
         */
        public int variant;

        public ResourceCodec() {
            this(0);
        }

        public ResourceCodec(int variant) {
            this.variant = variant;
        }

        /**
         * The argument is ignored; only variant 24 is recorded.
         */
        public ResourceCodec(Object obj) {
            this(24);
        }

        @Override
        public final boolean encode(Object obj, File file, Options options) {
            int variant = this.variant;
            boolean written = false;
            // The result is true only when the write finished without an IOException; failures are
            // logged, not thrown.
            switch (variant) {
                case 13: {
                    // Variant 13 requires obj to be a ByteBuffer; any other type throws
                    // ClassCastException here.
                    ByteBuffer buffer = (ByteBuffer) obj;
                    try {
                        ByteBufferUtil.toFile(buffer, file);
                        written = true;
                    } catch (IOException e) {
                        // Level 3 is Log.DEBUG, so the failure is logged only when debug logging
                        // is enabled for this tag.
                        if (Log.isLoggable("ByteBufferEncoder", 3)) {
                            Log.d("ByteBufferEncoder", "Failed to write data", e);
                        }
                    }
                    return written;
                }
                default: {
                    // Other variants require a Resource wrapping a GifDrawable, whose raw buffer
                    // is written unchanged; level 5 below is Log.WARN.
                    GifDrawable drawable = (GifDrawable) ((Resource) obj).get();
                    try {
                        ByteBufferUtil.toFile(drawable.getBuffer(), file);
                        written = true;
                    } catch (IOException e2) {
                        if (Log.isLoggable("GifEncoder", 5)) {
                            Log.w("GifEncoder", "Failed to encode GIF drawable data", e2);
                        }
                    }
                    return written;
                }
            }
        }

        @Override
        public final EncodeStrategy getEncodeStrategy(Options options) {
            // Every variant reports EncodeStrategy.SOURCE.
            return EncodeStrategy.SOURCE;
        }

        /**
         * This disk cache stores nothing: put discards entries, delete has nothing to remove and
         * get always returns null.
         */
        @Override
        public final void put(Key key, DiskCache.Writer writer) {
        }

        @Override
        public final void delete(Key key) {
        }

        @Override
        public final File get(Key key) {
            return null;
        }

        public final AppPreferences getPrefs(Activity activity) {
            AppPreferences appPreferences = AppPreferences.instance;
            // Double-checked creation: the unlocked read skips the lock once an instance exists,
            // and the re-read under the lock keeps a second caller on the same object from
            // replacing an instance created while it waited.
            if (appPreferences == null) {
                synchronized (this) {
                    appPreferences = AppPreferences.instance;
                    if (appPreferences == null) {
                        appPreferences = new AppPreferences();
                        // With a null activity the instance is still stored without prefs, and
                        // later calls return it as is, because only first creation sets prefs.
                        if (activity != null) {
                            // Mode 0 is Context.MODE_PRIVATE; the file is named by the app_name
                            // string resource.
                            appPreferences.prefs = activity.getSharedPreferences(activity.getString(R.string.app_name), 0);
                        }
                        AppPreferences.instance = appPreferences;
                    }
                }
            }
            return appPreferences;
        }

        /**
         * clear, onObtainBounds, onDecodeComplete and teardown do no work; an instance keeps only
         * its variant, so there is nothing to release or record.
         */
        @Override
        public final void clear() {
        }

        @Override
        public final void onObtainBounds() {
        }

        @Override
        public final void onDecodeComplete(BitmapPool bitmapPool, Bitmap bitmap) {
        }

        @Override
        public final void teardown() {
        }

        @Override
        public final ModelLoader build(MultiModelLoaderFactory factory) {
            switch (this.variant) {
                case 11:
                    // Cases 11 and 12 differ only in the converter handed to ByteArrayLoader,
                    // which decides what the bytes are turned into.
                    return new ByteArrayLoader(new RetainedBuilder(this, 23));
                case 12:
                    return new ByteArrayLoader(new RunnableScheduler(this, 27));
                case 14:
                    return new UnitModelLoader();
                case 18:
                    // Cases 18 to 20 turn a String model into a Uri and ask the factory for a Uri
                    // loader of the named data class; for example, variant 20 loads a string path
                    // as an InputStream.
                    return new StringLoader(factory.build(Uri.class, AssetFileDescriptor.class));
                case 19:
                    return new StringLoader(factory.build(Uri.class, ParcelFileDescriptor.class));
                case 20:
                    return new StringLoader(factory.build(Uri.class, InputStream.class));
                case 21:
                    // Case 21 adapts URL models to the factory's GlideUrl stream loader; the
                    // default does the same for Uri models.
                    return new UrlLoader(factory.build(GlideUrl.class, InputStream.class));
                default:
                    return new UrlUriLoader(factory.build(GlideUrl.class, InputStream.class));
            }
        }
    }
