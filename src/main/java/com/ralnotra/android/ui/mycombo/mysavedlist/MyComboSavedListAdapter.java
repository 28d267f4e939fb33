/*
 * Shows saved combos in a RecyclerView. Each row gets the combo name, a price icon chosen by
 * whether a second side product is set, and a " + "-joined list of product names. Those names are
 * found by id in the main or side category. Taps on delete, share and the row body go to the
 * ComboActionListener passed in by the owner. The row tap also passes the resolved names and the
 * combo's extras. The list and both categories are kept by reference and only read when a row is
 * bound.
 */
package com.ralnotra.android.ui.mycombo.mysavedlist;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.CategoryData;
import com.ralnotra.android.data.ProductData;

import java.util.ArrayList;
import java.util.List;

import unnamed.MyCombo;

public class MyComboSavedListAdapter extends RecyclerView.Adapter<MyComboSavedListAdapter.MyComboSavedListAdapterViewHolder> {

	private List<MyCombo> comboList;
	private Context context;
	private ComboActionListener listener;
	private CategoryData mainCategory,sideCategory;
	/**
	 * These keys choose the category that getProductName searches. Only equality with
	 * mainCategoryKey is tested, so any other value selects the side category.
	 */
	private int mainCategoryKey = 0, sideCategoryKey = 1;

	@Override
	public MyComboSavedListAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(MyComboSavedListAdapterViewHolder holder, int position) {
		bindItem(holder, position);
	}

	public MyComboSavedListAdapter(Context context, List<MyCombo> combos, CategoryData mainCategory, CategoryData sideCategory, ComboActionListener listener) {
		this.comboList = combos;
		this.context = context;
		this.listener = listener;
		this.mainCategory = mainCategory;
		this.sideCategory = sideCategory;
	}

	public MyComboSavedListAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the item view to the parent itself.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mycombo_savedlist_combo, parent, false);
		return new MyComboSavedListAdapterViewHolder(itemView);
	}

	public void bindItem(MyComboSavedListAdapterViewHolder holder, int position) {
		// combo is final so each click listener captures the combo bound to this position. Holders
		// are recycled, so the listeners are replaced on every bind.
		final MyCombo combo = comboList.get(position);
		holder.mTvNameCombo.setText(combo.getName());

		// A null or zero second side id both mean a two-item combo.
		if (combo.getSecondSideProductId() == null || combo.getSecondSideProductId() == 0) {
			holder.mIvPrice.setImageResource(R.drawable.icon_2_90);
		} else {
			holder.mIvPrice.setImageResource(R.drawable.icon_3_90);
		}

		holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onDeleteCombo(combo);
			}
		});

		holder.mIvshare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onShareCombo(combo);
			}
		});
		// The names are joined with " + " between them and none after the last. For example,
		// "Burger", "Fries" and "Salad" give "Burger + Fries + Salad".
		final String[] parts = getComboParts(combo);
		String priceText = "";
		for (int i=0; i < parts.length; i++) {
			priceText+=parts[i];
			if (i < parts.length-1) {
				priceText+=" + ";
			}
		}

		holder.mTvContent.setText(priceText);

		holder.mLinearGeneral.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getComboParts returns only two or three names, so a two-item combo passes null
				// as the second side choice.
				if (parts.length > 2) {
					listener.showTicket(combo.getName(), parts[0], parts[1], parts[2],combo.getExtras());
				} else {
					listener.showTicket(combo.getName(), parts[0], parts[1], null,combo.getExtras());
				}
			}
		});
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
	}

	@Override
	public int getItemCount() {
		return comboList.size();
	}

	public static class MyComboSavedListAdapterViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.ivPrice)
		ImageView mIvPrice;
		@BindView(R.id.tvNameCombo)
		TextView mTvNameCombo;
		@BindView(R.id.tvContent)
		TextView mTvContent;
		@BindView(R.id.ivShare)
		ImageView mIvshare;
		@BindView(R.id.ivDelete)
		ImageView mIvDelete;
		@BindView(R.id.linearGeneral)
		ViewGroup mLinearGeneral;

		MyComboSavedListAdapterViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
	/**
	 * Returns two names (main and side) when the second side id is null or zero, or three names
	 * otherwise. The main product is looked up in the main category and each side in the side
	 * category.
	 */
	private String[] getComboParts(MyCombo combo) {
		String[] parts;
		if (combo.getSecondSideProductId() == null || combo.getSecondSideProductId() == 0) {
			parts = new String[2];
			parts[0] = getProductName(combo.getMainProductId(), mainCategoryKey);
			parts[1] = getProductName(combo.getSideProductId(), sideCategoryKey);
		} else {
			parts = new String[3];
			parts[0] = getProductName(combo.getMainProductId(), mainCategoryKey);
			parts[1] = getProductName(combo.getSideProductId(), sideCategoryKey);
			parts[2] = getProductName(combo.getSecondSideProductId(), sideCategoryKey);
		}
		return parts;
	}

	/**
	 * index is compared with product ids, not list positions. The search is linear and stops at
	 * the first match. If no id matches, or the match has a null name, the not-found string
	 * resource is returned.
	 */
	private String getProductName(int index, int categoryIndex) {
		String nameProduct = null;
		List<ProductData> products;
		if (categoryIndex == mainCategoryKey) {
			products = mainCategory.getProducts();
		}else{
			products = sideCategory.getProducts();
		}
		for (ProductData product : products) {
			if (product.getId() == index) {
				nameProduct = product.getName();
				break;
			}
		}
		return nameProduct == null ? context.getString(R.string.mycombo_list_productnotfound):nameProduct;
	}

	/**
	 * Callbacks the owner provides for row actions. showTicket gets the resolved product names,
	 * with secondSideChoice null for two-item combos.
	 */
	interface ComboActionListener{
		void onDeleteCombo(MyCombo combo);
		void onShareCombo(MyCombo combo);
		void showTicket(String comboName, String mainChoice, String firsSideChoice, String secondSideChoice,ArrayList<String> extras);
	}

}
