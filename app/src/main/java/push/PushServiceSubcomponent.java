package push;

import com.torranix.wastelogicsprinterapp.gcm.PushService;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects the members of PushService.
 */
public interface PushServiceSubcomponent extends AndroidInjector<PushService> {
  public interface Builder extends AndroidInjector.Factory<PushService> {}
}
