/*
 * Hands Dagger the BusRegistry made by DataModule.provideBusRegistry, with no other dependencies.
 * Each get() or provide() call invokes the module method again rather than caching here, and a
 * null result throws NullPointerException.
 */
package unnamed;

import com.ralnotra.android.modules.DataModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusRegistryFactory implements Factory<BusRegistry>
{
	private final DataModule module;

	public BusRegistryFactory(DataModule module)
	{
		this.module = module;
	}

	@Override
	public BusRegistry get()
	{
		return provideBusRegistry(module);
	}

	public BusRegistry provide()
	{
		return provideBusRegistry(module);
	}

	public static BusRegistryFactory create(DataModule module)
	{
		return new BusRegistryFactory(module);
	}

  public static BusRegistry provideBusRegistry(DataModule instance) {
      return Preconditions.checkNotNull(instance.provideBusRegistry(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
