package services;

import android.app.Service;
import android.view.View;

import app.di.SingletonComponentImpl;
import app.di.ViewComponentImpl;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/** Builds the empty service and view components. */
public final class ServiceBuilder implements ServiceComponentBuilder, ViewComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final int variant;

    public ServiceBuilder(SingletonComponentImpl singletonComponent, int variant) {
        this.singletonComponent = singletonComponent;
        this.variant = variant;
    }

    @Override
    public ServiceBuilder service(Service service) {
        return this;
    }

    @Override
    public ServiceBuilder view(View view) {
        return this;
    }

    @Override
    public ViewComponentImpl build() {
        return new ViewComponentImpl();
    }
}
