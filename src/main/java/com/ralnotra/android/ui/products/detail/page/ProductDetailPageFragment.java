/*
 * Shows one product's name, HTML description and image, and reveals the nutritional and allergen
 * buttons once the injected presenter holds nutritional data. The product travels in the arguments
 * under "PRODUCT_DATA_KEY", and onViewCreated binds it at once. Each onResume registers the
 * presenter and then either asks it to load data by product id or shows what it already holds.
 * Each onPause unregisters it and saves its state into the same arguments bundle. Button clicks
 * send analytics built from the bundle and category path given to newInstance, then open
 * InfoNutritionalActivity with type 0 for nutrition or 1 for allergens, or show an error dialog
 * when data is missing.
 */
package com.ralnotra.android.ui.products.detail.page;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.data.NutritionalData;
import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.ui.analytics.AnalyticsParams;
import com.ralnotra.android.ui.common.ComponentFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.products.detail.info.InfoNutritionalActivity;
import com.ralnotra.android.widget.textview.BaseTextView;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import unnamed.AlertDialogFragment;
import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.ImageUtils;
import unnamed.NutritionalPresenter;
import unnamed.NutritionalView;
import unnamed.TextHelper;
import unnamed.ToolbarTitleView;

public class ProductDetailPageFragment extends ComponentFragment implements NutritionalView {
    //<editor-fold desc="Public variables">
    @Inject
    public AnalyticsTracker mcdTracker;

    /**
     * Injected in onAttach and given this fragment as its view in onViewCreated, so injection must
     * finish before the view is created. It keeps the loaded product and nutritional data across
     * pauses.
     */
    @Inject
    public NutritionalPresenter presenter;
    //</editor-fold>


    //<editor-fold desc="View variables">
    @BindView(R.id.product_nutritional_button)
    protected View btnNutritional;

    @BindView(R.id.product_alergic_button)
    protected View btnAllergens;

    @BindView(R.id.product_name)
    protected TextView tvName;

    @BindView(R.id.product_image)
    protected ImageView ivImage;

    @BindView(R.id.product_description)
    protected BaseTextView tvDescription;

    /**
     * Built lazily by showErrorDialog and reused, so repeated failures show the same dialog
     * instance.
     */
    private AlertDialogFragment infoDialog;

    private Unbinder unbinder;
    //</editor-fold>

    //<editor-fold desc="Private variables">
    private Bundle analyticsBundle;
    /**
     * Set from the arguments in onViewCreated; trackEvent, trackAction and loadImage read this
     * field, so they need the arguments to have carried a product.
     */
    private ProductData productData;
    /**
     * Slash-separated path. For "a/b/c", trackAction uses "a", trackEvent uses "b" as category,
     * and the page view gets "a_b_c".
     */
    private String categoryPath;

    //</editor-fold>

    //<editor-fold desc="Factory">
    public static ProductDetailPageFragment newInstance(ProductData productData, boolean hasProductImage, Bundle bundle, String categoryPath) {
        // Product and image flag go into the arguments, which survive recreation. The analytics
        // bundle and category path are plain fields, so a fragment rebuilt from its arguments
        // alone has them null.
        Bundle args = new Bundle();
        args.putParcelable("PRODUCT_DATA_KEY", productData);
        args.putBoolean("PRODUCT_IMAGE_KEY", hasProductImage);

        ProductDetailPageFragment fragment = new ProductDetailPageFragment();
        fragment.setArguments(args);
        fragment.analyticsBundle = bundle;
        fragment.categoryPath = categoryPath;
        return fragment;
    }
    //</editor-fold>

    //<editor-fold desc="Lifecycle Methods">
    @Override public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens here so the presenter and tracker exist before onViewCreated uses
        // them.
        getAppComponent().inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.product_detail_layout, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        presenter.setView(this);
        // Reads the same arguments bundle that onPause writes through saveState, so state saved on
        // pause is restored when the view is rebuilt.
        presenter.restoreState(getArguments());

        // Binds the product right away, before onResume consults the presenter; without the key,
        // productData stays null.
        if (getArguments().containsKey("PRODUCT_DATA_KEY")) {
            productData = getArguments().getParcelable("PRODUCT_DATA_KEY");
            bindProduct(productData);
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Stops any image load still aimed at ivImage before unbind clears the field.
        Picasso.with(getActivity()).cancelRequest(ivImage);
        unbinder.unbind();
    }

