package app.analytics2;

import com.torranix.wastelogicsprinterapp.mainComponent.MainActivity;

import k8.f_2;

public final class ActionBarFactory implements k8.c_2<androidx.appcompat.app.c_2> {
  private final AppModule module;

  private final l9.a_2<MainActivity> activityProvider;

  public ActionBarFactory(AppModule module, l9.a_2<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public androidx.appcompat.app.c_2 get() {
    return provideActionBar(module, activityProvider.get());
  }

  public static ActionBarFactory create(AppModule module, l9.a_2<MainActivity> activityProvider) {
    return new ActionBarFactory(module, activityProvider);
  }

  public static androidx.appcompat.app.c_2 provideActionBar(AppModule instance,
      MainActivity activity) {
    return f_2.c(instance.provideAppCompatActivity(activity), "Cannot return null from a non-@Nullable @Provides method");

  }
}
