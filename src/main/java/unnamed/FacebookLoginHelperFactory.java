/*
 * Supplies a FacebookLoginHelper for Dagger, obtained from AppModule.provideSessionCache despite
 * that method's name. get() and provide() are identical and go through the static helper, which
 * throws on a null result.
 */
package unnamed;

import com.ralnotra.android.modules.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacebookLoginHelperFactory implements Factory<FacebookLoginHelper> {

    private AppModule module;

    @Override
    public FacebookLoginHelper get() {
        return provideFacebookLoginHelper(module);
    }

    public FacebookLoginHelper provide() {
        return provideFacebookLoginHelper(module);
    }

    public static FacebookLoginHelper provideFacebookLoginHelper(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideSessionCache(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
