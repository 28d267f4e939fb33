/*
 * Lists the user's saved combos through an injected presenter. The fragment is injected on attach,
 * binds its views and attaches itself to the presenter in onCreateView, then shows the spinner and
 * requests combos for the main and sides category ids. The presenter answers through showCombos,
 * reloadCombos or showErrorDialog. showCombos builds a fresh adapter whose listener sends deletes
 * to the presenter, builds a tracked share from the promo config read in onResume, and opens a
 * ticket dialog on row taps. The presenter is resumed and paused along with the fragment.
 */
package com.ralnotra.android.ui.mycombo.mysavedlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ralnotra.android.R;
import com.ralnotra.android.data.CategoryData;
import com.ralnotra.android.data.ConfigPromoData;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.mycombo.MyComboMainActivity;
import com.ralnotra.android.ui.mycombo.news.MyComboNewsFragment;
import com.daltetra.mcmsdk.controllers.TrackingEventFactory;
import com.daltetra.mcmsdk.utils.Log;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONObject;

import unnamed.ComboNavigationHelper;
import unnamed.DialogUtils;
import unnamed.MyCombo;
import unnamed.MyComboSavedListPresenter;
import unnamed.MyComboSavedListView;
import unnamed.ShareUtils;

public class MyComboSavedListFragment extends BaseFragment implements MyComboSavedListView {

