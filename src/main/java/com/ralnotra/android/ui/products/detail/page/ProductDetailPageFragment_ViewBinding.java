/*
 * Connects ProductDetailPageFragment's annotated fields and click handlers to the views under a
 * root view. The constructor looks up each required view by id, assigns it into the fragment and
 * attaches debounced listeners that call onNutrionalClick and onAllergensClick. unbind reverses
 * all of this once.
 */
package com.ralnotra.android.ui.products.detail.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductDetailPageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as proof that it has already run.
   */
  private ProductDetailPageFragment target;

  /**
   * Kept here so unbind can still remove the listener after it clears the fragment's field.
   */
  private View viewNutritional;

  private View viewAllergens;

  public ProductDetailPageFragment_ViewBinding(final ProductDetailPageFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description names the
    // field and method in that failure.
    view = Utils.findRequiredView(source, R.id.product_nutritional_button, "field 'btnNutritional' and method 'onNutrionalClick'");
    target.btnNutritional = view;
    viewNutritional = view;
    // Debounced, so a quick second tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNutrionalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_alergic_button, "field 'btnAllergens' and method 'onAllergensClick'");
    target.btnAllergens = view;
    viewAllergens = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllergensClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'tvName'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'ivImage'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'tvDescription'", BaseTextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailPageFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNutritional = null;
    target.btnAllergens = null;
    target.tvName = null;
    target.ivImage = null;
    target.tvDescription = null;

    // Removing the listeners stops the views from holding references back to the fragment.
    viewNutritional.setOnClickListener(null);
    viewNutritional = null;
    viewAllergens.setOnClickListener(null);
    viewAllergens = null;
  }
}
