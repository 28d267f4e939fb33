/*
 * Progress dialog fragment whose title string resource travels in its arguments bundle.
 * newInstance stores the title, onCreateDialog inflates the layout, binds mTitleView and sets the
 * text, and onResume sizes the window from dimension resources. The dialog can be cancelled, and
 * onCancel forwards to cancelListener when one is set.
 */
package com.ralnotra.android.ui.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class LoadingDialog extends DialogFragment {

  private static final String TITLE_RES_KEY = "com.ralnotra.android.LoadingDialog.TITLE_RES_KEY";

  @BindView(R.id.progress_title)
  TextView mTitleView;

  private DialogInterface.OnCancelListener cancelListener;

  /**
   * Passing the id through arguments rather than a field lets it survive the system recreating the
   * fragment.
   */
  public static LoadingDialog newInstance(int titleRes) {
    Bundle extras = new Bundle();
    extras.putInt(TITLE_RES_KEY, titleRes);
    LoadingDialog fragment = new LoadingDialog();
    fragment.setArguments(extras);
    return fragment;
  }

  public static LoadingDialog newDefaultInstance() {
    return LoadingDialog.newInstance(R.string.loading);
  }

  @Override
  public void show(FragmentManager fragmentManager, String tag) {
    // Any exception from showing, such as after the host's state is saved, is discarded, so the
    // dialog simply does not appear.
    try {
      super.show(fragmentManager, tag);
    } catch (Exception ignore) {}
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Context context = getActivity();

    View dialogView = LayoutInflater.from(context).inflate(R.layout.progress, null);
    ButterKnife.bind(this, dialogView);

    // getInt yields 0 when the key is absent, and getString(0) then throws, so instances must come
    // from newInstance.
    final int titleRes = getArguments().getInt(TITLE_RES_KEY);
    mTitleView.setText(getString(titleRes));

    AlertDialog.Builder builder = new AlertDialog.Builder(context)
        .setView(dialogView)
        .setCancelable(true);

    return builder.create();
  }

  @Override
  public void onResume() {
    super.onResume();

    // getDialog is non-null here because onCreateDialog has already run.
    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    params.width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
    params.height = getResources().getDimensionPixelSize(R.dimen.dialog_height);
    getDialog().getWindow().setAttributes(params);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    if (cancelListener != null) {
      cancelListener.onCancel(dialog);
    }
  }
}
