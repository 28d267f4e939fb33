/*
 * Dialog fragment that lists strings from its arguments in a RecyclerView and reports the tapped
 * row's index. onCreateDialog inflates and binds the layout, setUpList attaches a SimpleAdapter
 * with this fragment as click handler, and a title resource is added only when positive. A click
 * dismisses the dialog before passing the index to the listener, and onResume picks the window
 * size from one of two dimension pairs.
 */
package com.ralnotra.android.ui.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.SimpleAdapter;

import java.util.ArrayList;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import unnamed.PaddingItemDecoration;

public class SpinnerListDialog extends DialogFragment
    implements SimpleAdapter.OnItemClickListener {

  private static final String TITLE_RES_KEY = "com.ralnotra.android.SpinnerListDialog.TITLE_RES_KEY";
  private static final String DATA_KEY = "com.ralnotra.android.SpinnerListDialog.DATA_KEY";

  /**
   * Receives the position the adapter passed to onItemClick, unchanged.
   */
  public interface ItemSelectedListener {
    void onItemSelected(int index);
  }

  private SpinnerListDialog.ItemSelectedListener listener;

  @BindView(R.id.spinner_list)
  RecyclerView mSpinnerList;

  private boolean useBigLayout;

  @Override
  public void show(FragmentManager fragmentManager, String tag) {
    try {
      // Unlike LoadingDialog, only IllegalStateException is swallowed here; any other exception
      // from show still propagates.
      super.show(fragmentManager, tag);
    } catch (IllegalStateException ignore) {}
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Context context = getActivity();

    View dialogView = LayoutInflater.from(context).inflate(R.layout.spinner_dialog, null);
    ButterKnife.bind(this, dialogView);

    setUpList();

    AlertDialog.Builder builder = new AlertDialog.Builder(context)
        .setView(dialogView)
        .setCancelable(true);

    final int titleRes = getArguments().getInt(TITLE_RES_KEY);
    // getInt returns 0 when no title was stored, and any non-positive value leaves the dialog
    // without a title.
    if(titleRes > 0) {
      builder.setTitle(titleRes);
    }

    // Create the AlertDialog object and return it
    return builder.create();
  }

  @Override
  public void onItemClick(int position) {
    // Dismissing first means the listener runs with the dialog already closing.
    dismiss();
    if (listener != null) {
      listener.onItemSelected(position);
    }
  }

  private void setUpList() {
    // Fixed size tells the RecyclerView that changes to its items do not change its own
    // dimensions.
    mSpinnerList.setHasFixedSize(true);
    mSpinnerList.setLayoutManager(new LinearLayoutManager(getActivity()));

    final int spacing = getResources().getDimensionPixelSize(R.dimen.default_divider_size);
    mSpinnerList.addItemDecoration(new PaddingItemDecoration(0, spacing, 0, spacing));

    // Data comes only from the arguments under DATA_KEY, and getStringArrayList returns null if
    // that key was never set.
    ArrayList<String> data = getArguments().getStringArrayList(DATA_KEY);
    SimpleAdapter adapter = new SimpleAdapter(data, this);
    mSpinnerList.setAdapter(adapter);
  }

  @Override
  public void onResume() {
    super.onResume();

    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    if(useBigLayout) {
      params.width = getResources().getDimensionPixelSize(R.dimen.dialog_width_bigger);
      params.height = getResources().getDimensionPixelSize(R.dimen.spinner_dialog_height_bigger);
    } else {
      params.width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
      params.height = getResources().getDimensionPixelSize(R.dimen.spinner_dialog_height);
    }
    getDialog().getWindow().setAttributes(params);
  }

}
