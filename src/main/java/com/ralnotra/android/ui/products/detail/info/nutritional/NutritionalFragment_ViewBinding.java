/*
 * Connects the nutrition fragment's name label, chart container, bar chart and table layout fields
 * to views in the given tree, and nulls them again on unbind. Unbinding a second time raises an
 * IllegalStateException.
 */
package com.ralnotra.android.ui.products.detail.info.nutritional;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class NutritionalFragment_ViewBinding implements Unbinder {
  private NutritionalFragment target;

  public NutritionalFragment_ViewBinding(NutritionalFragment target, View source) {
    this.target = target;

    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mChartLayout = Utils.findRequiredViewAsType(source, R.id.chartLayout, "field 'mChartLayout'", LinearLayout.class);
    // The chart view must be a BarChart; the quoted field name appears in the error if it is
    // missing or of another type.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.mNutritionalTableView = Utils.findRequiredViewAsType(source, R.id.nutritional_detail_table, "field 'mNutritionalTableView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NutritionalFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is dropped before the fields, so a repeated unbind fails the null check.
    this.target = null;

    target.mProductName = null;
    target.mChartLayout = null;
    target.mChart = null;
    target.mNutritionalTableView = null;
  }
}