    @Override public void onResume() {
        super.onResume();
        // Pairs with unregister in onPause, so registration spans exactly the resumed period.
        presenter.register();
        refreshProduct();
    }

    private void refreshProduct() {
        // This local shadows the field: it is the presenter's product, null until the presenter
        // has one.
        ProductData productData = presenter.getProduct();

        if (productData == null) {
            // Stays -1 when the arguments hold no product, and the presenter is asked to load with
            // that id.
            int productId = -1;

            if (getArguments().containsKey("PRODUCT_DATA_KEY")) {
                ProductData gradientData = getArguments().getParcelable("PRODUCT_DATA_KEY");
                productId = gradientData.getId();
            }

            presenter.loadNutritionalData(productId);
        } else {
            // When the presenter already holds a product, for example on returning to the page, it
            // is shown directly, and the buttons appear only if nutritional data was also kept.
            showProduct(productData);

            NutritionalData nutritionalData = presenter.getNutritionalData();
            if (nutritionalData != null)
                showNutritionalData(nutritionalData);
        }
    }

    @Override public void onPause() {
        super.onPause();
        presenter.unregister();
        // State goes into the arguments bundle itself, which restoreState reads on the next
        // onViewCreated.
        presenter.saveState(getArguments());
    }

    //</editor-fold>

    //<editor-fold desc="View Methods">
    public void showProduct(final ProductData productData) {
        // Runs 200 ms later through the view; the posted call checks getActivity, so a detached
        // fragment skips it.
        getView().postDelayed(() -> trackProductView(productData), 200L);

        // Expects a ToolbarTitleView ancestor; the result is used without a null check.
        ToolbarTitleView toolbarTitleView = findParent(ToolbarTitleView.class);
        toolbarTitleView.setToolbarTitle(productData.getName());

        // Name and description come from this product, while loadImage reads the productData field
        // set from the arguments.
        bindProduct(productData);
    }

    private void trackProductView(ProductData productData) {
        if (getActivity() != null) {
            ToolbarTitleView toolbarTitleView = findParent(ToolbarTitleView.class);
            toolbarTitleView.setToolbarTitle(productData.getName());
        }
    }

    @Override public void showNutritionalData(NutritionalData nutritionalData) {
        // Both buttons appear together for any nutritional data; openNutritionalInfo later checks
        // whether the data has values.
        btnNutritional.setVisibility(View.VISIBLE);
        btnAllergens.setVisibility(View.VISIBLE);

        AppUtils.applyElevation(btnNutritional);
        AppUtils.applyElevation(btnAllergens);
    }

    @Override public void showError(Throwable ex) {

    }

    @OnClick(R.id.product_nutritional_button) void onNutrionalClick() {
        trackEvent("producto_informacionnutricional");
        // Event tracking comes before the screen opens and action tracking after; 0 selects the
        // nutritional view.
        openInfoScreen(0);
        trackAction("informacion_nutricional");
    }

    @OnClick(R.id.product_alergic_button) void onAllergensClick() {
        trackEvent("producto_informacionalergenos");
        // 1 selects the allergen view in the launched activity.
        openInfoScreen(1);
        trackAction("informacion_alergenos");
    }
    //</editor-fold>


    public void trackEvent(String event){
        // Skipped entirely when newInstance got no analytics bundle. The bundle is changed in
        // place, so values put here remain for later calls.
        if (analyticsBundle != null) {
            // Strip navigation extras so only analytics parameters are sent
            analyticsBundle.remove("PRODUCT_DATA_KEY");
            analyticsBundle.remove("PRODUCT_IMAGE_KEY");
            analyticsBundle.remove("PRODUCTS_DATA_KEY");
            analyticsBundle.remove("CURRENT_ITEM_INDEX_KEY");
            analyticsBundle.remove("TITLE_KEY");
            analyticsBundle.remove("PRODUCTS_ENABLE_ANIMATION");
            analyticsBundle.putString(AnalyticsParams.PRODUCT_NAME.getEvent(), TextHelper.removeAccents(productData.getName()));
            if(categoryPath !=null) {
                // For "a/b/c" the accent-stripped "b" is written as both category and subcategory;
                // a path with a single segment adds neither.
                String[] categoryPathList = categoryPath.split("/");
                if(categoryPathList.length > 1){
                    if (categoryPathList[1] != null) {
                        String category = TextHelper.removeAccents(categoryPathList[1]);
                        analyticsBundle.putString(AnalyticsParams.PRODUCT_CATEGORY.getEvent(), category);
                        analyticsBundle.putString(AnalyticsParams.PRODUCT_SUBCATEGORY.getEvent(), category);
                    }
                }
            }
            analyticsBundle.putInt(AnalyticsParams.PRODUCT_ID.getEvent(), productData.getId());
            if(getContext()!=null) {
                // The page name is the path with slashes turned into underscores, so "a/b" becomes
                // "a_b", or empty when there is no path.
                mcdTracker.trackPageView(getContext(), analyticsBundle, event, "productos", categoryPath != null ? categoryPath.replace("/","_") : "");
            }
        }
    }


