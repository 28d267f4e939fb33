/*
 * Shows the user's favourite offers in a list and serves as the view for the injected
 * OffersPresenter. The presenter decides what appears by calling the show/hide, snackbar and
 * dialog methods, and user actions such as pull-to-refresh, image taps, snackbar actions and
 * dialog buttons go back to it. Calls happen in a set order: onAttach injects the presenter and
 * casts the host, onCreate starts the presenter, and onViewCreated binds views, attaches this
 * view, builds the refresh helper and list, and then loads offers. A selection that arrives before
 * the presenter exists is held in pendingPosition and replayed on the next showOffers.
 */
package com.ralnotra.android.ui.offers.favorite;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.locator.LocatorActivity;
import com.ralnotra.android.ui.offers.detail.OfferDetailActivity;
import com.ralnotra.android.ui.user.myMcdonalds.MyMcDonaldsActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.TrackingEvents;
import unnamed.OfferCallback;
import unnamed.OfferSection;
import unnamed.OfferRecyclerAdapter;
import unnamed.OfferListAdapter;
import unnamed.OffersPresenter;
import unnamed.OffersRecyclerAdapter;
import unnamed.OfferImageClickListener;
import unnamed.FavoriteOffersView;
import unnamed.SwipeRefreshHelper;

public class FavoriteOffersFragment extends BaseFragment implements FavoriteOffersView, OfferImageClickListener {

    /**
     * Used only to build the message of the ClassCastException thrown in attachCallback.
     */
    private static final String tag = "FavoriteOffersFragment";

    /**
     * Set by injectDependencies in onAttach and null before that, which is the case selectOffer
     * checks for.
     */
    @Inject
    public OffersPresenter presenter;

    /**
     * Wraps the OfferRecyclerAdapter built in setupRecycler; showOffers clears and refills it.
     */
    private OffersRecyclerAdapter adapter;
    /**
     * Built in onViewCreated; showOffers asks it whether a pull-to-refresh is running to decide
     * whether to clear the old items first.
     */
    private SwipeRefreshHelper swipeRefresher;

    @BindView(R.id.rvOffers)
    RecyclerView rvOffers;
    @BindView(R.id.tvOffersEmpty)
    TextView tvOffersEmpty;
    @BindView(R.id.tvOffersError)
    TextView tvOffersError;
    @BindView(R.id.containerEmptyFavorite)
    View containerEmptyFavorite;
    @BindView(R.id.btnRegister)
    Button btnRegister;

