package assembly;

import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;

import com.bumptech.glide.load.model.ByteArrayLoader;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

import java.nio.ByteBuffer;

/**
 * Builds the activity-retained component under the singleton component. Constructed as
 * (owner, variant) it is instead Glide's ByteBuffer converter for ByteArrayLoader.
 */
public final class RetainedBuilder implements ActivityRetainedComponentBuilder, ByteArrayLoader.Converter<ByteBuffer> {
    public final SingletonComponentImpl singletonComponent;

    public RetainedBuilder(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    /** Converter use only (ResourceCodec variant 11 passes variant 23); no singleton component. */
    public RetainedBuilder(Object owner, int variant) {
        this.singletonComponent = null;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(singletonComponent);
    }

    @Override
    public ByteBuffer convert(byte[] model) {
        return ByteBuffer.wrap(model);
    }

    @Override
    public Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }
}
