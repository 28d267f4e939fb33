/*
 * Shows the signed-in user's profile (name, email, birthday, phone, email consent, favourite
 * restaurant and children) and sends edits back through the injected MyDataPresenter, which
 * answers through the MyDataView methods such as onProfileLoaded, onProfileSaved, the error
 * dialogs and the loading dialogs. The host activity must implement Callback; that is checked in
 * onAttach, and the host then gets save progress, profile updates and restaurant resets. One
 * profile object is filled by onProfileLoaded, changed in place by collectFormData and passed to
 * saveProfile. The flags showOtp, otpPending and otpCode, seeded from the fragment arguments,
 * decide when an SMS code is sent, when the code views appear and when a supplied code is
 * validated on its own. Dependencies are injected in onAttach before onCreate reads the arguments,
 * views are bound before the presenter is attached, and the profile is reloaded on every resume.
 */
package com.ralnotra.android.ui.user.profile.mydata;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.ralnotra.android.R;
import com.ralnotra.android.data.KidData;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.data.UserProfileRestaurantData;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.user.WebViewActivity;
import com.ralnotra.android.ui.user.register.registerKid.RegisterKidsActivity;
import com.ralnotra.android.widget.CustomEditText;
import com.ralnotra.android.widget.CustomExpandable;
import com.ralnotra.android.widget.textview.BaseTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.TrackingEvents;
import unnamed.BirthdatePickerDialog;
import unnamed.BirthdayRules;
import unnamed.DialogUtils;
import unnamed.IntegerPreference;
import unnamed.AnalyticsTracker;
import unnamed.ThemeColors;

