package app.di;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import assembly.RetainedBuilder;

import bitmappool.BitmapPool;

import bitmaps.BitmapCallback;
import bitmaps.DecodeCallbacks;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import diskcache.DiskCache;

import engine.DataCacheWriter;
import engine.LockedResource;
import engine.Resource;

import executor.ExecutionPolicy;

import gif.GifDrawable;

import gifdecoder.StandardGifDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import loading.Encoder;
import loading.Key;
import loading.Options;
import loading.ResourceEncoder;

import modelloading.ByteArrayLoader;
import modelloading.GlideUrl;
import modelloading.LoaderCallback;
import modelloading.ModelLoader;
import modelloading.ModelLoaderFactory;
import modelloading.MultiModelLoaderFactory;
import modelloading.UnitModelLoader;
import modelloading.UriLoader;
import modelloading.UrlStreamLoader;

import pool.PoolFactory;

import support.RunnableScheduler;

import util.ByteBufferUtil;

/**
 * Shared implementation of several image-loading callbacks; [variant] selects
 * which encoder or loader behaviour an instance provides.
 */
public final class ResourceCodec implements PoolFactory, DiskCache, ExecutionPolicy, LoaderCallback, Encoder, ModelLoaderFactory, DecodeCallbacks, BitmapCallback, ResourceEncoder {
        /**
         * In writeData, 13 writes a ByteBuffer and any other value encodes a GIF resource. In
         * build, 11, 12, 14 and 18 to 21 pick specific loaders, and anything else picks a GlideUrl
         * UriLoader.
         */
        public int variant;

        public ResourceCodec() {
            this(0);
        }

        public ResourceCodec(int variant) {
            this.variant = variant;
        }

        public ResourceCodec(Object obj) {
            // The argument is ignored; this overload always selects variant 24, which reaches the
            // default branches.
            this(24);
        }

        @Override
        public final boolean writeData(Object obj, File file, Options options) {
            int variant = this.variant;
            // Write failures return false instead of throwing. They are logged only when the tag
            // allows DEBUG (3) or WARN (5).
            boolean written = false;
            switch (variant) {
                case 13: {
                    ByteBuffer buffer = (ByteBuffer) obj;
                    try {
                        ByteBufferUtil.toFile(buffer, file);
                        written = true;
                    } catch (IOException e) {
                        if (Log.isLoggable("ByteBufferEncoder", 3)) {
                            Log.d("ByteBufferEncoder", "Failed to write data", e);
                        }
                    }
                    return written;
                }
                default: {
                    // Expects a Resource that wraps a GifDrawable; any other type fails the cast.
                    GifDrawable drawable = (GifDrawable) ((Resource) obj).get();
                    try {
                        // Writes a read-only view of the decoder's raw bytes, so the position of
                        // the decoder's own buffer is not moved.
                        ByteBufferUtil.toFile(((StandardGifDecoder) drawable.state.frameLoader.gifDecoder).rawData.asReadOnlyBuffer(), file);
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
        public final int getEncodedType(Options options) {
            // Every variant reports encoded type 1.
            return 1;
        }

        /**
         * This disk cache stores nothing: put discards entries and get always returns null.
         */
        @Override
        public final void put(Key key, DataCacheWriter writer) {
        }

        @Override
        public final File get(Key key) {
            return null;
        }

        /**
         * Double-checked lazy creation of the shared AppPreferences. The second read inside the
         * lock stops two threads from each creating one.
         */
        public final AppPreferences getPrefs(Activity activity) {
            AppPreferences appPreferences = AppPreferences.instance;
            if (appPreferences == null) {
                synchronized (this) {
                    appPreferences = AppPreferences.instance;
                    if (appPreferences == null) {
                        appPreferences = new AppPreferences();
                        // If the first caller passes a null activity, the shared instance keeps
                        // null prefs, and later calls do not fill them in.
                        if (activity != null) {
                            appPreferences.prefs = activity.getSharedPreferences(activity.getString(R.string.app_name), 0);
                        }
                        // The instance is published only after prefs is assigned.
                        AppPreferences.instance = appPreferences;
                    }
                }
            }
            return appPreferences;
        }

        @Override
        public final void clear() {
        }

        @Override
        public final Object create() {
            return new LockedResource();
        }

        @Override
        public final void onDecodeComplete(Bitmap bitmap, BitmapPool bitmapPool) {
        }

        @Override
        public final ModelLoader build(MultiModelLoaderFactory factory) {
            switch (this.variant) {
                case 11:
                    return new ByteArrayLoader(new RetainedBuilder(this, 23), 0);
                case 12:
                    return new ByteArrayLoader(new RunnableScheduler(this, 27), 0);
                case 14:
                    return new UnitModelLoader(0);
                case 18:
                    // Cases 18 to 20 wrap a Uri loader for the named data type. Cases 21 and
                    // default build on a GlideUrl stream loader.
                    return new UriLoader(factory.build(Uri.class, AssetFileDescriptor.class), 0);
                case 19:
                    return new UriLoader(factory.build(Uri.class, ParcelFileDescriptor.class), 0);
                case 20:
                    return new UriLoader(factory.build(Uri.class, InputStream.class), 0);
                case 21:
                    return new UrlStreamLoader(factory.build(GlideUrl.class, InputStream.class));
                default:
                    return new UriLoader(factory.build(GlideUrl.class, InputStream.class), 1);
            }
        }
    }
