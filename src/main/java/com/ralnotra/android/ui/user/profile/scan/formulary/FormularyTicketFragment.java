/*
 * A manual entry form for a ticket. The user picks the date and time in dialogs and types the
 * number and price. Send builds a Ticket, checking each field in turn, and passes it to the
 * presenter. Date and time are kept in separate string fields in the format that is sent, while
 * the inputs show a display format. The presenter reports back through the FormularyTicketView
 * callbacks: progress, the upload error, a result dialog whose accept button calls
 * presenter.retry, and navigation to the ticket list.
 */
package com.ralnotra.android.ui.user.profile.scan.formulary;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.user.profile.tickets.MyTicketsActivity;
import com.ralnotra.android.widget.CustomTextInputLayout;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import unnamed.TrackingEvents;
import unnamed.IntegerPreference;
import unnamed.AnalyticsTracker;
import unnamed.FormularyTicketPresenter;
import unnamed.FormularyTicketView;
import unnamed.Ticket;
import unnamed.TicketResult;
import unnamed.TicketValidator;

public class FormularyTicketFragment extends BaseFragment implements FormularyTicketView {

    @Inject public FormularyTicketPresenter presenter;
    /**
     * Besides holding values, the date and hour inputs act as buttons that open the pickers.
     */
    @BindView(R.id.tilTicketDate) protected CustomTextInputLayout tilTicketDate;
    @BindView(R.id.tilTicketNumber) protected CustomTextInputLayout tilTicketNumber;
    @BindView(R.id.tilTicketHour) protected CustomTextInputLayout tilTicketHour;
    @BindView(R.id.tilTicketPrice) protected CustomTextInputLayout tilTicketPrice;

    /**
     * Set only by onTimeSet as HH:mm:00, so it stays null until a time is picked, and buildTicket
     * rejects it then.
     */
    private String time;
    /**
     * Set only by onDateSet as year-month-day, and null until a date is picked.
     */
    private String date;
    private ProgressDialog progressDialog;
    private Bundle analyticsBundle;
    @Inject public IntegerPreference favoriteRestaurantSitePreference;
    @Inject public AnalyticsTracker fireBaseAnalyticsManager;

    public static Fragment newInstance() {
        return new FormularyTicketFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scan_formulary_layout, container, false);
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @OnClick(R.id.btnSend)
    void clickSend() {
        Ticket ticket = buildTicket();
        // A null ticket means buildTicket has already shown an error dialog, so nothing is sent.
        if (ticket != null) {
            presenter.sendTicket(ticket);
        }
    }

    @OnClick(R.id.tilTicketHour)
    void clickHour() {
        // The picker opens on the current hour and minute in 24-hour mode.
        Calendar calendar = Calendar.getInstance();

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog tpd = new TimePickerDialog(getActivity(), (view, hourOfDay, selectedMinute) -> {
            onTimeSet(view, hourOfDay, selectedMinute);
        }, hour, minute, true);
        tpd.setTitle("Select Time");
        tpd.show();
    }

