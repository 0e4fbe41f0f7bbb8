/*
 * Dagger factory for ResourceHelper built on a Provider of Application. The static create wraps a
 * provider in a new factory, and provideApplicationService can be called directly with an
 * Application. Each get() fetches the Application, passes it to AppModule.createStore and, when
 * that returns null, throws via Preconditions.checkNotNull instead of handing null back.
 */
package app.di;

import android.app.Application;

import resources.ResourceHelper;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ApplicationServiceFactory implements Factory<ResourceHelper> {
    private final Provider<Application> provider;

    public ApplicationServiceFactory(Provider<Application> provider_) {
        provider = provider_;
    }

    public static ApplicationServiceFactory create(Provider<Application> provider_) {
        return new ApplicationServiceFactory(provider_);
    }

    public static ResourceHelper provideApplicationService(Application application) {
        return Preconditions.checkNotNull(AppModule.createStore(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ResourceHelper get() {
        return ApplicationServiceFactory.provideApplicationService(provider.get());
    }
}
