/*
 * Writes an object that must be an Android MediaMetadata into a Parcel.
 */
package unnamed;

import android.media.MediaMetadata;
import android.os.Parcel;

public class MediaMetadataParcelWriter {
  /**
   * Any other type makes the cast throw ClassCastException.
   */
  public static void writeMediaMetadata(Object src, Parcel dest, int flags) {
    ((MediaMetadata) src).writeToParcel(dest, flags);
  }

  private MediaMetadataParcelWriter() {
  }

}
