package support;

import app.di.SingletonComponentImpl;

import com.bumptech.glide.load.model.ByteArrayLoader;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Supplies the application's singleton component to Hilt's ApplicationComponentManager. Also
 * Glide's InputStream converter for ByteArrayLoader (ResourceCodec variant 12 passes variant 27).
 */
public final class RunnableScheduler implements ComponentSupplier, ByteArrayLoader.Converter<InputStream> {
    public final Object owner;
    public final int variant;

    public RunnableScheduler(Object owner, int variant) {
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public Object get() {
        return new SingletonComponentImpl();
    }

    @Override
    public InputStream convert(byte[] model) {
        return new ByteArrayInputStream(model);
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
