/*
 * Display callbacks that NutritionalPresenter uses for matched nutritional data and for errors.
 */
package unnamed;

import com.ralnotra.android.data.NutritionalData;

public interface NutritionalView {
  void showError(Throwable throwable);

  void showNutritionalData(NutritionalData data);
}
