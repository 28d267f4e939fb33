package com.ralnotra.android.ui.offers.myMcDonalds;

import android.content.Context;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.widget.textview.TextViewArchSans;

import unnamed.OfferLevelListener;
import unnamed.ViewHolderListener;
import unnamed.BaseViewHolder;
import unnamed.ComboNavigationHelper;

/**
 * View holder for an offer level header. Its background, level label, arrow and lock icon all come
 * from the bound OfferData.
 */
public class OffersHeaderViewHolder extends BaseViewHolder<OfferData> {
    @BindView(R.id.layoutContainer)
    View layoutContainer;
    @BindView(R.id.textLevel)
    TextViewArchSans textLevel;
    @BindView(R.id.textRemaining)
    TextViewArchSans textRemaining;
    @BindView(R.id.imageArrow)
    ImageView imageArrow;
    @BindView(R.id.imageBlock)
    ImageView imageBlock;
    private OfferData offerData;

    public OffersHeaderViewHolder(Context context, View itemView, ViewHolderListener listener) {
        super(context, itemView, listener);

        ButterKnife.bind(this, itemView);
    }

    /***
     * Method used to bind data to item
     */
    @Override
    public void bind(OfferData data) {
        // Kept so onClick reports the level of the data bound last. A recycled holder overwrites
        // it on every bind.
        offerData = data;

        // Point the arrow up or down depending on the header state
        if (offerData.isExpanded()) {
            // Expanded shows 0 degrees and collapsed shows 180. Both branches set a value, so a
            // recycled view never keeps an old rotation.
            imageArrow.setRotation(0.0f);
        } else {
            imageArrow.setRotation(180.0f);
        }

        applyLevel(offerData.getLevel());

        if (offerData.isBlocked()) {
            imageBlock.setVisibility(View.VISIBLE);
            textRemaining.setVisibility(View.GONE);
        } else {
            imageBlock.setVisibility(View.GONE);
        }

        // Empty text makes the view INVISIBLE rather than GONE, so it still takes its space in the
        // layout. This check runs after the blocked check, so its setting is the one that stands.
        if (ComboNavigationHelper.isEmpty(data.getRemainingText())){
            textRemaining.setVisibility(View.INVISIBLE);
        }else{
            textRemaining.setVisibility(View.VISIBLE);
            textRemaining.setHtml(data.getRemainingText());
        }

    }

    /***
     * Method use to set up the colors based on the level
     */
    private void applyLevel(int level) {
        // Only levels 0, 1 and 2 are handled. Any other value leaves the colors and label from the
        // previous bind on a recycled view.
        switch (level) {
            case 0:
                showBronze();
                break;
            case 1:
                showSilver();
                break;
            case 2:
                showGold();
                break;
        }
    }

    /***
     * Method used to display bronze colors
     */
    private void showBronze() {
        layoutContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.bronze_offer_header));
        textLevel.setText(styleLevelText(context.getString(R.string.bronze)));
    }

    /***
     * Method used to display Silver colors
     */
    private void showSilver() {
        layoutContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.silver_offer_header));
        textLevel.setText(styleLevelText(context.getString(R.string.silver)));
    }

    /***
     * Method used to display gold colors
     */
    private void showGold() {
        layoutContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.gold_offer_header));
        textLevel.setText(styleLevelText(context.getString(R.string.gold)));
    }

    /***
     * Method used to build the loyalty text, bold from the sixth character to the end
     *
     * @return Spannable
     */
    private Spannable styleLevelText(String loyaltyType) {
        // The level name is formatted into the offers_loyalty string before styling.
        String loyaltyString = context.getString(R.string.offers_loyalty, loyaltyType);
        Spannable spannableString = new SpannableString(loyaltyString);

        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        // Bold runs from index 5 to the end, so a 12-character string gets characters 5 to 11 in
        // bold. The formatted string must have at least 5 characters, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(
                boldStyle,
                5,
                loyaltyString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /***
     * Method used to override the on click and also to notify the listener
     * with the level of this header
     */
    @Override
    public void onClick(View v) {
        // The base click handling runs first. The listener must be an OfferLevelListener, or the
        // cast throws ClassCastException.
        super.onClick(v);

        ((OfferLevelListener) listener).onLevelClick(offerData.getLevel());
    }
}
