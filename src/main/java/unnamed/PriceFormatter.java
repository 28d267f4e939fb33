/*
 * Converts price strings between dot and comma decimal forms, and builds styled price text whose
 * integer and decimal parts get separate absolute text sizes from dimension resources.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.ralnotra.android.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class PriceFormatter {
	
    public static String dotToComma(String value) {
        // replaceAll takes a regex, so the dot is escaped to match a literal '.'.
        return value.replaceAll("\\.", ",");
    }

    public static String commaToDot(String value) {
    	return value.replaceAll(",", "\\.");
    }

    public static String formatPrice(String value) {
    	Double price = Double.parseDouble(value);
    	// Always two decimals: "3.5" gives "3.50" and then "3,50"; a comma in the input makes
    	// parseDouble throw.
    	DecimalFormat df = new DecimalFormat("#0.00");
    	String result = df.format(price);
    	return dotToComma(result);
    }
    
    public static String formatPriceSmart(String value) {
    	// Accepts either separator: "4,00" becomes 4.0 and prints "4", while "2,5" goes through
    	// formatPrice to "2,50"; grouping is off, so 1000 prints "1000".
    	if (value.contains(",")) {
    		value = commaToDot(value);
    	}
    	Double price = Double.parseDouble(value);
    	if (price%1 == 0) {
    		// es un valor entero
    		DecimalFormat df = new DecimalFormat();
    		df.setDecimalSeparatorAlwaysShown(false);
    		df.setGroupingUsed(false);
        	String result = df.format(price);
        	return dotToComma(result);
    	}else {
    		return formatPrice(value);
    	}
    }

    public static String removeZeroDecimals(String price) {
        // Only the first matching case applies: "3,00" gives "3", "3.00" gives "3", and "3.50"
        // gives "3,50".
        if (price.contains(",00")) {
            price = price.replace(",00", "");
        }
        else if (price.contains(".00")) {
            price = price.replace(".00", "");
        }
        else if (price.contains(".")) {
            price = price.replace(".", ",");
        }
        return price;
    }
    
    public static CharSequence formatGridPrice(String price, Context context) {
        return buildPriceSpan(price,
                context.getResources().getDimensionPixelSize(R.dimen.offer_price_grid),
                context.getResources().getDimensionPixelSize(R.dimen.offer_price_grid_decimal),
                context);
    }

    public static CharSequence formatPriceText(String price, Context context) {
        return buildPriceSpan(price,
                context.getResources().getDimensionPixelSize(R.dimen.offer_price),
                context.getResources().getDimensionPixelSize(R.dimen.offer_price_decimal),
                context);
    }

    public static CharSequence buildPriceSpan(String price, int priceSize, int priceDecimalsSize, Context context) {
        // Splits on a comma if one is present, otherwise on a dot. StringTokenizer drops empty
        // tokens, so ",50" yields only "50", which is then treated as the integer part.
        String delim = price.contains(",") ? "," : ".";
        StringTokenizer st = new StringTokenizer(price, delim);
        List<String> priceParts = new ArrayList<>();
        while (st.hasMoreTokens()) {
            priceParts.add(st.nextToken());
        }

        CharSequence formattedPriceText = "";
        if (priceParts.size() >= 1) {
            SpannableString priceText = new SpannableString(priceParts.get(0));
            priceText.setSpan(new AbsoluteSizeSpan(priceSize), 0, priceParts.get(0).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            if (priceParts.size() >= 2) {
                // A decimal part containing "00", as in "4,00", shows just the integer followed by
                // "€". Other decimals are re-joined with ',' in the decimal size, and an empty
                // price returns "".
                if (priceParts.get(1).contains("00")) {
                	formattedPriceText = TextUtils.concat(priceText, "€");
                }
                else {
                	SpannableString priceDecimals = new SpannableString(priceParts.get(1));
                	priceDecimals.setSpan(new AbsoluteSizeSpan(priceDecimalsSize), 0, priceParts.get(1).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    formattedPriceText = TextUtils.concat(priceText, ",", priceDecimals);
                }
            }
            else {
                // With no decimal part, the integer is returned alone, without a euro sign.
                formattedPriceText = priceText;
            }
        }

        return formattedPriceText;
    }
}
