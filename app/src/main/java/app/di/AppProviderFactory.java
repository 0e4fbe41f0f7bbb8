/*
 * Dagger factory for Repository that keeps no state beyond the wrapped Application provider. Each
 * get() pulls an Application from that provider and passes it to AppModule.createRepository, so
 * nothing is cached and every call builds a new result. A null result throws through
 * Preconditions.checkNotNull with a fixed message.
 */
package app.di;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import data.Repository;

public final class AppProviderFactory implements Factory<Repository> {
    private final Provider<Application> provider;

    public AppProviderFactory(Provider<Application> provider_) {
        provider = provider_;
    }

    public static AppProviderFactory create(Provider<Application> provider_) {
        return new AppProviderFactory(provider_);
    }

    public static Repository provideAppProvider(Application application) {
        return Preconditions.checkNotNull(AppModule.createRepository(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Repository get() {
        return AppProviderFactory.provideAppProvider(provider.get());
    }
}
