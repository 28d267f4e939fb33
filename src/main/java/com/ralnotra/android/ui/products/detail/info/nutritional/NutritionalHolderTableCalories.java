/*
 * Fills the energy row, which has a label plus two sets of value cells, one for each
 * NutritionValue and each with its own formatter. Construction binds all seven cells and resets
 * every value to zero. The label comes only from the first formatter.
 */
package com.ralnotra.android.ui.products.detail.info.nutritional;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;

import unnamed.NutritionValue;

public class NutritionalHolderTableCalories {

    @BindView(R.id.colum1) TextView title;
    @BindView(R.id.colum2) TextView unit;
    @BindView(R.id.colum3) TextView product;
    @BindView(R.id.colum4) TextView percent;

    @BindView(R.id.colum22) TextView unitKcal;
    @BindView(R.id.colum23) TextView productKcal;
    @BindView(R.id.colum24) TextView percentKcal;

    private NutritionValue formatter;
    private NutritionValue kcalFormatter;

    public NutritionalHolderTableCalories(View view, NutritionValue nutritionValue, NutritionValue kcalNutritionValue) {
        formatter = nutritionValue;
        kcalFormatter = kcalNutritionValue;
        ButterKnife.bind(this, view);
        reset();
    }

    private void reset() {
        title.setText(formatter.getLabelRes());
        setUnitValues(0, 0, 0);
        setProductValues(0, 0);
        setPercentValues(0, 0);
    }

    public void setUnitValues(float totalValue, float value, float kcalValue) {
        // Both figures are scaled by the same total, and a zero in either input gives 0. For
        // example, a total of 200 with values 500 and 2092 gives 250 and 1046.
        float unitNorm = (totalValue != 0 && value != 0) ? (value * 100f / totalValue) : 0;

        unit.setText(formatter.formatWithUnit(unitNorm));

        float kcalNorm = (totalValue != 0 && kcalValue != 0) ? (kcalValue * 100f / totalValue) : 0;

        unitKcal.setText(kcalFormatter.formatWithUnit(kcalNorm));
    }

    public void setProductValues(float value, float kcalValue) {
        product.setText(formatter.formatWithUnit(value));
        productKcal.setText(kcalFormatter.formatWithUnit(kcalValue));
    }

    public void setPercentValues(float percentNorm, float percentKcalNorm) {
        percent.setText(String.format("%s%%", formatter.formatValue(percentNorm)));
        // Each percent cell gets a literal percent sign after its formatted value.
        percentKcal.setText(String.format("%s%%", kcalFormatter.formatValue(percentKcalNorm)));
    }

}
