/*
 * Downloads one icon per characteristic through a Glide RequestManager and posts them in a
 * BitmapsEvent keyed by characteristic id. loadIcons walks the characteristics list and calls
 * loadIcon for each, which blocks on the download, decodes the cached file and always releases the
 * Glide target.
 */
package com.ralnotra.android.domain.interactor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.SparseArray;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;
import com.ralnotra.android.data.CharacteristicData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

import unnamed.BitmapsEvent;
import unnamed.BusRegistry;
import unnamed.ResultEvent;

public class CharacteristicsIconInteractor extends BusInteractor {

    private final RequestManager imageUtils;
    private List<CharacteristicData> characteristics;

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadIcons();
    }

    public CharacteristicsIconInteractor(RequestManager imageUtils, BusRegistry busRegistry) {
        super(busRegistry);
        this.imageUtils = imageUtils;
    }

    /**
     * Each entry maps getCharacteristicId to the bitmap from getUnit's URL. A failed download
     * still adds an entry, holding null.
     */
    protected BitmapsEvent loadIcons() {

        SparseArray<Bitmap> bitmaps = new SparseArray<>();
        for (CharacteristicData characteristic : characteristics) {

            bitmaps.append(characteristic.getCharacteristicId(),
                    loadIcon(characteristic.getUnit()));
        }

        BitmapsEvent event = new BitmapsEvent();
        event.setBitmaps(bitmaps);
        return event;
    }

    /**
     * Returns the decoded bitmap, or null when the download fails or is interrupted. decodeFile
     * can also return null if the file cannot be decoded.
     */
    private Bitmap loadIcon(String url) {

        FutureTarget<?> target = null;
        try {
            int imageSize = 50;
            // Blocks until the image file has been fetched at the requested size
            target = imageUtils.download(url).submit(imageSize, imageSize);
            File file = (File) target.get();
            return BitmapFactory.decodeFile(file.getPath());
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching InterruptedException cleared, so code
            // further up can still see the interruption.
            Thread.currentThread().interrupt();
            Log.e("CharacteristicsIconInt", String.valueOf(e.getMessage()));
        } catch (ExecutionException e) {
            Log.e("CharacteristicsIconInt", e.getMessage());
        } finally {
            if (target != null) {
                // Releases the target in every outcome, so the Glide request is cleared once its
                // file has been read or has failed.
                imageUtils.clear(target);
            }
        }

        return null;
    }
}