	@Inject
	public MyComboSavedListPresenter mMyComboSavedListPresenter;
	@BindView(R.id.rvMyCombos)
	RecyclerView mListMyCombos;
	@BindView(R.id.progress_view)
	CircularProgressView mProgressView;
	@BindView(R.id.tvNotCombos)
	TextView mTvNotCombos;
	private Context context;
	private Unbinder unbinder;
	private ConfigPromoData promoData;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Injection must happen here, before onCreateView uses the presenter.
		getAppComponent().inject(this);
		// The hosting activity is kept as the context for the layout manager, the adapter and the
		// dialogs.
		context = getActivity();
	}

	public static MyComboSavedListFragment newInstance() {
		return new MyComboSavedListFragment();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mycombo_savedlist_fragment, container, false);
		// The unbinder is kept so onDestroy can clear the bound views.
		unbinder = ButterKnife.bind(this, view);
		// Attaching after binding lets presenter callbacks use the bound views.
		mMyComboSavedListPresenter.attachView(this);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupRecyclerView();
		loadCategories();
	}

	@Override
	public void onResume() {
		super.onResume();
		mMyComboSavedListPresenter.resume();
		// The promo config is read again on every resume; onShareCombo builds its share text from
		// it.
		promoData = mMyComboSavedListPresenter.getConfigPromo("MYCOMBO");
	}

	@Override
	public void onPause() {
		mMyComboSavedListPresenter.pause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
	}

	private void loadCategories() {
		// The two category ids come from integer resources and are passed to the presenter in
		// main, sides order.
		mMyComboSavedListPresenter.loadCombos(getActivity().getResources().getInteger(R.integer.mycombo_category_main), getActivity().getResources().getInteger(R.integer.mycombo_category_sides));
	}

	private void setupRecyclerView() {
		// This is the loading state: the spinner shows and the list stays hidden until showCombos
		// runs.
		mProgressView.setVisibility(View.VISIBLE);
		mListMyCombos.setVisibility(View.GONE);
		mListMyCombos.setHasFixedSize(true);
		LinearLayoutManager llm = new LinearLayoutManager(context);
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		mListMyCombos.setLayoutManager(llm);
	}

	@Override
	public void reloadCombos() {
		setupRecyclerView();
		loadCategories();
	}

	@Override
	public void showCombos(ArrayList<MyCombo> combos, CategoryData mainCategory, CategoryData sideCategory) {
		mProgressView.setVisibility(View.GONE);
		// An empty list shows the no-combos label instead of the list.
		if (combos.size() > 0) {
			mTvNotCombos.setVisibility(View.GONE);
			mListMyCombos.setVisibility(View.VISIBLE);
			// A new adapter is built on every call and replaces the previous one, so each reload
			// rebuilds all rows.
			MyComboSavedListAdapter adapter = new MyComboSavedListAdapter(context, combos, mainCategory, sideCategory, new MyComboSavedListAdapter.ComboActionListener() {
				@Override
				public void onDeleteCombo(MyCombo combo) {
					mMyComboSavedListPresenter.deleteCombo(combo.getId());
				}

				@Override
				public void onShareCombo(MyCombo combo) {
					// The price label follows the same rule as the adapter: a null or zero second
					// side gives the small price, otherwise the big one.
					String price = combo.getSecondSideProductId() == null ||  combo.getSecondSideProductId() == 0 ? getActivity().getString(R.string.mycombo_price_small)
							: getActivity().getString(R.string.mycombo_price_big);
					// The share text has its price macro replaced by the price label and its
					// app-link macro removed, then a space and the share URL are appended.
					String url = promoData.getShareText().replace(getActivity().getString(R.string.macro_combo_price), price).replace(getResources().getString(R.string.macro_app_link), "") + " " + promoData.getShareUrl();
					// Errors from building or sending the tracking event are caught and logged, so
					// the share below still runs.
					try {

						JSONObject eventInfo = new JSONObject();
						eventInfo.put("SOCIAL_SHARE", "unknown");

						TrackingEventFactory.initWithName("SOCIAL_SHARE",
								"",
								"",
								eventInfo,
								getActivity()).execute();

					} catch (Exception e) {
						Log.e(e.getMessage());
					}
					ShareUtils.shareText(getActivity(), url);
				}

				@Override
				public void showTicket(String comboName, String mainChoice, String firsSideChoice, String secondSideChoice,ArrayList<String> extras) {
					// The dialog is opened first and its views are filled afterwards.
					MaterialDialog dialog = DialogUtils.showCustomView(context, R.layout.dialog_mycombo_ticket);
					fillTicketDialog(dialog, comboName, mainChoice, firsSideChoice, secondSideChoice,extras);
				}
			});
			mListMyCombos.setAdapter(adapter);
		}else {
			mTvNotCombos.setVisibility(View.VISIBLE);
			mListMyCombos.setVisibility(View.GONE);
		}
	}

	@Override
	public void showErrorDialog() {
		CustomDialog
				.builder(getActivity())
				.title(R.string.info)
				.content(R.string.error_default)
				.show();
	}

	@OnClick(R.id.rlCreate)
	public void createNew() {
		// Swaps in MyComboNewsFragment inside mycombo_main_frame through the host activity, which
		// the cast requires to be a MyComboMainActivity.
		ComboNavigationHelper.prepareNavigation(getActivity());
		MyComboNewsFragment fragment = MyComboNewsFragment.newInstance(true);
		((MyComboMainActivity) getActivity()).replaceFragment(fragment, R.id.mycombo_main_frame, false);
	}

	/**
	 * Each product line is prefixed with "1 x ". With no second side choice, the second side row
	 * is hidden and the two-item icon is shown. With no extras, the extras view is hidden.
	 */
	private void fillTicketDialog(MaterialDialog customDialog, String comboName, String mainChoice, String firsSideChoice, String secondSideChoice,ArrayList<String> extras) {
		TextView nameCombo = (TextView) (customDialog.findViewById(R.id.tvNameMyCombo));
		nameCombo.setText(comboName);
		ImageView ivPrice = (ImageView) (customDialog.findViewById(R.id.ivPrice));
		TextView productMain = (TextView) (customDialog.findViewById(R.id.tvProductMain));
		productMain.setText("1 x " + mainChoice);
		TextView productSide0 = (TextView) (customDialog.findViewById(R.id.tvProductSide0));
		productSide0.setText("1 x " + firsSideChoice);
		TextView productSide1 = (TextView) (customDialog.findViewById(R.id.tvProductSide1));
		TextView productExtra = (TextView) (customDialog.findViewById(R.id.tvProductExtra));
		if (secondSideChoice != null) {
			productSide1.setText("1 x " + secondSideChoice);
			ivPrice.setImageResource(R.drawable.icon_3_90_peke);
		} else {
			productSide1.setVisibility(View.GONE);
			ivPrice.setImageResource(R.drawable.icon_2_90_peke);
		}

		if (extras != null && extras.size() > 0) {
			String extrasAux = "";
			for (String extra:extras) {
				// Each extra is followed by a newline, so ["Sauce", "Drink"] becomes
				// "Sauce\nDrink\n".
				extrasAux+= extra+"\n";
			}
			productExtra.setText(extrasAux);
		}else{
			productExtra.setVisibility(View.GONE);
		}
	}

}
