/*
 * Supplies Dagger with the CacheScheduler that DataModule builds from the Application. Neither
 * get() nor provide() keeps the result: each asks the application provider and the module anew.
 * Both pass through the static provideCacheScheduler, whose null check turns a null module result
 * into NullPointerException.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.modules.DataModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheSchedulerFactory implements Factory<CacheScheduler>
{
	private final DataModule module;

	private final Provider<Application> applicationProvider;

	public CacheSchedulerFactory(DataModule module, Provider<Application> applicationProvider)
	{
		this.module = module;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public CacheScheduler get()
	{
		return provideCacheScheduler(module, applicationProvider.get());
	}

	public CacheScheduler provide()
	{
		return provideCacheScheduler(module, applicationProvider.get());
	}

	/**
	 * Static shortcut equivalent to calling the constructor with the same two arguments.
	 */
	public static CacheSchedulerFactory create(DataModule module, Provider<Application> applicationProvider)
	{
		return new CacheSchedulerFactory(module, applicationProvider);
	}

  public static CacheScheduler provideCacheScheduler(DataModule instance, Application application) {
      return Preconditions.checkNotNull(instance.provideCacheScheduler(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