    /**
     * The host activity, cast in attachCallback; in this class only onRegisterConfirmed uses it.
     */
    private OfferCallback callback;
    /**
     * -1 means nothing is pending. selectOffer sets it while the presenter is null, and showOffers
     * uses it once and then resets it.
     */
    private int pendingPosition = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onCreate, because onCreate calls presenter.start on the injected field.
        injectDependencies();
        // The host activity must implement OfferCallback. Any other host fails on attach with a
        // ClassCastException naming the host.
        attachCallback(context);
    }

    private void injectDependencies() {
        getAppComponent().inject(this);
    }

    private void attachCallback(Context context) {
        try {
            this.callback = (OfferCallback) context;
        } catch (ClassCastException e) {
            // Rethrown with the host's toString in the message, so the crash names the activity
            // that failed the cast.
            throw new ClassCastException(context.toString() + " must implement " + tag + " CallbackFindStrongestBeacon");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.start();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.mymcdonalds_offers_favorite, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound before attachView, and the adapter is built before loadOffers, so
        // presenter callbacks such as showOffers find non-null fields and a non-null adapter.
        ButterKnife.bind(this, view);
        presenter.attachView(this);

        swipeRefresher = new SwipeRefreshHelper((SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout));
        // A pull reloads through the presenter; the refresh helper is then still refreshing when
        // showOffers runs, so the old items get cleared.
        swipeRefresher.setListener(() -> reloadOffers());
        swipeRefresher.init();

        setupRecycler();
        presenter.loadOffers();
    }

    private void reloadOffers() {
        presenter.loadOffers();
    }

    private void setupRecycler() {
        OfferListAdapter<OfferData> listAdapter = new OfferRecyclerAdapter(getContext(), null);
        // Registers this fragment so item image taps arrive at onOfferImageClick.
        listAdapter.setListener(this);
        rvOffers.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOffers.setHasFixedSize(true);
        adapter = new OffersRecyclerAdapter(listAdapter);
        rvOffers.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with the start call in onCreate, the first display calls presenter.start twice
        // before the first stop in onPause.
        presenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stop();
    }

    @Override
    public void openLocator() {
        LocatorActivity.startWithAnimation(getActivity());
        // Analytics event with category, action and label strings, sent after the locator activity
        // is started.
        TrackingEvents.trackEvent(getContext(), "ofertas", "mi favorito", "cambiar");
    }

    @Override
    public void showUndoSnackbar(String title) {
        Snackbar snack = Snackbar.make(rvOffers, title, Snackbar.LENGTH_LONG);
        snack.setActionTextColor(ContextCompat.getColor(getContext(), R.color.app_secondary_color));
        // The action reverts the last removal through the presenter; the bar shows for
        // LENGTH_LONG.
        snack.setAction("Deshacer", this::onUndoClicked).show();
    }

    private void onUndoClicked(View view) {
        presenter.undoRemove();
    }

    @Override
    public void showDismissSnackbar(String offerTitle) {
        Snackbar snack = Snackbar.make(rvOffers, offerTitle, Snackbar.LENGTH_SHORT);
        snack.setActionTextColor(ContextCompat.getColor(getContext(), R.color.green_mcdonalds));
        // onDismissed fires for every dismissal cause (timeout, swipe, action or replacement), and
        // the event code is ignored, so the presenter hears about each one.
        snack.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                presenter.onSnackDismissed();
            }
        });
        snack.show();
    }

    @Override
    public void showRegisterSnackbar(String text) {
        // LENGTH_INDEFINITE keeps the bar until the action is tapped or something else dismisses
        // or replaces it.
        Snackbar snack = Snackbar.make(rvOffers, text, Snackbar.LENGTH_INDEFINITE);
        snack.setActionTextColor(ContextCompat.getColor(getContext(), R.color.app_secondary_color));
        snack.setAction("REGÍSTRATE", this::onRegisterSnackClicked);
        snack.show();
    }

    private void onRegisterSnackClicked(View view) {
        presenter.onRegisterRequested();
    }

    @Override
    public void openOfferDetail(String title, ArrayList<OfferData> offers, int index, View view) {
        // The title argument is not used; the list, index and shared view go straight to the
        // detail activity.
        OfferDetailActivity.start(getActivity(), offers, index, view, 1);
    }

    @Override
    public void openMyMcDonaldsActivity() {
        MyMcDonaldsActivity.launch(getActivity());
    }

    @Override
    public void showEmptyState() {
        tvOffersEmpty.setVisibility(View.VISIBLE);
        rvOffers.setVisibility(View.GONE);
    }

    @Override
    public void showOffers(List<OfferData> offerDataList, OfferSection offersInfo) {
        rvOffers.setVisibility(View.VISIBLE);
        // Old items are cleared only when this load came from a pull-to-refresh; otherwise
        // setItems is applied to the adapter as it stands.
        if (swipeRefresher.isRefreshing()) {
            adapter.clear();
        }
        adapter.notifyDataSetChanged();
        adapter.setItems(offerDataList);
        // Replays a selection requested before the presenter existed, now that items are in the
        // adapter, then resets it so it runs once.
        if (pendingPosition != -1) {
            selectOffer(pendingPosition);
            pendingPosition = -1;
        }
    }

    @Override
    public void stopRefreshing() {
        swipeRefresher.stopRefreshing();
    }

    @Override
    public void startRefreshing() {
        swipeRefresher.startRefreshing();
    }

    @Override
    public void showConsumedDialog() {
        CustomDialog.create(getActivity())
                .setTitle(R.string.ups)
                .setMessage(R.string.offer_consumed)
                .show();
    }

    @Override
    public void showLockedDialog() {
        // Unlike showRegisterDialog, the positive button here opens the activity directly through
        // getActivity rather than through the host callback.
        CustomDialog.create(getActivity())
                .setTitle(R.string.register_title)
                .setMessage(R.string.offer_locked_register)
                .setPositiveListener(() -> openMyMcDonalds())
                .withCancel()
                .show();
    }

    private void openMyMcDonalds() {
        MyMcDonaldsActivity.launch(getActivity());
    }

    @Override
    public void showRegisterDialog(int messageResId) {
        // The message resource is chosen by the caller; the positive button goes through the
        // host's OfferCallback.
        CustomDialog.create(getActivity())
                .setTitle(R.string.register_title)
                .setMessage(messageResId)
                .setPositiveListener(() -> onRegisterConfirmed())
                .withCancel()
                .show();
    }

    private void onRegisterConfirmed() {
        callback.openMyMcDonalds();
    }

    @Override
    public void hideEmptyText() {
        tvOffersEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyFavorite() {
        // The button and the empty-favourite container are always shown and hidden together.
        btnRegister.setVisibility(View.VISIBLE);
        containerEmptyFavorite.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyFavorite() {
        btnRegister.setVisibility(View.GONE);
        containerEmptyFavorite.setVisibility(View.GONE);
    }

    /**
     * The button's click opens the locator, not registration, despite its id.
     */
    @OnClick(R.id.btnRegister)
    public void onClickSearhRestaurant() { openLocator(); }

    @Override
    public void hideError() {
        tvOffersError.setVisibility(View.GONE);
    }

    @Override
    public void hideOffers() {
        rvOffers.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        tvOffersError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOfferImageClick(int position, ImageView imageView) {
        // The label is 1-based: a tap on position 0 logs "oferta1" and position 4 logs "oferta5".
        TrackingEvents.trackEvent(getActivity(), "ofertas", "mi favorito", String.format("oferta%1$d", position + 1));
        presenter.onOfferImageClicked(position, imageView);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both checks are needed, so the screen is tracked only when the fragment is actually
        // visible and the pager marks it as visible to the user.
        if (isVisible() && isVisibleToUser) {
            TrackingEvents.trackScreen(getActivity(), "Ofertas_MiFavorito");
        }
    }

    // Selects the offer now if the presenter is ready, otherwise once offers are shown.
    public void selectOffer(int position) {
        if (presenter != null) {
            presenter.onOfferSelected(position);
        } else {
            // A second call before the next showOffers overwrites the earlier position, so only
            // the latest is replayed.
            pendingPosition = position;
        }
    }

}
