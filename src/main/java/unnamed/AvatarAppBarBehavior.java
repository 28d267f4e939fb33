package unnamed;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Shrinks and fades the avatar as the app bar collapses, and restores it as the bar opens.
 */
public class AvatarAppBarBehavior implements AppBarLayout.OnOffsetChangedListener {

    private final AppBarLayout appBar;
    private final View avatar;

    public AvatarAppBarBehavior(AppBarLayout appBar, View avatar) {
        this.appBar = appBar;
        this.avatar = avatar;
    }

    public void attach() {
        appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // 1 with the bar open, 0 with it collapsed
        float open = range == 0 ? 1f : 1f - Math.abs(verticalOffset) / (float) range;
        avatar.setScaleX(open);
        avatar.setScaleY(open);
        avatar.setAlpha(open);
    }
}
