/*
 * Fragment form where the user enters one child's name, birthday and avatar and hands the result
 * to the hosting activity. Views are bound in onCreateView, and once the view exists the fragment
 * logs a screen view and a page-view event whose section values depend on fromFamily. Tapping the
 * birthday field opens a month/day picker whose result is written back into the field. Tapping the
 * confirm text packs the three inputs into a KidData and passes it to the KidDataListener taken
 * from the host in onAttach. clearForm resets the inputs so the same instance can collect another
 * child.
 */
package com.ralnotra.android.ui.user.register.registerKid;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.data.KidData;
import com.ralnotra.android.ui.analytics.AnalyticsParams;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.widget.CustomEditText;

import unnamed.TrackingEvents;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsTrackerImpl;
import unnamed.BirthdayPickerDialog;
import unnamed.BirthdayRules;
import unnamed.PageNamed;

public class RegisterAddKidsFragment extends BaseFragment implements BirthdayPickerDialog.Listener, PageNamed {

    @BindView(R.id.inputKidBirhtday)
    CustomEditText inputKidBirhtday;

    @BindView(R.id.inputKidName)
    CustomEditText inputKidName;

    @BindView(R.id.radioGroupAvatar)
    RadioGroup radioGroupAvatar;

    private KidDataListener listener;
    private Bundle analyticsBundle;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement KidDataListener; any other context makes this cast throw
        // ClassCastException during attach.
        listener = (KidDataListener) context;
    }

    public void clearForm() {
        inputKidBirhtday.setText("");
        inputKidName.setText("");
        radioGroupAvatar.clearCheck();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_add_kids, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Set only by newInstance and read when choosing the page-view values; it is false if the
     * fragment was built any other way.
     */
    private boolean fromFamily;

    /**
     * The analytics bundle and the flag are kept in fields, not in the arguments Bundle, which is
     * left empty.
     */
    public static RegisterAddKidsFragment newInstance(Bundle analyticsBundle, boolean fromFamily) {
        Bundle args = new Bundle();
        RegisterAddKidsFragment fragment = new RegisterAddKidsFragment();
        fragment.setArguments(args);
        fragment.analyticsBundle = analyticsBundle;
        fragment.fromFamily = fromFamily;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TrackingEvents.trackScreen(getActivity(), "Registro Niños");

        trackPageView();
    }

    private void trackPageView() {
        // Nothing is logged without a bundle or while detached from a context. The three page keys
        // are written into the caller's bundle itself, overwriting any earlier values under those
        // keys.
        if (analyticsBundle != null && getContext() != null) {
            if (fromFamily) {
                analyticsBundle.putString(AnalyticsParams.PAGE_TYPE.getKey(), "añade_hijos");
                analyticsBundle.putString(AnalyticsParams.PAGE_SECTION.getKey(), "para_ti");
                analyticsBundle.putString(AnalyticsParams.PAGE_SUBSECTION.getKey(), "datos_hijos");
            } else {
                analyticsBundle.putString(AnalyticsParams.PAGE_TYPE.getKey(), "registro");
                analyticsBundle.putString(AnalyticsParams.PAGE_SECTION.getKey(), "my_mcdonalds");
                analyticsBundle.putString(AnalyticsParams.PAGE_SUBSECTION.getKey(), "datos_hijos");
            }

            AnalyticsTracker tracker = new AnalyticsTrackerImpl(getContext());
            tracker.logEvent("virtualpageview", analyticsBundle);
        }
    }

    @OnClick(R.id.inputKidBirhtday)
    public void onClickDate() {
        BirthdayPickerDialog picker;
        // With an empty field the picker opens with its own defaults; otherwise it is preset from
        // the current text.
        if (inputKidBirhtday.isEmpty()) {
            picker = BirthdayPickerDialog.newInstance();
        } else {
            String birthday = inputKidBirhtday.getString();
            // The text is read as day first, then month, separated by hyphens: "15-03" gives
            // dayOfMonth 15 and monthOfYear 3. Text without a hyphen, or with non-numeric parts,
            // throws here.
            String[] dateParts = birthday.split("-");
            int monthOfYear = Integer.parseInt(dateParts[1]);
            int dayOfMonth = Integer.parseInt(dateParts[0]);
            picker = BirthdayPickerDialog.newInstance(monthOfYear, dayOfMonth);
        }

        // Registering this fragment as the listener routes the chosen date to onDateSet.
        picker.setListener(this);
        picker.show(getFragmentManager(), BirthdayPickerDialog.TAG);
    }

    @Override
    public void onDateSet(int monthOfYear, int dayOfMonth) {
        String date = BirthdayRules.formatBirthday(monthOfYear, dayOfMonth);
        inputKidBirhtday.setText(date);
    }

    @OnClick(R.id.textRegisterKidsYes)
    public void onClickRegister() {
        // Without a listener the tap is ignored and the form data is dropped.
        if (listener != null) {
            listener.saveKid(buildKidData());
        }
    }

    private KidData buildKidData() {
        KidData kidData = new KidData();
        kidData.setName(inputKidName.getString());
        // The birthday text is stored with setTag and the avatar position with setLevel.
        kidData.setTag(inputKidBirhtday.getString());
        kidData.setLevel(getAvatarIndex());
        return kidData;
    }

    private int getAvatarIndex() {
        // With no button checked the id is -1, the lookup yields null and indexOfChild returns -1,
        // so the kid gets level -1. Otherwise the result is the checked view's position among all
        // children of the group, for example 2 for the third child.
        View avatar = radioGroupAvatar.findViewById(radioGroupAvatar.getCheckedRadioButtonId());
        return radioGroupAvatar.indexOfChild(avatar);
    }


    @Override
    public void onPageHidden() {}

    @Override
    public String getScreenName() {
        return "registro4";
    }

    public interface KidDataListener {

        void saveKid(KidData kidData);
    }
}
