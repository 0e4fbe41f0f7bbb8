package app.di;

import android.app.Application;

import inject.InstanceProvider;
import injectsupport.NullChecks;
import injectsupport.ProvisionFactory;
import providers.AppProvider;

public final class AppProviderFactory implements ProvisionFactory<AppProvider> {
    private final InstanceProvider<Application> provider;

    public AppProviderFactory(InstanceProvider<Application> provider_) {
        provider = provider_;
    }

    public static AppProviderFactory create(InstanceProvider<Application> provider_) {
        return new AppProviderFactory(provider_);
    }

    public static AppProvider provideAppProvider(Application application) {
        return NullChecks.checkNotNullFromProvides(AppModule.providesRepository(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppProvider get() {
        return AppProviderFactory.provideAppProvider(provider.get());
    }
}