    private void trackAction(String action){
        // The label is the first path segment plus an underscore, then the product name, both
        // accent-stripped. Path "a/b" with name "X" gives "a_X"; a blank path gives just "X".
        String catId="";
        if(!TextHelper.isBlank(categoryPath)){
            catId=categoryPath.split("/")[0]+"_";
        }
        mcdTracker.trackEvent2("productos",TextHelper.removeAccents(catId)+TextHelper.removeAccents(productData.getName()),action);
    }


    //<editor-fold desc="Private Methods">
    private void openInfoScreen(int infoType) {
        // Falls back to the arguments product, but nutritional data comes only from the presenter,
        // so the error dialog shows until it has loaded.
        ProductData product = presenter.getProduct();
        if (product == null && getArguments().containsKey("PRODUCT_DATA_KEY")) {
            product = getArguments().getParcelable("PRODUCT_DATA_KEY");
        }
        NutritionalData nutritionalData = presenter.getNutritionalData();

        if (product != null && nutritionalData != null) {
            openNutritionalInfo(product, nutritionalData, infoType);
        } else {
            showErrorDialog();
        }
    }

    public void showErrorDialog() {
        if (infoDialog == null) {
            infoDialog = AlertDialogFragment.newInstance(R.string.info, R.string.error_no_nutritional_info);
            infoDialog.setPositiveListener(new AlertDialogFragment.DialogButtonListener() {
                @Override public int getLabelRes() {
                    return R.string.ok;
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }

        // The isAdded check stops a second show while this same dialog is already attached, for
        // example on rapid taps.
        if (!infoDialog.isAdded()) {
            infoDialog.show(getFragmentManager(), null);
        }
    }

    public void openNutritionalInfo(ProductData product, NutritionalData nutritionalData, int infoType) {
        // Second failure path: openInfoScreen shows the alert when data is absent, while this
        // shows a CustomDialog when data exists but hasAnyValue is false.
        if (nutritionalData == null || !nutritionalData.hasAnyValue()) {
            CustomDialog.builder(getActivity()).setTitleText(getActivity().getString(R.string.ups)).setDescriptionText(getActivity().getString(R.string.error_no_nutritional_info)).show();
        } else {
            Activity activity = getActivity();
            Intent intent = new Intent(activity, InfoNutritionalActivity.class);
            // The casts select the Parcelable overload of putExtra.
            intent.putExtra("ProductData", (Parcelable) product);
            intent.putExtra("NutritionalData", (Parcelable) nutritionalData);
            intent.putExtra("extratypeinfo", infoType);

            activity.startActivity(intent);
            // Called right after startActivity, so the new screen slides up while this one stays
            // in place.
            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_stay);
        }
    }

    private void bindProduct(ProductData productData){
        tvName.setText(productData.getName());
        tvDescription.setHtml(productData.getDescription());

        loadImage();
    }

    private void loadImage() {
        // A blank image URL sets the placeholder drawable directly; in either case the image view
        // ends up visible.
        if (!TextHelper.isBlank(productData.getImage())) {
            ImageUtils.loadImageWithPlaceholder(getActivity(), productData.getImage(), ivImage, R.drawable.ic_mcdonalds_logo, R.drawable.ic_mcdonalds_logo, 60);
        }
        else {
            ivImage.setImageResource(R.drawable.ic_mcdonalds_logo);
        }

        ivImage.setVisibility(View.VISIBLE);
    }
    //</editor-fold>
}
