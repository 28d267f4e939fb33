/*
 * Shows a modal dialog with an optional title, styled body text and up to two buttons, hiding any
 * element whose value was passed as null. The constructor only stores the values. onCreate
 * inflates the layout, binds the views and then fills them in applyContent, so the bound fields
 * are usable only after onCreate. A button press reports the stored position to the listener, or
 * dismisses the dialog when there is no listener.
 */
package com.ralnotra.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.button.ButtonArchSansBold;
import com.ralnotra.android.widget.textview.TextViewArchSans;
import com.ralnotra.android.widget.textview.TextViewArchSansBold;

public class CustomBigmacPromoDialog extends Dialog implements View.OnClickListener{
    private String title;
    private SpannableString content;
    private String acceptText;
    private String cancelText;
    private int position;

    private PromoDialogListener listener;

    /**
     * Both callbacks receive the dialog itself, so the caller decides whether to dismiss it.
     * actionId is the position given to the constructor.
     */
    public interface PromoDialogListener {
        void onAccept(CustomBigmacPromoDialog dialog, int actionId);
        void onCancel(CustomBigmacPromoDialog dialog, int actionId);
    }

    @BindView(R.id.titleDialog)
    TextViewArchSansBold titleDialog;

    @BindView(R.id.contentDialog)
    TextViewArchSans contentDialog;

    @BindView(R.id.btAcceptDialog)
    ButtonArchSansBold btAcceptDialog;

    @BindView(R.id.btCancelDialog)
    ButtonArchSansBold btCancelDialog;

    /**
     * Any of the text arguments may be null to hide that element. The listener may also be null.
     */
    protected CustomBigmacPromoDialog(Context context, String title, SpannableString content, String acceptText,
                                      String cancelText, int position, PromoDialogListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.acceptText = acceptText;
        this.cancelText = cancelText;
        this.position = position;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bigmac);
        // Must follow setContentView, because the bindings look the views up in the inflated
        // layout. applyContent would otherwise work on null fields.
        ButterKnife.bind(CustomBigmacPromoDialog.this);
        // Back presses and touches outside the dialog cannot close it, so only the buttons end it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        applyContent();
    }

    private void applyContent() {
        if (title != null) {
            titleDialog.setText(title);
        } else {
            titleDialog.setVisibility(View.GONE);
        }
        if(content != null){
            contentDialog.setText(content);
        }  else {
            contentDialog.setVisibility(View.GONE);
        }
        if (acceptText != null) {
            btAcceptDialog.setText(acceptText);
            btAcceptDialog.setClickable(true);
            btAcceptDialog.setOnClickListener(this);
        } else {
            btAcceptDialog.setVisibility(View.GONE);
        }
        if(cancelText != null){
            btCancelDialog.setText(cancelText);
            btCancelDialog.setClickable(true);
            btCancelDialog.setOnClickListener(this);
        } else {
            btCancelDialog.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // With a listener, the dialog stays open and the pressed button is marked not clickable
        // once the callback returns. The other button keeps its state. Without a listener, either
        // button simply dismisses.
        int id = v.getId();
        switch (id) {
            case R.id.btAcceptDialog:
                if (listener != null) {
                    listener.onAccept(CustomBigmacPromoDialog.this, position);
                    btAcceptDialog.setClickable(false);
                } else {
                    dismiss();
                }
                break;
            case R.id.btCancelDialog:
                if (listener != null) {
                    listener.onCancel(CustomBigmacPromoDialog.this, position);
                    btCancelDialog.setClickable(false);
                } else {
                    dismiss();
                }
                break;
        }
    }
}
