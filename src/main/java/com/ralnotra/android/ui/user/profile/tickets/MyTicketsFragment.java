/*
 * Shows the user's tickets in a swipeable list and hands user actions to an injected
 * TicketsPresenter, which answers through the TicketsView methods. onAttach injects dependencies
 * and takes the host as Callback. onCreateView binds views, attaches the presenter and connects
 * pull-to-refresh to loadTickets, and onViewCreated then builds the list. A delete request goes to
 * the presenter. The confirm dialog sends accept to confirmDelete and cancel to clearing the
 * swipe, and onDeleteSuccess removes the swiped row.
 */
package com.ralnotra.android.ui.user.profile.tickets;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.utils.CustomLinearLayoutManager;
import com.ralnotra.android.widget.textview.BaseTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.DividerDecoration;
import unnamed.SwipeCallback;
import unnamed.SwipeHelper;
import unnamed.SwipeRefreshHelper;
import unnamed.Ticket;
import unnamed.TicketsAdapter;
import unnamed.TicketsPresenter;
import unnamed.TicketsView;

public class MyTicketsFragment extends BaseFragment implements TicketsView, TicketsAdapter.Listener, CustomDialog.OnNegativeClickListener, CustomDialog.OnPositiveClickListener {

    @BindView(R.id.rvTickets)
    RecyclerView recyclerView;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.txtTotalTickets)
    BaseTextView txtTotalTickets;

    @BindView(R.id.txtTotalTicketsInfo)
    BaseTextView txtTotalTicketsInfo;

    /**
     * Set by injection in onAttach, which runs before onCreateView calls attachView on it.
     */
    @Inject
    public TicketsPresenter presenter;

    /**
     * Created in onCreateView; onStart, setRefreshing and showContent use it, so they need the
     * view to exist first.
     */
    private SwipeRefreshHelper swipeRefreshHelper;
    private Callback callback;
    private TicketsAdapter adapter;

    public static MyTicketsFragment newInstance() {
        return new MyTicketsFragment();
    }


    @Override
    public void onStart() {
        super.onStart();
        // init runs on every start, after onCreateView has already created the helper.
        swipeRefreshHelper.init();
    }

    /**
     * The activity passes true only while its app bar is fully expanded, and false otherwise.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            swipeRefreshHelper.startRefreshing();
        } else {
            swipeRefreshHelper.stopRefreshing();
        }
    }

    private void setupRecyclerView() {
        // Built once for each view, with an empty adapter whose items arrive later through
        // showTickets.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getActivity().getBaseContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        Paint paint = new Paint();
        // A white 1 px stroke handed to the divider decoration.
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        paint.setStrokeWidth(1);
        recyclerView.addItemDecoration(new DividerDecoration(paint));
        recyclerView.setHasFixedSize(true);
        adapter = new TicketsAdapter(getContext(), new ArrayList<Ticket>());
        adapter.setListener(this);
        // Passing true makes RecyclerView remove and recycle its existing row views, so rows are
        // recreated for the new adapter.
        recyclerView.swapAdapter(adapter, true);
        recyclerView.setNestedScrollingEnabled(false);
        // The same SwipeHelper instance is attached to the list and given to the adapter.
        SwipeHelper helper = new SwipeHelper(new SwipeCallback());
        helper.attachToRecyclerView(recyclerView);
        adapter.setSwipeHelper(helper);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_tickets, container, false);
        // Views are bound here, before onViewCreated uses recyclerView in setupRecyclerView.
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        swipeRefreshHelper = new SwipeRefreshHelper((SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout));
        // Each pull-to-refresh calls onRefresh, which asks the presenter to load the tickets
        // again.
        swipeRefreshHelper.setListener(() -> onRefresh());
        return view;
    }

    private void onRefresh() {
        presenter.loadTickets();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection comes first, so presenter is set before any view callback uses it.
        getAppComponent().inject(this);
        attachCallback(context);
    }

    private void attachCallback(Context context) {
        try {
            // A host that does not implement Callback makes attaching fail at once with a
            // ClassCastException naming the context.
            callback = (Callback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement MyTicketsFragment CallbackFindStrongestBeacon");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is resumed and paused together with the fragment.
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void showContent() {
        // Stops the refresh indicator before showing the list.
        swipeRefreshHelper.stopRefreshing();
        showRecyclerView();
    }

    @Override
    public void showTickets(List<Ticket> tickets) {
        showContent();
        // With null tickets, or before the view has made the adapter, this only shows the content
        // and leaves the list as it is.
        if (tickets != null && adapter != null) {
            // If the list has lost its adapter, the adapter is set again before the tickets are
            // passed to setItems.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            }
            adapter.setItems(tickets);
        }
    }

    private void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Shows the adapter's status text for the tapped row in a short toast.
        Toast.makeText(getActivity(), "status : " + adapter.getStatusText(position), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeleteRequested(int position) {
        // Only a valid position whose item exists and whose detail reports it deletable reaches
        // the presenter; NO_POSITION (-1) and non-deletable tickets are ignored.
        if (position != RecyclerView.NO_POSITION
                && adapter.getItem(position) != null
                && adapter.getItem(position).getDetail().isDeletable()) {
            presenter.deleteTicket(adapter.getItem(position));
        }
    }

    @Override
    public void showError() {
        // Errors are handed to the host through Callback; MyTicketsActivity answers with the
        // default error dialog.
        callback.onError();
    }

    @Override
    public void showConnectionError() {
        // The dialog appears only while the fragment is visible to the user; otherwise the refresh
        // indicator is left as it is.
        if (getUserVisibleHint()) {
            swipeRefreshHelper.stopRefreshing();
            CustomDialog.with(getActivity())
                    .setMessage(R.string.connection_error)
                    .show();
        }
    }

    @Override
    public void hideProgress() {
        // Hides the bar only if it is bound and currently shown, so calls after unbind or repeated
        // calls do nothing.
        if (progress != null && progress.isShown()) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDeleteConfirm() {
        CustomDialog.with(getActivity())
                .setTitle(R.string.user_mytickets_deletealert_title)
                .setMessage(R.string.user_mytickets_deletealert)
                .setPositiveText( R.string.accept)
                .setPositiveListener((CustomDialog.OnPositiveClickListener)this).withNegativeButton()
                .setNegativeListener( (CustomDialog.OnNegativeClickListener) this)
                .show();
    }

    @Override
    public void OnClickNegative() {
        // Cancelling only clears the swipe in the adapter; the presenter is not told.
        adapter.clearSwipe();
    }

    @Override
    public void OnClickPositive() {
        // Accepting calls confirmDelete; the row itself is removed only later, in onDeleteSuccess.
        presenter.confirmDelete();
    }

    @Override
    public void onDeleteSuccess() {
        // Ends refreshing and shows the list, then has the adapter remove the swiped row.
        showContent();
        adapter.removeSwiped();
    }

    /**
     * Must be implemented by the host context; attachCallback enforces this in onAttach.
     */
    public interface Callback {

        void onError();
    }
}
