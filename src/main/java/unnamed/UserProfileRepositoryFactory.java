/*
 * Builds the UserProfileRepository for Dagger by passing a DataSource, the preference-backed
 * session store, to DataModule.provideDataStore. AnalyticsTrackerFactory takes this type as one of
 * its inputs. get() and provide() each ask the DataSource provider anew and go through the static
 * helper, which throws NullPointerException on a null result.
 */
package unnamed;

import com.ralnotra.android.modules.DataModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileRepositoryFactory implements Factory<UserProfileRepository>
{
	private final DataModule module;

	private final Provider<DataSource> dataStoreProvider;

	public UserProfileRepositoryFactory(DataModule module, Provider<DataSource> dataStoreProvider)
	{
		this.module = module;
		this.dataStoreProvider = dataStoreProvider;
	}

	@Override
	public UserProfileRepository get()
	{
		return provideDataStore(module, dataStoreProvider.get());
	}

	public UserProfileRepository provide()
	{
		return provideDataStore(module, dataStoreProvider.get());
	}

	public static UserProfileRepositoryFactory create(DataModule module, Provider<DataSource> dataStoreProvider)
	{
		return new UserProfileRepositoryFactory(module, dataStoreProvider);
	}

  public static UserProfileRepository provideDataStore(DataModule instance, DataSource dataSource) {
      return Preconditions.checkNotNull(instance.provideDataStore(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
