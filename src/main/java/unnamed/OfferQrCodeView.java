/*
 * Shows an offer's QR screen. bind looks up the views, starts a countdown for redeemable offers,
 * picks the text to encode and hands it to QrCodeTask, which returns the image through
 * onBitmapLoaded. Events go out through QrCodeListener: the return button closes the screen, the
 * reuse button forwards onReuse, and when the timer finishes a dialog leads to onExpired. bind
 * must run before the timer can finish, because the dialog uses the context stored there.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.ui.components.CustomDialog;
import com.daltetra.mcmsdk.utils.Log;

public class OfferQrCodeView implements QrCodeTask.QrCodeCallback {

    private Context context;

    private ImageView qrImage;

    private TextView countDownText;

    /**
     * Created by startCountDown; it stays null for offers that are not redeemable, and cancelTimer
     * then does nothing.
     */
    private CountDownTimer countDownTimer;

    private QrCodeListener listener;

    private Button reuseButton;

    public OfferQrCodeView(QrCodeListener listener) {
        this.listener = listener;
    }

    public void bind(Context context, View rootView, OfferData offer, String customUrl, boolean isGamingOffer) {
        this.context = context;
        String url = null;
        qrImage = rootView.findViewById(R.id.offer_restaurant_qr_image);
        countDownText = rootView.findViewById(R.id.txt_count_down);
        TextView offerQrCode = rootView.findViewById(R.id.offer_qr_code);
        Button offerQrReturn = rootView.findViewById(R.id.offer_qr_return);
        LinearLayout containerCountDown = rootView.findViewById(R.id.container_count_down);
        countDownText = rootView.findViewById(R.id.txt_count_down);
        reuseButton = rootView.findViewById(R.id.offer_qr_reuse);
        // Only redeemable offers show the countdown. Their return and reuse buttons are hidden
        // with INVISIBLE, which keeps their space in the layout.
        if (offer.isRedeemable()) {
            containerCountDown.setVisibility(View.VISIBLE);
            startCountDown(offer.getRemaining());
            offerQrReturn.setVisibility(View.INVISIBLE);
            reuseButton.setVisibility(View.INVISIBLE);
            // Loyalty id 4 also replaces the root view's background with a dedicated drawable.
            if (offer.getLoyaltyId() == 4) {
                RelativeLayout.LayoutParams headingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                headingParams.setMargins(AppUtils.dpToPx(2), 0, AppUtils.dpToPx(2), AppUtils.dpToPx(2));
                descriptionParams.setMargins(0, 0, 0, 0);

                rootView.setBackgroundResource(R.drawable.fondo_verde_coche);
            }
        }
        if (offer.getOfferType() == 2 || offer.getOfferType() == 3) {
            RelativeLayout.LayoutParams headingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            headingParams.setMargins(AppUtils.dpToPx(1), 0, AppUtils.dpToPx(1),AppUtils.dpToPx(1));
            descriptionParams.setMargins(0, 0, 0, 0);

        }
        // Encoded text: for gaming offers, the reward, or the detail URL when the reward is empty;
        // otherwise the detail URL. A non-null image value then overrides either choice.
        if (isGamingOffer) {
            if(!TextUtils.isEmpty(offer.getReward())) {
                url = offer.getReward();
            }else{
                url = offer.getDetailUrl();
            }
        } else {
            url = offer.getDetailUrl();
        }

        if(offer.getImage()!=null){
            url = offer.getImage();
        }

        // The bitmap arrives later through onBitmapLoaded. The label shows the same string that is
        // encoded, since url already equals the image when one is present.
        new QrCodeTask(qrImage.getContext(), this, url).execute();
        offerQrCode.setText(offer.getImage()!=null? offer.getImage() : url);

        offerQrReturn.setOnClickListener(this::onReturnClick);
        reuseButton.setOnClickListener(this::onReuseClick);

    }

    private void onReturnClick(View view) {
        close();
    }

    private void onReuseClick(View view){
        notifyReuse();
    }

    private void notifyReuse(){
        this.listener.onReuse();
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Ignores the bitmap when no image view has been bound.
        if (qrImage != null) {
            qrImage.setImageBitmap(bitmap);
        }
    }

    public void close() {
        // Stops the timer before reporting onReturn; through cancelTimer this also runs onFinish.
        cancelTimer();
        listener.onReturn();
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // CountDownTimer.cancel does not call onFinish, so it is called here by hand; the
            // time-over dialog therefore appears whenever a started timer is cancelled.
            countDownTimer.onFinish();
        }
    }

    public void startCountDown(long millis) {
        // The argument is taken as seconds and multiplied by 1000, so 90 becomes 90000 ms. Ticks
        // are requested every millisecond, and each one rewrites the label through
        // CountdownFormatter.
        countDownTimer = new CountDownTimer(millis * 1000L, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = CountdownFormatter.formatMinutesSeconds(millisUntilFinished);
                countDownText.setText(time);
            }

            @Override
            public void onFinish() {
                showTimeOverDialog();
            }
        };
        countDownTimer.start();
    }

    private void showTimeOverDialog() {
        // Any exception while building or showing the dialog is logged and swallowed, so it does
        // not escape the timer callback.
        try {
            CustomDialog.builder(context)
                    .setTitleText(context.getString(R.string.attention_alert))
                    .setDescriptionText(context.getString(R.string.offers_time_over))
                    .setPositiveText(context.getString(R.string.ok))
                    .setPositiveListener(new CustomDialog.PositiveListener() {
                        @Override
                        public void OnClickPositive() {
                            // onExpired is sent only from the positive button listener.
                            listener.onExpired();
                        }
                    })
                    .show();
        }catch (Exception e){
            Log.e(e.getMessage());
        }
    }

    /**
     * Callbacks the hosting screen implements; the single instance comes from the constructor and
     * is called directly.
     */
    public interface QrCodeListener {
        void onReturn();

        void onExpired();

        void onReuse();
    }

}
