/*
 * Shows a vertical, image-based product list with previous and next buttons and a title for the
 * selected product. setData installs an adapter over the list and shows the starting product;
 * after that, selection changes come from the list settling after a scroll or from the buttons,
 * and every change goes through showProduct, which sets the title and notifies the optional
 * listener. The buttons wrap from first to last and back.
 */
package com.ralnotra.android.widget;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.data.ProductData;

import java.util.List;

public class ProductSelectorView extends LinearLayout {

    @BindView(R.id.comparator_selector_list)
    RecyclerView mItemList;

    @BindView(R.id.comparator_selector_item_title)
    TextView mItemTitle;

    /**
     * Index into products of the displayed item; the scroll listener overwrites it with the first
     * visible child's position once scrolling stops.
     */
    private int selectedIndex;

    private ProductSelectedListener listener;

    private SquaredRemoteImageAdapter<ProductData> adapter;

    private List<ProductData> products;

    public ProductSelectorView(Context context) {
        super(context);
        setup();
    }

    public ProductSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public ProductSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        setOrientation(VERTICAL);

        LayoutInflater.from(getContext()).inflate(R.layout.comparator_selector_widget, this, true);
        ButterKnife.bind(this);
        mItemList.setHasFixedSize(true);
        mItemList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mItemList.setOnScrollListener(scrollListener);
        mItemList.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                // Stops a scrolling parent from taking over the gesture so the list can scroll
                // inside it; returning false leaves the event to the list itself.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The first laid-out child is the topmost, possibly partly visible, row, and its
                // adapter position becomes the selection.
                View view = mItemList.getChildAt(0);
                if (view != null) {
                    selectedIndex = mItemList.getChildPosition(view);
                    showProduct(selectedIndex);
                }
            }
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The list is measured with the width spec on both axes, and the view's height grows by
        // its width: e.g. width 300 and height 80 become 300 by 380.
        measureChild(mItemList, widthMeasureSpec, widthMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, getMeasuredHeight() + width);
    }

    public void setData(List<ProductData> data, int selected) {
        products = data;
        adapter = new SquaredRemoteImageAdapter<ProductData>(products) {
            @Override
            String getImageUrl(ProductData dataHolder) {
                return dataHolder.getImage();
            }
        };
        mItemList.setAdapter(adapter);
        // The title is shown at once, since a jump scroll does not report a settled list.
        selectedIndex = Math.max(selected, 0);
        showProduct(selectedIndex);
        int index = selected;
        if (index <= 0) {
            index = 0;
        }
        mItemList.scrollToPosition(index);
    }

    public void setProductSelectedListener(ProductSelectedListener listener) {
        this.listener = listener;
    }

    private void showProduct(int index) {
        // index must lie within the data, since the item is read without a bounds check.
        ProductData item = adapter.getItem(index);
        mItemTitle.setText(item.getName());
        if (listener != null) {
            listener.onProductSelected(item, index);
        }
    }

    @OnClick(R.id.comparator_selector_last_button)
    void onLastButtonClick() {
        if (products != null) {
            if (selectedIndex > 0) {
                // The pre-decremented index is scrolled to smoothly; the title updates only when
                // the scroll listener sees the list go idle.
                mItemList.smoothScrollToPosition(--selectedIndex);
            } else {
                // At the first item it wraps to the last and shows it directly, e.g. with 5
                // products index 0 becomes 4.
                selectedIndex = products.size() - 1;
                mItemList.scrollToPosition(selectedIndex);
                showProduct(selectedIndex);
            }
        }
    }

    @OnClick(R.id.comparator_selector_next_button)
    void onNextButtonClick() {
        if (products != null) {
            if (selectedIndex < (products.size() - 1)) {
                mItemList.smoothScrollToPosition(++selectedIndex);
            } else {
                // At the last item it wraps to the first with a jump scroll, so the title is set
                // here rather than by the scroll listener.
                selectedIndex = 0;
                mItemList.scrollToPosition(selectedIndex);
                showProduct(selectedIndex);
            }
        }
    }

    /**
     * Notified when a product becomes the displayed one.
     */
    public interface ProductSelectedListener {
        void onProductSelected(ProductData item, int position);
    }

}