    private void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Single digits get a leading zero. For example, 9 and 5 give "09" and "05", which store
        // time "09:05:00" and show "09:05".
        String hour = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
        String min = minute < 10 ? "0" + minute : String.valueOf(minute);
        time = hour + ":" + min + ":" + "00";
        tilTicketHour.setValue(hour + ":" + min);

    }

    @OnClick(R.id.tilTicketDate)
    void clickDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The picker opens on today's date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerStyle, (view, selectedYear, selectedMonth, dayOfMonth) -> {
            onDateSet(view, selectedYear, selectedMonth, dayOfMonth);
        }, year, month, day);
        // Selectable range: from one year ago up to today
        Calendar newDate = Calendar.getInstance();
        newDate.setTime(new Date());
        newDate.add(Calendar.YEAR, -1);
        datePickerDialog.getDatePicker().setMinDate(newDate.getTime().getTime());
        // Adding the year back returns to the present, which becomes the latest date that can be
        // picked.
        newDate.add(Calendar.YEAR, 1);
        datePickerDialog.getDatePicker().setMaxDate(newDate.getTime().getTime());
        datePickerDialog.show();
    }

    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, hence the + 1: month index 2 is passed as 3. The
        // stored value is ordered year-month-day, while the input shows day/month/year.
        date = presenter.format("%s-%s-%s", year, month + 1, dayOfMonth);
        tilTicketDate.setValue(presenter.format("%s/%s/%s", dayOfMonth, month + 1, year));
    }

    /**
     * Checks the number, date, time and price in that order. At the first missing or invalid field
     * it shows a single dialog and returns null. An empty field shows error_form_empty. A number
     * or price that TicketValidator rejects shows its own message instead.
     */
    private Ticket buildTicket() {
        Ticket ticket = new Ticket();
        String number = tilTicketNumber.getValue();
        String price = tilTicketPrice.getValue();
        if (!TextUtils.isEmpty(number)) {
            if (!TicketValidator.isValidNumber(number)) {
                CustomDialog.with(getActivity()).setTitle(R.string.info).setMessage(R.string.profile_my_tickets_ticket_manual_error).show();
                return null;
            }
            ticket.setNumber(number);
        } else {
            CustomDialog.with(getActivity()).setTitle(R.string.info).setMessage(R.string.error_form_empty).show();
            return null;
        }
        if (!TextUtils.isEmpty(date)) {
            ticket.setDate(date);
        } else {
            CustomDialog.with(getActivity()).setTitle(R.string.info).setMessage(R.string.error_form_empty).show();
            return null;
        }
        if (!TextUtils.isEmpty(time)) {
            ticket.setTime(time);
        } else {
            CustomDialog.with(getActivity()).setTitle(R.string.info).setMessage(R.string.error_form_empty).show();
            return null;
        }
        if (!TextUtils.isEmpty(price)) {
            if (!TicketValidator.isValidPrice(price)) {
                CustomDialog.with(getActivity()).setTitle(R.string.info).setMessage(R.string.profile_my_tickets_price_manual_error).show();
                return null;
            }
            ticket.setPrice(price);
        } else {
            CustomDialog.with(getActivity()).setTitle(R.string.info).setMessage(R.string.error_form_empty).show();
            return null;
        }
        return ticket;
    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // Not cancelable, so the dialog stays until hideProgress dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The keyboard is hidden when the fragment detaches, so it does not stay open over the
        // next screen.
        hideKeyboard();

    }

    public void hideKeyboard() {
        // Both checks are needed because either the activity or its focused view may already be
        // gone at this point.
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void showUploadError() {
        CustomDialog.with(getActivity()).setMessage(R.string.profile_my_tickets_upload_error).show();
    }

    @Override
    public void showResult(TicketResult result) {
        // All four inputs are reset before the result dialog is shown.
        clearErrors();
        showTicketDialog(result.getIconRes(), result.getTitleRes(), result.getMessageRes());
    }

    private void clearErrors() {
        tilTicketHour.reset();
        tilTicketNumber.reset();
        tilTicketPrice.reset();
        tilTicketDate.reset();
    }

    /**
     * The accept button is labelled "Ver tickets" and calls presenter.retry. Any navigation then
     * comes from the presenter calling goToTickets.
     */
    private void showTicketDialog(int icon, @StringRes int title, @StringRes int message) {
        CustomDialog.with(getActivity())
                .setIcon(icon)
                .setTitle(title)
                .setMessage(message)
                .setOnAcceptListener(() -> {
                    onRetry();
                })
                .setAcceptText("Ver tickets")
                .show();
    }

    private void onRetry() {
        presenter.retry();
    }

    @Override
    public void goToTickets() {
        // A new set of analytics parameters is built on each call and handed to
        // MyTicketsActivity.start.
        analyticsBundle = fireBaseAnalyticsManager.buildParams();
        MyTicketsActivity.start(getActivity(), analyticsBundle);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // An analytics event is logged each time this fragment is reported visible, not just the
        // first time.
        if (isVisibleToUser) {
            TrackingEvents.logEvent(getActivity(),
                    "scan",
                    "manual",
                    "enviar");
        }
    }
}
