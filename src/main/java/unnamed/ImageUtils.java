/*
 * Loads remote images into ImageViews with Glide, with one method using Picasso, and renders QR
 * codes as Bitmaps. Methods that take a fileName first expand it into a full URL with
 * buildTranscoderUrl, from the screen width, the requested size and a capped density; the others
 * load the given url as is. Inside each loader, an Exception or Error thrown while starting the
 * request is logged rather than passed to the caller. Placeholder, error, crop and cache options
 * go through RequestOptions before into(view) starts the request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.ralnotra.android.R;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.utils.Log;
import com.squareup.picasso.Picasso;

import java.util.EnumMap;
import java.util.Map;

public class ImageUtils {


    public static void loadTranscodedImage(Activity activity, String fileName, ImageView view, int size) {
        // The URL is built before the try, so a failure here is not caught; a null fileName gives
        // a null url.
        String url = buildTranscoderUrl(activity, fileName, size);
        try {
            Glide.with(activity).load(url).into(view);
        } catch (Exception e) {
            Log.e(e.getMessage());
        } catch (Error e) {
            Log.e(e.getMessage());
        }
    }

	
	/**
	 * Unlike the fileName loaders, url is passed to Glide as given, with no options.
	 */
	public static void loadImage(Activity activity, String url, ImageView view) {
        try {
            Glide.with(activity).load(url).into(view);
        } catch (Exception e) {
            Log.e(e.getMessage());
        } catch (Error e) {
            Log.e(e.getMessage());
        }
    }

	/**
	 * The url is used as given, with a placeholder while loading and an error image on failure.
	 */
	public static void loadImage(Activity activity, String url, ImageView view, int placeholder, int error) {
        try {
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholder)
                    .error(error);
            Glide.with(activity).load(url).apply(options).into(view);
        } catch (Exception e) {
            Log.e(e.getMessage());
        } catch (Error e) {
            Log.e(e.getMessage());
        }
    }

	/**
	 * A profile photo from its full url (not a transcoder file name), cut to a circle of size dp.
	 */
	public static void loadProfilePhoto(Activity activity, String url, ImageView view, int placeholder, int error, int size) {
        // Converts dp to px with the screen density; for example, 48 dp at density 3.0 gives 144
        // px. override makes Glide decode at that square size before circleCrop.
        int px = (int) (size * activity.getResources().getDisplayMetrics().density);
        try {
            RequestOptions options = new RequestOptions()
                    .override(px, px)
                    .circleCrop()
                    .placeholder(placeholder)
                    .error(error);
            Glide.with(activity).load(url).apply(options).into(view);
        } catch (Exception e) {
            Log.e(e.getMessage());
        } catch (Error e) {
            Log.e(e.getMessage());
        }
    }

	public static void loadCroppedImage( Activity activity, String fileName, ImageView view, int placeholder, int error, int size) {

        String url = buildTranscoderUrl(activity,fileName,size);
        try {
            // skipMemoryCache makes every call decode again instead of reusing a bitmap from
            // Glide's memory cache, while centerCrop fills the view and trims the overflow.
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholder)
                    .centerCrop()
                    .error(error)
                    .skipMemoryCache(true);
            Glide
                    .with(activity)
                    .load(url)
                    .apply(options)
                    .into(view);
        }
        catch (Exception e) {
            Log.e(e.getMessage());
        }
        catch (Error e) {
            Log.e(e.getMessage());
        }
    }
	
	public static void loadImageWithPlaceholder(Activity activity, String fileName, ImageView view, int placeholder, int error, int size) {

        String url = buildTranscoderUrl(activity,fileName,size);
        try {
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholder)
                    .error(error);
            Glide
                    .with(activity)
                    .load(url)
                    .apply(options)
                    .into(view);
        }
        catch (Exception e) {
            Log.e(e.getMessage());
        }
        catch (Error e) {
            Log.e(e.getMessage());
        }
    }

    public static void loadCircularImage( Activity activity, String fileName, ImageView view, int placeholder, int error, int size) {

        String url = buildTranscoderUrl(activity,fileName,size);
        try {
            // Same memory-cache skip as loadCroppedImage, with the image cut to a circle.
            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .placeholder(placeholder)
                    .error(error)
                    .skipMemoryCache(true);
            Glide
                    .with(activity)
                    .load(url)
                    .apply(options)
                    .into(view);
        }
        catch (Exception e) {
            Log.e(e.getMessage());
        }
        catch (Error e) {
            Log.e(e.getMessage());
        }
    }

	
	public static void loadImageWithLogo(Activity activity, String fileName, ImageView view, int size) {

        String url = buildTranscoderUrl(activity, fileName, size);

        try {

            // The app logo serves both while loading and on failure.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_logo)
                    .error(R.drawable.ic_logo);
            Glide
                    .with(activity)
                    .load(url)
                    .apply(options)
                    .into(view);
        }
        catch (Exception e) {
            Log.e(e.getMessage());
        }
        catch (Error e) {
            Log.e(e.getMessage());
        }
    }

    public static void loadImageWithLogoPicasso(Activity activity, String fileName, ImageView view, int size) {

        String url = buildTranscoderUrl(activity, fileName, size);

        try {
            // Same URL and logo images as loadImageWithLogo, but the request is made through
            // Picasso instead of Glide.
            Picasso
                    .with(activity)
                    .load(url)
                    .placeholder(R.drawable.ic_logo)
                    .error(R.drawable.ic_logo)
                    .into(view);
        }
        catch (Exception e) {
            Log.e(e.getMessage());
        }
        catch (Error e) {
            Log.e(e.getMessage());
        }
    }
	
	public static void loadImageWithErrorLogo(Activity activity, String fileName, ImageView view, int size) {

        String url = buildTranscoderUrl(activity,fileName,size);

        try {
            // No placeholder is set; only a failed load shows the logo.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_logo);
            Glide
                    .with(activity)
                    .load(url)
                    .apply(options)
                    .into(view);
        }
        catch (Exception e) {
            Log.e(e.getMessage());
        }
        catch (Error e) {
            Log.e(e.getMessage());
        }
    }

    public static String buildTranscoderUrl( Activity activity, String fileName, int size) {
        // A null fileName returns null before any screen values are read.
        if (fileName == null) return null;
        int dw = AppUtils.getDisplayWidth(activity.getWindowManager().getDefaultDisplay());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float density = metrics.density;
        // Density is capped at 2.0, so a 3.0 screen asks for the same image as a 2.0 one.
        if (density > 2) density = 2.0f;
        String tempUrl = Tracker.getInstance(activity).getMo2oTranscoderUrl();
        // A null or empty URL from Tracker falls back to the built-in template.
        if (tempUrl == null || tempUrl.equals("")) {
            tempUrl = "https://images.example/imagetranscoder/%w/%rw/%d/%s";
        }
        // Template: %w display width, %rw requested width, %d density, %s file name
        try {
            // Example: width 1080, size 300, density 3.0 capped to 2.0 and "a.jpg" give
            // ".../1080/300/2.0/a.jpg". "%w" does not match inside "%rw", and the file name goes
            // in last, so placeholder-like text in it is never expanded.
            fileName = tempUrl.replace("%w", String.valueOf(dw))
                    .replace("%rw", String.valueOf(size))
                    .replace("%d", String.valueOf(density))
                    .replace("%s",fileName);
        }
        catch (Exception e) {
            Log.e(e.getMessage());
        }


        // trim drops leading and trailing whitespace, including any carried by the file name.
        return fileName.trim();
    }


    public static Bitmap generateQrCode(Context context, String code) {
        Map<EncodeHintType, Object> hintMap = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        // Margin 0 removes the quiet zone that ZXing adds around the code by default.
        hintMap.put(EncodeHintType.MARGIN, 0);
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result = null;
        try {
            // Asks for 150x150 pixels, but the returned matrix sets the bitmap size; an encoding
            // failure returns null.
            result = writer.encode(code,
                    BarcodeFormat.QR_CODE,
                    150,
                    150,
                    hintMap);

        } catch (Exception e) {
            return null;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        // Fills a row-major ARGB array at index y * w + x, with black for set modules and white
        // otherwise, then copies it into a new bitmap.
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ?
                    context.getResources().getColor(android.R.color.black) :
                    context.getResources().getColor(android.R.color.white);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