public class MyDataFragment extends BaseFragment implements BirthdatePickerDialog.OnDateSelectedListener,
        KidsAdapter.KidListener, MyDataView, CustomExpandable.ExpandableCallback {

    /**
     * Appears in the message of the exception thrown when the host context does not implement
     * Callback.
     */
    public static final String TAG = MyDataFragment.class.getSimpleName();

    protected @BindView(R.id.tilName) CustomEditText etName;
    protected @BindView(R.id.tilEmail) CustomEditText etEmail;
    protected @BindView(R.id.tilBirthday) CustomEditText etBirthday;
    protected @BindView(R.id.mydata_phone_edittext) CustomEditText etPhone;
    protected @BindView(R.id.mydata_code_edittext) EditText mEtCodeSMS;
    protected @BindView(R.id.mydata_accept_email_switch) SwitchCompat mSwitchMail;
    protected @BindView(R.id.mydata_accept_email_text) BaseTextView mAcceptEmailText;
    protected @BindView(R.id.mydata_legal_text) BaseTextView mLegalText;
    protected @BindView(R.id.textMyChilds) BaseTextView textMyChilds;
    protected @BindView(R.id.ceFavRestaurant) CustomExpandable ceFavRestaurant;
    protected @BindView(R.id.containerOtp) ViewGroup mContainerOtp;
    protected @BindView(R.id.mydata_code_request_text) TextView mTvRequestCode;
    protected @BindView(R.id.dividerOtp) View mDividerOtp;
    protected @BindView(R.id.mydata_validate_code_button) TextView btnValidateOtp;
    protected @BindView(R.id.imageInfoDateProfile) ImageView imageInfoDateProfile;
    protected @BindView(R.id.layoutParent) LinearLayout layoutParent;
    protected @BindView(R.id.rvChildren) RecyclerView rvChildren;


    /**
     * The host activity, cast from the context in onAttach; save progress, saved profiles and
     * restaurant resets are reported to it.
     */
    private Callback callback;
    /**
     * Maps a slot to a restaurant id. The shown code only writes key 0, so there is at most one
     * entry; collectFormData turns its values into the restaurant list that is saved.
     */
    private Map<Integer, Integer> favoriteRestaurants = new HashMap<>();
    /**
     * Code taken from KEY_OPT. Zero means there is no code; any other value is typed in and
     * validated once by refreshViews, which then resets it to 0.
     */
    private int otpCode = 0;
    private MaterialDialog loadingDialog;
    /**
     * Null until onProfileLoaded runs. collectFormData, onClickSendSMS and showOtpSentMessage
     * dereference it, so they depend on a load having finished first.
     */
    private UserProfileData profile;
    private boolean phoneUpdatePending = false;
    /**
     * The phone number as it was before the latest save. collectFormData captures it before
     * overwriting the profile, and onProfileSaved compares it with the saved number.
     */
    private String originalPhone = "";
    /**
     * Set by onPhoneEdited and cleared by onProfileSaved; while it is set, refreshViews and
     * populateForm do not send an SMS on their own.
     */
    private boolean otpPending = false;
    /**
     * One-shot request from SHOW_OPT to send an SMS on the next load that has a phone; it is
     * cleared once sent. isShowOpt reads the argument again, separately from this flag.
     */
    private boolean showOtp = false;
    private KidsAdapter kidsAdapter;
    /**
     * The same list reference is passed to KidsAdapter. Renames and removals change it in place,
     * and collectFormData copies it into the profile on save.
     */
    private List<KidData> kids;
    private Bundle kidsBundle;

    @Inject
    public MyDataPresenter presenter;

    @Inject
    public AnalyticsTracker fireBaseAnalyticsManager;

    @Inject
    public IntegerPreference favoriteRestaurantSitePreference;

    /**
     * Both values go into the argument bundle, so they survive fragment re-creation. A keyOpt of 0
     * means there is no code to validate automatically.
     */
    public static Fragment newInstance(boolean showOpt, int keyOpt) {

        Fragment fragment = new MyDataFragment();
        Bundle args = new Bundle();
        args.putBoolean("SHOW_OPT", showOpt);
        args.putInt("KEY_OPT", keyOpt);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectDependencies();
        attachCallback(context);
    }

    private void injectDependencies() {
        getAppComponent().inject(this);
    }

    /**
     * The ClassCastException from a host that does not implement Callback is rethrown with the
     * host's toString in the message, so the fragment fails at attach time and not later.
     */
    private void attachCallback(Context context) {
        try {
            this.callback = (Callback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + TAG + " CallbackFindStrongestBeacon");
        }
    }

    /**
     * Returns false when the fragment has no arguments, for example when it was built without
     * newInstance.
     */
    public boolean isShowOpt() {
        if (getArguments() != null) {
            return getArguments().getBoolean("SHOW_OPT");
        }
        return false;
    }

    /**
     * Assumes the arguments exist, as newInstance guarantees.
     */
    public int getKeyOpt() {
        return getArguments().getInt("KEY_OPT");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the arguments into mutable fields, so later code can clear them as one-shot flags
        // while the arguments keep the originals for isShowOpt.
        setOtpArguments(getKeyOpt(), isShowOpt());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_data, container, false);
        // Views must be bound before attachView, because the presenter can call back into methods
        // that touch these fields.
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        // Sends onDismissed and onSelected from the restaurant widget to this fragment.
        ceFavRestaurant.setCallback(this);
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
        // The profile is fetched again on every resume. After returning from another screen,
        // showKids hands the new list to the existing adapter.
        presenter.loadProfile();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    /**
     * Called from onProfileLoaded before populateForm. It hides the code views first, and
     * populateForm may then show them again.
     */
    private void refreshViews() {

        mAcceptEmailText.setHtml(getActivity().getString(R.string.accept_notifications));
        mLegalText.setHtml(getActivity().getString(R.string.legal));

        hideOtpViews();

        // This checks the phone field's text, which populateForm has not yet updated for this
        // load. When this branch sends the SMS, clearing showOtp stops populateForm from sending a
        // second one.
        if (!otpPending && showOtp && !TextUtils.isEmpty(etPhone.getText().toString()) ) {
            presenter.sendSms(profile.getPhone());
            showOtp = false;
        }

        // A non-zero otpCode from the KEY_OPT argument is typed into the code field and validated
        // through the button's own click handler. otpCode is then cleared so this happens once.
        if (otpCode != 0) {
            mEtCodeSMS.setText(String.valueOf(otpCode));
            mEtCodeSMS.clearFocus();
            // Going through the button's click listener applies the same empty check and presenter
            // call as a manual tap.
            btnValidateOtp.callOnClick();
            otpCode = 0;
        }

        // Runs on every load, so the background follows the presenter's current theme type.
        layoutParent.setBackgroundColor(ThemeColors.getBackgroundColor(presenter.getThemeType(), getActivity()));
    }

    @OnClick(R.id.tilBirthday) public void onClickBirthday() {
        BirthdatePickerDialog birthdayPickerDialog;
        // An empty field opens the picker at today. Otherwise the stored text is split on "-", and
        // its second and first parts are parsed and passed in that order.
        if (etBirthday.isEmpty()) {
            birthdayPickerDialog = BirthdatePickerDialog.newInstanceForToday();
        } else {
            String[] dateArray = etBirthday.getString().split("-");
            birthdayPickerDialog = BirthdatePickerDialog.newInstance(Integer.parseInt(dateArray[1]), Integer.parseInt(dateArray[0]));
        }
        birthdayPickerDialog.setOnDateSelectedListener(this);
        birthdayPickerDialog.show(getFragmentManager(), BirthdatePickerDialog.TAG);

    }

    @OnClick(R.id.mydata_close_session_button) public void onClickLogout() {
        // The presenter's logout runs only after the user confirms; choosing no just closes the
        // dialog.
        CustomDialog.with(getActivity()).titleRes(R.string.attention_alert).messageRes(R.string.user_session_close_message).positiveRes(R.string.yes).onPositive(this::logout).negativeRes(R.string.no).show();
    }

    private void logout() {
        presenter.logout();
        TrackingEvents.logEvent(getActivity(), "perfil", "ver datos", "cerrar sesion");
    }

    @OnClick(R.id.mydata_save_button) public void onClickSaveData() {
        // The form is copied into the same profile object first, so saveProfile gets the edited
        // values and originalPhone holds the number from before the edit.
        collectFormData();
        presenter.saveProfile(profile);
        TrackingEvents.logEvent(getActivity(), "perfil", "ver datos", "guardar cambios");
    }

    @OnClick(R.id.mydata_validate_code_button) public void onClickValidate() {
        String otpString = mEtCodeSMS.getText().toString();
        // An empty code only shows a dialog, and the presenter is not called.
        if (!TextUtils.isEmpty(otpString)) {
            presenter.validateOtp(otpString);
        } else {
            CustomDialog.with(getActivity()).messageRes(R.string.error_validate_sms_empty).show();
        }
    }

    @OnClick(R.id.mydata_legal_text) public void onClickLegalTerms() {
        WebViewActivity.start(getActivity(), getActivity().getString(R.string.terms_title), presenter.getLegalUrl());
    }

    @OnClick(R.id.mydata_code_request_text) public void onClickSendSMS() {
        // With no phone on the profile, the tap does nothing.
        if (profile.getPhone() != null) {
            presenter.sendSms(profile.getPhone());
        }
    }

    @Override
    public void onSaveStarted() {
        this.callback.showSaveProgress();
    }

    @Override
    public void onProfileSaved(UserProfileData profile) {
        // A completed save ends any pending phone edit, so later loads may send SMS again.
        otpPending = false;
        this.profile = profile;
        this.callback.updateProfile(this.profile);
        CustomDialog.with(getActivity()).messageRes(R.string.changes_made).show();
        if (phoneUpdatePending) {
            phoneUpdatePending = false;
        }
        // Phone removed, changed or added while OTP is enabled
        if ((!TextUtils.isEmpty(originalPhone) && TextUtils.isEmpty(this.profile.getPhone()) && isShowOpt()) ||
            (!TextUtils.isEmpty(originalPhone) && !TextUtils.isEmpty(this.profile.getPhone()) && !originalPhone.equalsIgnoreCase(this.profile.getPhone()) && isShowOpt()) ||
            (TextUtils.isEmpty(originalPhone) && !TextUtils.isEmpty(this.profile.getPhone()) && isShowOpt())) {
            if (!TextUtils.isEmpty(profile.getPhone())) {
                presenter.sendSms(profile.getPhone());
                showOtpViews();
            } else {
                hideOtpViews();
            }

        } else if ((TextUtils.isEmpty(this.profile.getPhone()))) {
            hideOtpViews();
        }

    }
    private void showKids(List<KidData> kids) {
        this.kids = kids;
        // The adapter is built once. Later loads only hand it the new list and update the header.
        if (kidsAdapter == null) {
            // On first build the header is only ever made visible; if the list is empty, its
            // layout visibility is left as it is.
            if (!this.kids.isEmpty()) {
                textMyChilds.setVisibility(View.VISIBLE);
            }
            kidsAdapter = new KidsAdapter(this.kids, this, getFragmentManager(), presenter.getThemeType());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rvChildren.setLayoutManager(layoutManager);
            rvChildren.setAdapter(kidsAdapter);
        } else {
            kidsAdapter.setKids(kids);
            textMyChilds.setVisibility(this.kids.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
    @Override
    public void onProfileLoaded(UserProfileData profile) {
        // The profile must be stored before refreshViews and populateForm, since both read it, and
        // populateForm needs views already reset by refreshViews.
        this.profile = profile;
        refreshViews();
        populateForm();
        showKids(profile.getKids());
    }

    private void showOtpViews() {
        mContainerOtp.setVisibility(View.VISIBLE);
        mTvRequestCode.setVisibility(View.VISIBLE);
        mDividerOtp.setVisibility(View.VISIBLE);
    }

    private void hideOtpViews() {
        mContainerOtp.setVisibility(View.GONE);
        mTvRequestCode.setVisibility(View.GONE);
        mDividerOtp.setVisibility(View.GONE);
    }

    /**
     * Writes the form back into the loaded profile in place, so it needs a loaded profile.
     */
    private void collectFormData() {
        // This must run before setPhone below overwrites the number that onProfileSaved compares
        // against.
        originalPhone = profile.getPhone();
        profile.setName(etName.getString());
        // An empty phone is saved as null and unverified.
        if(etPhone.getText() == null || etPhone.getText().toString().equalsIgnoreCase("")) {
            profile.setPhone(null);
            profile.setPhoneVerified(false);
        } else {
            profile.setPhone(etPhone.getText().toString());
        }
        String birthDate = etBirthday.isEmpty() ? null : etBirthday.getString();
        profile.setBirthday(birthDate);

        profile.setAcceptEmail(mSwitchMail.isChecked());

        // Each stored id becomes a string with position 0. With no favourite, one entry with a
        // null id is sent, so the saved list is never empty.
        List<UserProfileRestaurantData> userProfileRestaurantDataList = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : favoriteRestaurants.entrySet()) {
            UserProfileRestaurantData userProfileRest = new UserProfileRestaurantData();
            userProfileRest.setRestaurantId(String.valueOf(entry.getValue()));
            userProfileRest.setPosition(0);
            userProfileRestaurantDataList.add(userProfileRest);
        }

        if(userProfileRestaurantDataList.size() <= 0) {
            UserProfileRestaurantData userProfileRest = new UserProfileRestaurantData();
            userProfileRest.setRestaurantId(null);
            userProfileRest.setPosition(0);
            userProfileRestaurantDataList.add(userProfileRest);
        }
        profile.setRestaurants(userProfileRestaurantDataList);

        // Kids are sent only once a load has supplied the list; before that the profile keeps its
        // own list.
        if (kids != null)
            profile.setKids(kids);
    }

    private void populateForm() {
        if (profile != null) {
            // This is the same one-shot rule as in refreshViews, but tested on the loaded phone.
            // Clearing showOtp stops the next resume from sending the SMS again.
            if (!otpPending && showOtp && !TextUtils.isEmpty(profile.getPhone())) {
                showOtpViews();
                showOtp = false;
                presenter.sendSms(profile.getPhone());
            } else {
                hideOtpViews();
            }

            etName.setText(profile.getName());
            etName.setEditable(true);

            etEmail.setText(profile.getEmail());
            // Email is shown but cannot be edited.
            etEmail.disable();
            etBirthday.setText(profile.getBirthday());
            // Birthday is not typed in; onClickBirthday opens the picker and onSelect writes the
            // result.
            etBirthday.setEditable(false);

            etPhone.setEditable(true);
            // With a null phone, whatever text the field already held stays in place.
            if (profile.getPhone() != null) {
                etPhone.setText(profile.getPhone());
            }

            mSwitchMail.setChecked(profile.isAcceptEmail());

            // Profiles with an external id keep their name locked.
            if(profile.getExternalId() != null)
                etName.disable();
        }
    }

    @Override
    public void showGenericError() {
        CustomDialog.with(getActivity()).messageRes(R.string.error_default).show();
    }

    @Override
    public void showServerError() {
        CustomDialog.with(getActivity()).messageRes(R.string.error_default).show();
    }

    @Override
    public void showInvalidOtpError() {
        CustomDialog.with(getActivity()).messageRes(R.string.user_register_phone_invalid_otp_error).show();
    }

    /**
     * A failed SMS send also hides the code entry views, since no code is on its way.
     */
    @Override
    public void showSmsError() {
        CustomDialog.with(getActivity()).messageRes(R.string.user_register_phone_sms_error).show();
        hideOtpViews();
    }

    @Override
    public void showInvalidAgeError() {
        CustomDialog.with(getActivity()).messageRes(R.string.register_invalidage_error).show();
    }

    @Override
    public void onSaveFinished() {
        this.callback.hideSaveProgress();
    }

    @Override
    public void showPhoneAlreadyUsedError() {
        CustomDialog.with(getActivity()).messageRes(R.string.user_register_phone_already_used_error).show();
    }

    /**
     * Each show method replaces loadingDialog, so dismissLoading closes only the dialog shown
     * last.
     */
    @Override
    public void showLogoutLoading() {
        loadingDialog = DialogUtils.showCustomViewNoButtons(getActivity(), R.layout.dialog_logout_loading);
    }

    @Override
    public void showUpdateLoading() {
        loadingDialog = DialogUtils.showCustomViewNoButtons(getActivity(), R.layout.dialog_update_profile_loading);
    }

    @Override
    public void showLoading() {
        loadingDialog = DialogUtils.showCustomViewNoButtons(getActivity(), R.layout.dialog_loading);
    }

    @Override
    public void showSmsValidateLoading() {
        loadingDialog = DialogUtils.showCustomViewNoButtons(getActivity(), R.layout.dialog_sms_validate_loading);
    }

    @Override
    public void dismissLoading() {
        dismissDialog(loadingDialog);
    }

    @Override
    public void onFavoriteRestaurantSet(RestaurantData restaurantData) {
        // The new id replaces any earlier choice under key 0. The name is shown in slot 0 only
        // when present, so an id can be stored without a visible name.
        if(restaurantData != null) {
            if(restaurantData.getId() != null) {
                favoriteRestaurants.put(0, restaurantData.getId());
            }
            if (restaurantData.getName() != null)
                ceFavRestaurant.addRestaurantLayout(0, restaurantData.getName());
        }
    }

    /**
     * Marks the edit as pending before reloading, so that load does not send an SMS automatically.
     */
    @Override
    public void onPhoneEdited() {
        otpPending = true;
        presenter.loadProfile();
    }

    @Override
    public void showOtpSentMessage() {
        // Uses the number on the current profile, which after a save is the number just saved.
        String bodyMessage = getActivity().getResources().getString(R.string.otp_receive_sms_message) + " " + profile.getPhone();
        CustomDialog.with(getActivity()).message(bodyMessage).show();
        showOtpViews();

    }

    private void dismissDialog(MaterialDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Only records the change for tracking. The value itself is read from the switch when the
     * profile is saved. This also fires when populateForm changes the switch's checked state.
     */
    @OnCheckedChanged(R.id.mydata_accept_email_switch) void onAcceptEmailSwitch(boolean checked) {
        String state = checked ? "on" : "off";
        TrackingEvents.logEvent(
                getContext(),
                "perfil",
                "ver datos",
                String.format("com comerciales %s", state));
    }

    @Override
    public void onDismissed() {
        // Closing the restaurant widget and picking one of its entries both tell the host to reset
        // the restaurant.
        callback.onRestaurantReset();
    }

    @Override
    public void onSelected(int position) {
        TrackingEvents.logEvent(getActivity(), "perfil", "ver datos", "rest cambiar");
        callback.onRestaurantReset();
    }

    @Override
    public void onSelect(int year, int month) {
        // A valid month and year are written in BirthdayRules format; otherwise the field keeps
        // its old value and an age error is shown.
        if (BirthdayRules.isValid(month, year)) {
            etBirthday.setText(BirthdayRules.format(month, year));
        } else {
            showInvalidAgeError();
        }
    }

    /**
     * Called by the host with the chosen restaurant; the presenter handles the save.
     */
    public void saveFavoriteRestaurant (RestaurantData selectedRestaurant) { presenter.saveFavoriteRestaurant (selectedRestaurant); }

    @OnClick(R.id.imageInfoDateProfile) public void onClickInfo() {
        ViewTooltip
                .a(imageInfoDateProfile)
                .a(true)
                .a(ViewTooltip.ALIGN.CENTER)
                .a(50, 50, 50, 50)
                .a(ViewTooltip.Position.RIGHT)
                .a(getString(R.string.profile_birthday_info))
                .c(Color.WHITE)
                .a(ContextCompat.getColor(getActivity(),R.color.green_mcdonalds))
                .b(20)
                .a();
    }

    @Override
    public void confirmRemoveKid(final KidData kid) {
        // The kid is removed only when the user confirms; removal changes the local list, and the
        // server sees it on the next save.
        CustomDialog.with(getActivity()).
                message(String.format(getString(R.string.mydata_removeChild_alert_android),kid.getName())).
                positive(getString(R.string.mydata_removeChild_alert_confirm)).
                onPositive(new CustomDialog.PositiveListener() {
                    @Override
                    public void OnClickPositive() {
                        removeKid(kid);
                    }
                }).
                negative(getString(R.string.mydata_removeChild_alert_cancel)).
                show();
    }

    @Override
    public void setKidName(int position, String name) {
        // Positions past the end of the list are ignored.
        if (position < kids.size()) {
            kids.get(position).setName(name);
        }
    }

    @Override
    public void setKidLastName(int position, String lastName) {
        if (position < kids.size()) {
            kids.get(position).setLastName(lastName);
        }
    }

    private void removeKid(KidData kid) {
        // The kid is found by id, not by reference. If nothing matches, the list and adapter are
        // left unchanged.
        int position = indexOfKid(kid);
        if (position != -1) {
            kids.remove(position);
            kidsAdapter.notifyItemRemoved(position);
        }
        // The header is hidden once the last kid is gone.
        if (kids.isEmpty()) {
            textMyChilds.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the position of the first kid whose getId matches under ==, or -1 when none does.
     */
    private int indexOfKid(KidData kid) {
        int position = -1;
        for (int ii = 0; ii < kids.size(); ii++) {
            if (kids.get(ii).getId() == kid.getId()) {
                position = ii;
                break;
            }
        }
        return position;
    }

    @OnClick(R.id.imageAddKid) public void onClickAddKid() {
        // A fresh analytics parameter bundle is built for each tap and passed to the registration
        // screen.
        kidsBundle = fireBaseAnalyticsManager.buildParams();
        RegisterKidsActivity.start(getActivity(), kidsBundle, false);
        TrackingEvents.logEvent(getActivity(), "perfil", "ver datos", "anadirpeques");
    }

    /**
     * onCreate calls this with the argument values, and it can also be called directly.
     */
    public void setOtpArguments(int key, boolean showOpt) {
        this.otpCode = key;
        this.showOtp = showOpt;
    }

    /**
     * Must be implemented by any activity that hosts this fragment, or onAttach throws.
     */
    public interface Callback {
        void updateProfile(UserProfileData profile);
        void onRestaurantReset();
        void showSaveProgress();
        void hideSaveProgress();
    }
}
