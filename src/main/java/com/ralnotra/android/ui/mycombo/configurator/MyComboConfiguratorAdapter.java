/*
 * RecyclerView adapter that shows products as rows with an image and a name for the combo
 * configurator. onCreateViewHolder inflates one row layout per holder, and onBindViewHolder fills
 * it from products at the given position. Binding also tags the image with tagType and the
 * product, so a long click on it can reach them.
 */
package com.ralnotra.android.ui.mycombo.configurator;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.ProductData;

import java.util.List;

import unnamed.ProductLongClickListener;
import unnamed.ImageUtils;

public class MyComboConfiguratorAdapter extends RecyclerView.Adapter {

    /**
     * Stored as given, not copied, so the caller and the adapter share the same list.
     */
    private List<ProductData> products;
    private String tagType;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createProductHolder.
        bindProduct((MyComboConfiguratorAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProductHolder(parent, viewType);
    }

    public static class MyComboConfiguratorAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linearProducto)
        RelativeLayout mLinearProducto;

        @BindView(R.id.ivProduct)
        ImageView mImage;

        @BindView(R.id.tvName)
        TextView mName;

        MyComboConfiguratorAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * context must be an Activity, because bindProduct casts it. products must not be null, because
     * getItemCount reads its size.
     */
    public MyComboConfiguratorAdapter(Context context, List<ProductData> products, String tagType) {
        this.products = products;
        this.context = context;
        this.tagType = tagType;
    }

    public MyComboConfiguratorAdapterViewHolder createProductHolder(ViewGroup viewParent, int viewType){
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(viewParent.getContext()).inflate(R.layout.mycombo_configurator_product, viewParent, false);
        MyComboConfiguratorAdapterViewHolder viewHolder = new MyComboConfiguratorAdapterViewHolder(view);
        return viewHolder;
    }

    public void bindProduct(MyComboConfiguratorAdapterViewHolder vholder, int position){
        ImageUtils.loadTranscodedImage((Activity) context, products.get(position).getImage(), vholder.mImage, 10);
        vholder.mName.setText(products.get(position).getName());
        // Both tags are set on every bind because rows are recycled; without this, a reused row
        // would keep the previous product. ProductLongClickListener is created with no arguments,
        // so these tags are the per-row data on the view it receives.
        vholder.mImage.setTag(R.integer.key_type, tagType);
        vholder.mImage.setTag(R.integer.key_data, products.get(position));
        vholder.mImage.setOnLongClickListener(new ProductLongClickListener());

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
