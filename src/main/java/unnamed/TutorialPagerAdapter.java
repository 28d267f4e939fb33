/*
 * Pages tutorial screens in a ViewPager: each page inflates one image view, loads the screen's
 * body as an image, and makes a tap open the screen's subtitle as a link. The link decides the
 * route (a view intent, or an in-app web view), after the tap is reported to the hosting activity.
 * The activity passed in must be a TutorialActivity for tap tracking to work.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.ralnotra.android.R;
import com.ralnotra.android.data.tutorial.ScreenData;
import com.ralnotra.android.ui.tutorial.TutorialActivity;
import com.ralnotra.android.ui.user.WebViewActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TutorialPagerAdapter extends PagerAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<ScreenData> screens;

    public TutorialPagerAdapter(Activity activity, List<ScreenData> tutorialsViewList) {
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.screens = tutorialsViewList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than throwing.
        if (screens != null) {
            return screens.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the inflated root itself; the cast needs that
        // root to be a RelativeLayout.
        return (view == (RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ScreenData screen = screens.get(position);
        View view = this.inflater.inflate(R.layout.image_tutorial_viewpager_layout, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageTutorial);
        // The lambda keeps this page's ScreenData, so each page opens its own link.
        imageView.setOnClickListener(v -> onLinkClicked(screen, v));

        // isLayoutTwo routes loading through ImageUtils.loadImage; other screens go through
        // Picasso with the same body value.
        if (screen.isLayoutTwo()) {
            ImageUtils.loadImage(activity, screen.getBody(), imageView);
        } else {
            Picasso.with(activity).load(screen.getBody()).into(imageView);
        }
        container.addView(view);
        return view;
    }

    private void onLinkClicked(ScreenData screen, View imageView) {
        trackLinkClick();
        handleLink(screen);
    }

    private void trackLinkClick() {
        // The null check only covers a missing activity; an activity that isn't a TutorialActivity
        // throws ClassCastException on the cast.
        if (activity != null) {
            ((TutorialActivity) activity).trackNavigation("click_link");
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    /**
     * An empty or null subtitle makes a tap do nothing beyond tracking. Example: a subtitle for
     * which UrlUtils.containsUrl is false goes to openExternalLink; if it is true, an enabled
     * screen opens a view intent and any other opens WebViewActivity with the screen title.
     */
    private void handleLink(ScreenData screen) {
        String url = screen.getSubtitle();
        if (!TextUtils.isEmpty(url)) {
            if (!UrlUtils.containsUrl(url)) {
                openExternalLink(url);
            } else if (screen.isEnabled()) {
                openLink(url);
            } else {
                openWebView(url, screen.getTitle());
            }
        }
    }

    private void openLink(String link) {
        if (link != null) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            activity.startActivity(i);
        }
    }

    private void openExternalLink(String link) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(link));
        activity.startActivity(i);
    }

    private void openWebView(String link, String title) {
        WebViewActivity.startFinishing(activity, title, link, true);
    }
}
