/*
 * Feeds a RecyclerView with characteristic rows, each showing an icon loaded from the item's unit
 * value (or a fallback logo) and its name. When the adapter is built as selectable, tapping a row
 * toggles a per-position flag and swaps the row's background. getSelectedIds then turns those
 * flags back into characteristic ids. The flag array and the list are matched by position, and the
 * array is sized once from the list passed to the constructor.
 */
package com.ralnotra.android.ui.locator.restaurantDetail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.data.CharacteristicData;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageUtils;

public class CharacteristicsAdapter extends RecyclerView.Adapter<CharacteristicsAdapter.CharacteristicHolder> {

    private Context context;
    private List<CharacteristicData> characteristics;
    /**
     * One flag per list position; index i describes characteristics.get(i).
     */
    private boolean[] selected;

    /**
     * False when built through the two-argument constructor; taps then change nothing and every
     * row gets a transparent background.
     */
    private boolean selectable;

    public CharacteristicsAdapter(Context context, List<CharacteristicData> characteristics) {
        this(context, characteristics, false);
    }

    public CharacteristicsAdapter(Context context, List<CharacteristicData> characteristics,
            boolean selectable) {
        this.context = context;
        this.selected = new boolean[characteristics.size()];
        this.characteristics = characteristics;
        this.selectable = selectable;
    }

    /**
     * Walks the flags in list order, so flags [true, false, true] over ids 7, 8, 9 give [7, 9];
     * the list is empty when nothing is selected.
     */
    public List<Integer> getSelectedIds() {
        List<Integer> selectedIds = new ArrayList<>();

        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                selectedIds.add(characteristics.get(i).getCharacteristicId());
            }
        }

        return selectedIds;
    }

    @Override
    public int getItemCount() {
        return characteristics.size();
    }

    @Override
    public CharacteristicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.characteristic_item, parent, false);
        return new CharacteristicHolder(view);
    }

    @Override
    public void onBindViewHolder(CharacteristicHolder holder, int position) {
        CharacteristicData characteristic = characteristics.get(position);

        // The unit value is the picture source handed to the image loader; the context is cast to
        // Activity, so the adapter must be built with one.
        if (!TextUtils.isEmpty(characteristic.getUnit())) {
            ImageUtils
                    .loadTranscodedImage((Activity) context, characteristic.getUnit(), holder.icon,
                            5);
        } else {
            holder.icon.setImageResource(R.drawable.ic_mcdonalds_logo);
        }
        if (!TextUtils.isEmpty(characteristic.getName())) {
            holder.tvNameChar.setText(characteristic.getName());
        } else {
            holder.tvNameChar.setText("");
        }

        // The background is set on every bind because holders are recycled and would otherwise
        // keep an earlier row's look.
        if (!selectable) {
            holder.viewsurface.setBackgroundResource(android.R.color.transparent);
            return;
        }

        // Selected rows are drawn transparent and unselected ones get the translucent tint, the
        // same mapping onItemClick applies.
        holder.viewsurface.setBackgroundResource(
                selected[position] ? android.R.color.transparent
                        : R.color.app_tertiary_color_translucent);
    }

    public class CharacteristicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.characteristic_item_icon)
        ImageView icon;

        @BindView(R.id.viewsurface)
        View viewsurface;

        @BindView(R.id.namechar)
        TextView tvNameChar;

        public CharacteristicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.viewsurface)
        void onItemClick(View view) {
            if (selectable) {
                // Flips the flag for the row this holder currently shows, then repaints both the
                // clicked view and the surface to match.
                selected[getAdapterPosition()] = !selected[getAdapterPosition()];

                if (selected[getAdapterPosition()]) {
                    view.setBackgroundResource(android.R.color.transparent);
                    viewsurface.setBackgroundResource(android.R.color.transparent);
                } else {
                    view.setBackgroundResource(R.color.app_tertiary_color_translucent);
                    viewsurface.setBackgroundResource(R.color.app_tertiary_color_translucent);
                }
            }

        }
    }
}
