/*
 * Fills one nutrient row of four cells: the label, the per-100 value, the product value and the
 * percent. The constructor binds the cells and resets them to zero, so a row reads sensibly even
 * if no setter is called. All number text comes from the NutritionValue passed in.
 */
package com.ralnotra.android.ui.products.detail.info.nutritional;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;

import unnamed.NutritionValue;

public class NutritionalHolderTable {

    @BindView(R.id.colum1) TextView title;
    @BindView(R.id.colum2) TextView unit;
    @BindView(R.id.colum3) TextView product;
    @BindView(R.id.colum4) TextView percent;

    private NutritionValue formatter;

    public NutritionalHolderTable(View view, NutritionValue nutritionValue) {
        formatter = nutritionValue;
        ButterKnife.bind(this, view);
        reset();
    }

    private void reset() {
        title.setText(formatter.getLabelRes());
        setUnitValue(0, 0);
        setProductValue(0);
        setPercentValue(0);
    }

    public void setUnitValue(float totalValue, float value) {
        // If either input is zero, the result is 0 rather than a division. For example, a total of
        // 250 and a value of 10 give 10 * 100 / 250 = 4.
        float unitNorm = (totalValue != 0 && value != 0) ? (value * 100f / totalValue) : 0;
        unit.setText(formatter.formatWithUnit(unitNorm));
    }

    public void setProductValue(float value) {
        product.setText(formatter.formatWithUnit(value));
    }

    public void setPercentValue(float percentNorm) {
        // The doubled percent sign in the pattern adds a literal percent sign after the formatted
        // value.
        percent.setText(String.format("%s%%", formatter.formatValue(percentNorm)));
    }

}
