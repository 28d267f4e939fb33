/*
 * Shows a product's nutrition: its name, a table, and a bar chart of up to four percentages. The
 * table has a header row, a combined kcal/kJ row and one row per other nutrient. Both data objects
 * come in through the arguments bundle built by newInstance and are read back in onViewCreated.
 * Table rows are filled through holder objects that format each cell. The chart is populated first
 * and styled only when at least one value is non-zero; otherwise its layout is hidden.
 */
package com.ralnotra.android.ui.products.detail.info.nutritional;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.ralnotra.android.R;
import com.ralnotra.android.data.NutritionalComponent;
import com.ralnotra.android.data.NutritionalData;
import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.ui.common.BaseFragment;
import com.daltetra.mcmsdk.utils.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;

import unnamed.NutritionValue;
import androidx.core.content.ContextCompat;

public class NutritionalFragment extends BaseFragment {

    @BindView(R.id.product_name) TextView mProductName;
    @BindView(R.id.chartLayout) LinearLayout mChartLayout;
    @BindView(R.id.chart) BarChart mChart;
    @BindView(R.id.nutritional_detail_table) LinearLayout mNutritionalTableView;

    private ProductData product;
    private NutritionalData nutritionalData;

    /**
     * Both objects are stored as Parcelables under fixed keys, and onViewCreated reads them back
     * with the same keys.
     */
    public static NutritionalFragment newInstance(ProductData product, NutritionalData nutritionalData) {
        Bundle args = new Bundle();
        args.putParcelable("com.ralnotra.android.NutritionalProductDetailFragment.PRODUCT_DATA_KEY", product);
        args.putParcelable("com.ralnotra.android.NutritionalProductDetailFragment.NUTRITIONAL_DATA_KEY", nutritionalData);

        NutritionalFragment fragment = new NutritionalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.product_nutritional_detail_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        // Both keys must be present; a missing product makes setProductName throw, and the catch
        // below logs it.
        product = (ProductData) getArguments()
                .getParcelable("com.ralnotra.android.NutritionalProductDetailFragment.PRODUCT_DATA_KEY");
        nutritionalData = (NutritionalData) getArguments()
                .getParcelable("com.ralnotra.android.NutritionalProductDetailFragment.NUTRITIONAL_DATA_KEY");

        // Any exception from the three steps is logged, and the later steps are skipped. For
        // example, a failure in populateTable leaves the chart without data.
        try {
            setProductName();
            populateTable();
            setupChart();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    private void setProductName() {
        mProductName.setText(product.getName());
    }

    private void setupChart() {
        // Data is set before styling. With nothing to plot, the whole chart layout is hidden and
        // no axis setup runs.
        if (!populateChart()) {
            mChartLayout.setVisibility(View.GONE);
            return;
        }

        mChart.animateY(1600, Easing.EasingOption.EaseInOutQuad);

        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.setDescription("");


        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(2);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Both y axes start at 0 and keep 15 percent headroom at the top, so the value labels
        // drawn above the bars have room.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinValue(0f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinValue(0f);

        Legend l = mChart.getLegend();
        l.setEnabled(false);
    }

    // Fills the chart with the non-zero values; returns false when there is nothing to show
    private boolean populateChart() {
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> yVals = new ArrayList<>();
        // The order of these labels fixes the bar order: fats, saturated fats, sugars, salt.
        String[] xValues = new String[]{
                getString(R.string.fats),
                getString(R.string.sat_fats),
                getString(R.string.sugars),
                getString(R.string.salt)
        };
        for (int i = 0; i < xValues.length; i++) {
            String xValue = xValues[i];
            float yValue = 0;
            // Each label is matched back to its getter by comparing strings from the same
            // resources.
            if (xValue.equals(getString(R.string.fats))) {
                yValue = nutritionalData.getGrasasPorc();
            } else if (xValue.equals(getString(R.string.sat_fats))) {
                yValue = nutritionalData.getGrasasSatPorc();
            } else if (xValue.equals(getString(R.string.sugars))) {
                yValue = nutritionalData.getAzucarPorc();
            } else if (xValue.equals(getString(R.string.salt))) {
                yValue = nutritionalData.getSalPorc();
            }

            // Zero values are skipped, and each kept bar takes the next free x index, so there are
            // no gaps. For example, fats 0, saturated 5, sugars 10 and salt 0 give two bars at x 0
            // and x 1.
            if (yValue != 0) {
                xVals.add(xValue);
                yVals.add(new BarEntry(yValue, xVals.size() - 1));
            }
        }

        if (xVals.size() == 0) {
            return false;
        }

        BarDataSet set1 = new BarDataSet(yVals, "");

        // There are four colours, one per possible bar, and all of them are the same light green.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(getContext(), R.color.chart_green_light));
        colors.add(ContextCompat.getColor(getContext(), R.color.chart_green_light));
        colors.add(ContextCompat.getColor(getContext(), R.color.chart_green_light));
        colors.add(ContextCompat.getColor(getContext(), R.color.chart_green_light));

        set1.setColors(colors);

        BarData data = new BarData(xVals, set1);
        // Values show with at most two decimals followed by a percent sign; for example, 12.5 is
        // shown as 12.5 with a percent sign.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        PercentFormatter formatter = new PercentFormatter(decimalFormat);
        data.setValueFormatter(formatter);
        data.setValueTextSize(11f);
        data.setValueTextColor(ContextCompat.getColor(getContext(), R.color.green_mcdonalds));

        mChart.setData(data);
        // Passing null clears any highlighted bar.
        mChart.highlightValues(null);
        mChart.invalidate();
        return true;
    }

    private void populateTable() {
        // Rows are inflated without a parent and appended in order: the header, then the energy
        // row, then one row per nutrient.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.nutritional_table_header, null);
        mNutritionalTableView.addView(headerView);

        View headerViewCal = LayoutInflater.from(getActivity()).inflate(R.layout.nutritional_table_row_cal, null);
        mNutritionalTableView.addView(headerViewCal);

        // Energy in kcal and in kJ share one row, and each has its own formatter.
        NutritionalComponent nutritionalComponentCal1 = NutritionalComponent.CALORIE;
        NutritionalComponent nutritionalComponentCal2= NutritionalComponent.CALORIE_KJ;
        NutritionValue nutritionValue1 = NutritionValue.forComponent(nutritionalComponentCal1);
        NutritionValue nutritionValue2 = NutritionValue.forComponent(nutritionalComponentCal2);
        NutritionalHolderTableCalories NutritionalHolderTableCalories = new NutritionalHolderTableCalories(headerViewCal, nutritionValue1, nutritionValue2);
        // The first argument is the product's total weight, which the holder uses to scale each
        // value to a per-100 figure. The same kcal and kJ values then fill the product column.
        NutritionalHolderTableCalories.setUnitValues(nutritionalData.getPesoTotalProd(), nutritionalData.getKcalValue(nutritionalComponentCal1), nutritionalData.getKcalValue(nutritionalComponentCal2));
        NutritionalHolderTableCalories.setProductValues(nutritionalData.getKcalValue(nutritionalComponentCal1), nutritionalData.getKcalValue(nutritionalComponentCal2));
        NutritionalHolderTableCalories.setPercentValues(nutritionalData.getPercentValue(nutritionalComponentCal1), nutritionalData.getPercentValue(nutritionalComponentCal2));

        NutritionalComponent nutritionalComponent;
        // Every other constant gets its own row, in enum declaration order. The two energy
        // constants are skipped because the combined row already shows them.
        for (int i = 0; i < NutritionalComponent.values().length; i++) {
            nutritionalComponent = NutritionalComponent.values()[i];
            if (nutritionalComponent != NutritionalComponent.CALORIE && nutritionalComponent != NutritionalComponent.CALORIE_KJ) {
                View nutritionalRow = LayoutInflater.from(getActivity()).inflate(R.layout.nutritional_table_row, null);
                mNutritionalTableView.addView(nutritionalRow);

                NutritionValue nutritionValue = NutritionValue.forComponent(nutritionalComponent);
                NutritionalHolderTable holderTable = new NutritionalHolderTable(nutritionalRow, nutritionValue);
                holderTable.setUnitValue(nutritionalData.getPesoTotalProd(), nutritionalData.getKcalValue(nutritionalComponent));
                holderTable.setProductValue(nutritionalData.getKcalValue(nutritionalComponent));
                holderTable.setPercentValue(nutritionalData.getPercentValue(nutritionalComponent));
            }
        }
    }
}
