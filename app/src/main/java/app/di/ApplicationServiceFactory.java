package app.di;

import android.app.Application;

import resources.ResourceHelper;
import inject.InstanceProvider;
import injectsupport.NullChecks;
import injectsupport.ProvisionFactory;

public final class ApplicationServiceFactory implements ProvisionFactory<ResourceHelper> {
    private final InstanceProvider<Application> provider;

    public ApplicationServiceFactory(InstanceProvider<Application> provider_) {
        provider = provider_;
    }

    public static ApplicationServiceFactory create(InstanceProvider<Application> provider_) {
        return new ApplicationServiceFactory(provider_);
    }

    public static ResourceHelper provideApplicationService(Application application) {
        return NullChecks.checkNotNullFromProvides(AppModule.providesStore(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ResourceHelper get() {
        return ApplicationServiceFactory.provideApplicationService(provider.get());
    }
}
