/*
 * Lets the user build a combo by dragging product images from two horizontal lists, mains and
 * sides, into a tray, then name it and save it through the injected presenter. On resume the
 * presenter loads the mains, and showPrincipales then asks it for the sides, so the two lists fill
 * in that order. The nested DragListener on the tray adds a dropped product, or removes one
 * dragged out, keeping three product lists and two counters in step. Integer codes 0 to 4 from
 * getDropTarget and updateGenerateAction drive showGenerateDialog, which shows a combo dialog, a
 * limit alert, or nothing.
 */
package com.ralnotra.android.ui.mycombo.configurator;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnotra.android.R;
import com.ralnotra.android.data.CategoryData;
import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.mycombo.MyComboMainActivity;
import com.ralnotra.android.ui.mycombo.mysavedlist.MyComboSavedListFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ComboNavigationHelper;
import unnamed.DialogUtils;
import unnamed.MyComboConfiguratorPresenter;
import unnamed.MyComboConfiguratorView;
import unnamed.ProductLongClickListener;

/**
 * Implements MyComboConfiguratorView by overriding its callbacks below; attachView(this) in
 * onCreateView hands this fragment to the presenter.
 */
public class MyComboConfiguratorFragment extends BaseFragment implements MyComboConfiguratorView {

    //vars
    private Unbinder unbinder;
    /**
     * Filled by ButterKnife.bind in onCreateView and nulled by unbind in onDestroy, so these views
     * are null outside that span.
     */
    @BindView(R.id.rvPrincipales)
    RecyclerView mListPrincipales;
    @BindView(R.id.rvComplementos)
    RecyclerView mListComplementos;
    /**
     * The tray: every child must be a LinearLayout slot, since findEmptySlot casts each one, and
     * setupViews sets the drop listener on this view.
     */
    @BindView(R.id.linearBandeja)
    LinearLayout mLinearBandeja;
    @BindView(R.id.btGenerate)
    TextView mBtGenerate;

    /**
     * Injected in onAttach, so it exists before onCreateView attaches this fragment as its view.
     */
    @Inject
    public MyComboConfiguratorPresenter mMyComboConfiguratorPresenter;


    //Param for DragListener
    private int principalCount;
    /**
     * Together with principalCount above, mirrors how many sides and mains sit in the tray;
     * getDropTarget caps them at two sides and one main, and updateGenerateAction reads them.
     */
    private int complementCount;
    /**
     * Every product in the tray, mains and sides together; containsProduct searches it and its
     * size is passed to the presenter as the item count.
     */
    private ArrayList<ProductData> selectedProducts;
    private ArrayList<ProductData> principalProducts;
    private ArrayList<ProductData> complementProducts;
    /**
     * Last code from updateGenerateAction (0 small, 1 big, 4 none), read when Generate is clicked.
     * It starts at the int default 0, but setupViews keeps the button disabled until a valid combo
     * enables it.
     */
    private int generateAction;
    /**
     * Set when a drag leaves the tray and cleared when it re-enters; on ACTION_DRAG_ENDED it tells
     * whether a tray product was dragged out and must be removed.
     */
    private boolean dragExited=false;



    /**
     * Kept between showLoading and hideLoading so the same dialog can be dismissed.
     */
    private MaterialDialog loadingDialog;
    private Context context;


    @Override
    public void onAttach(Activity ctx){
        super.onAttach(ctx);
        // Injection must happen here, before onCreateView calls attachView on the presenter.
        getAppComponent().inject(this);
        context=getActivity();

    }

    public static MyComboConfiguratorFragment newInstance() {
        return new MyComboConfiguratorFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mycombo_configurator_fragment, container, false);
        // Returns the generated MyComboConfiguratorFragment_ViewBinding, kept so onDestroy can
        // release the views.
        this.unbinder= ButterKnife.bind(this,view);
        mMyComboConfiguratorPresenter.attachView(this);
        return view;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tray listener and fresh empty lists are set each time the view is created, so every
        // new view starts with an empty selection.
        setupViews();
        initLists();

    }


    @Override
    public void onResume() {
        super.onResume();
        this.mMyComboConfiguratorPresenter.resume();
        // Only the mains are requested here; the sides follow from showPrincipales once the mains
        // arrive.
        this.mMyComboConfiguratorPresenter.loadPrincipales(getActivity().getResources().getInteger(R.integer.mycombo_category_main));
    }

    @Override
    public void onPause() {
        this.mMyComboConfiguratorPresenter.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound view fields; a second call throws IllegalStateException.
        this.unbinder.unbind();
    }



    private void initLists(){

        this.selectedProducts=new ArrayList<>();
        this.principalProducts=new ArrayList<>();
        this.complementProducts=new ArrayList<>();

        this.principalCount=0;
        this.complementCount=0;

    }

    private void setupViews(){
        mLinearBandeja.setOnDragListener(new DragListener());
        ComboNavigationHelper.disableButton(mBtGenerate);
    }



    @Override
    public void showPrincipales(CategoryData categoryData) {
        Log.d("DEBUG","showPrincipales");
        List<ProductData> principales=categoryData.getProducts();
        mListPrincipales.setHasFixedSize(true);
        LinearLayoutManager mLLM = new LinearLayoutManager(getActivity());
        mListPrincipales.setLayoutManager(mLLM);
        mLLM.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The third argument matches the type names that getDropTarget and updateSelection compare
        // against.
        MyComboConfiguratorAdapter mMyComboListAdapter = new MyComboConfiguratorAdapter(getActivity(), principales,"Principal");
        mListPrincipales.setAdapter(mMyComboListAdapter);
        // Asking for the sides only after the mains are shown chains the two loads.
        mMyComboConfiguratorPresenter.loadComplementos(getActivity().getResources().getInteger(R.integer.mycombo_category_sides));
    }

    @Override
    public void showComplementos(CategoryData categoryData) {
        Log.d("DEBUG","showComplementos");
        List<ProductData> complementos=categoryData.getProducts();
        mListComplementos.setHasFixedSize(true);
        LinearLayoutManager mLLM = new LinearLayoutManager(getActivity());
        mListComplementos.setLayoutManager(mLLM);
        mLLM.setOrientation(LinearLayoutManager.HORIZONTAL);
        MyComboConfiguratorAdapter mMyComboListAdapter = new MyComboConfiguratorAdapter(getActivity(), complementos,"Complemento");
        mListComplementos.setAdapter(mMyComboListAdapter);
    }



    @Override
    public void showSavedList() {
        ComboNavigationHelper.resetNavigation(getActivity());
        MyComboSavedListFragment fragmento = MyComboSavedListFragment.newInstance();
        // The cast requires the host activity to be MyComboMainActivity; any other host throws
        // ClassCastException.
        MyComboMainActivity mActivity = ((MyComboMainActivity) getActivity());
        mActivity.replaceFragment(fragmento, R.id.mycombo_main_frame, true, true);

    }

    @Override
    public void showError() {
        CustomDialog.builder(getActivity())
                .title(R.string.info)
                .content(R.string.error_default)
                .show();
    }

    @Override
    public void showLoading() {
        loadingDialog = DialogUtils.showCustomViewNoButtons(getActivity(),R.layout.dialog_mycombo_save_loading);
    }

    @Override
    public void hideLoading() {
        // Does nothing when showLoading never ran or the dialog is already gone.
        if(loadingDialog!=null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }



    /**
     * Agrega el image view al primer layout libre
     */
    private void addToTray(LinearLayout drop, ImageView img, ProductData productData, String productTipo){
        //agrego al grupo de drops
        ImageView imageCopy = new ImageView(context);
        // The source drawable must be a BitmapDrawable or this cast throws; the copy reuses its
        // bitmap and gets the same data and type tags, so the drag code can read the product back
        // from the tray copy.
        imageCopy.setImageBitmap(((BitmapDrawable) img.getDrawable()).getBitmap());
        imageCopy.setTag(R.integer.key_data, productData);
        imageCopy.setTag(R.integer.key_type, productTipo);
        imageCopy.setOnLongClickListener(new ProductLongClickListener());
        // The copy goes into the first empty slot, while the original image stays in its list and
        // is made visible again.
        findEmptySlot(drop).addView(imageCopy);
        img.setVisibility(View.VISIBLE);
    }

    /**
     * obtengo el primer hijo sin ningun hijo
     */
    private LinearLayout findEmptySlot(LinearLayout linearSlots) {
        // Fallback when every slot is occupied: a detached, hidden layout, so the caller's addView
        // puts the copy where it is never shown. E.g. slots with child counts [1, 0, 0] return the
        // second slot, made visible; [1, 1, 1] return this fallback.
        LinearLayout ll = new LinearLayout(context);
        ll.setVisibility(View.GONE);

        for (int i = 0; i < linearSlots.getChildCount(); i++) {
            LinearLayout slot = (LinearLayout) linearSlots.getChildAt(i);
            if (slot.getChildCount() == 0) {
                slot.setVisibility(View.VISIBLE);
                ll = slot;
                break;
            }

        }
        return ll;
    }

    /**
     * Evalua si puede ser arrastrado el producto en la bandeja o se debe de mostrar un mensaje al usuario
     */
    private int getDropTarget(String productType){
        // Returns 4 when the drop is allowed, 2 when two sides are already in, 3 when a main is
        // already in. Any type other than "Complemento", compared ignoring case, counts as a main;
        // e.g. complementCount 2 with type "complemento" gives 2.
        if(productType.equalsIgnoreCase("Complemento")){
            if(complementCount>=2){
                return 2;
            }else{
                return 4;
            }
        }else{
            if(principalCount>=1){
                return 3;
            }else{
                return 4;
            }
        }
    }

    private int updateGenerateAction(){
        // Codes: 1 for one main plus two sides (big), 0 for one main plus one side (small), 4
        // otherwise, and Generate is enabled only for 0 or 1. E.g. counts 1 and 2 with three
        // selected give 1; two sides and no main give 4 and disable the button.
        if(selectedProducts.size()>=2){
            if(principalCount==1 && complementCount==2){
                ComboNavigationHelper.enableButton(mBtGenerate);
                return 1;
            }else if(complementCount==1 && principalCount==1){
                ComboNavigationHelper.enableButton(mBtGenerate);
                return 0;
            }else{
                ComboNavigationHelper.disableButton(mBtGenerate);
                return 4;
            }
        }else{
            ComboNavigationHelper.disableButton(mBtGenerate);
            return 4;
        }
    }




    /**
     * Actualiza los vectores con los producto elegidos
     */
    private void updateSelection(ProductData productData, String productType, boolean added){

        // A type matching neither name changes nothing. On removal the counter drops before
        // removeProduct recomputes generateAction, so it sees the new count; on addition the drop
        // handler recomputes it afterwards.
        if(productType.equalsIgnoreCase("Complemento")){
            if(added){
                this.complementCount++;
                this.complementProducts.add(productData);
                this.selectedProducts.add(productData);
            }else{
                this.complementCount--;
                removeProduct(productData);
            }
        }else if(productType.equalsIgnoreCase("Principal")){
            if(added){
                this.principalCount++;
                this.principalProducts.add(productData);
                this.selectedProducts.add(productData);
            }else{
                this.principalCount--;
                removeProduct(productData);
            }
        }
    }

    /**
     * Muestra el dialog para mostrar el combo generado
     */
    private void showGenerateDialog(int action){
        // Codes come from updateGenerateAction (0, 1) and getDropTarget (2, 3); 4 or any other
        // value shows nothing.
        switch (action){
            case 0:
                showSmallComboDialog();
            break;
            case 1:
                showBigComboDialog();
            break;
            case 2:
                CustomDialog.builder(getActivity())
                        .content(R.string.mycombo_configuration_alert_removecomplement)
                        .show();
            break;
            case 3:
                CustomDialog.builder(getActivity())
                        .content(R.string.mycombo_configuration_alert_removemain)
                        .show();
            break;
            default:
            break;
        }
    }

    /**
     * Muestro el dialog cuando se genera un combo large
     */
    private void showBigComboDialog(){
        final MaterialDialog dialog = DialogUtils.showCustomView(context,R.layout.mycombo_dialog_big_combo);
        dialog.getView().findViewById(R.id.btSaveMyCombo).setOnClickListener(new View.OnClickListener()
                 {
                     @Override
                     public void onClick(View view) {
                         dialog.dismiss();
                         showSaveNameDialog();
                     }
                 }
        );
        dialog.getView().findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener()
                 {
                     @Override
                     public void onClick(View view) {
                         dialog.dismiss();
                     }
                 }
        );
        TextView tvProduct1 = (TextView) dialog.findViewById(R.id.tvProduct1);
        TextView tvProduct2 = (TextView) dialog.findViewById(R.id.tvProduct2);
        TextView tvProduct3 = (TextView) dialog.findViewById(R.id.tvProduct3);
        // Reads one main and two sides by index; only reached with code 1, which
        // updateGenerateAction returns just for those counts.
        tvProduct1.setText(principalProducts.get(0).getName());
        tvProduct2.setText(complementProducts.get(0).getName());
        tvProduct3.setText(complementProducts.get(1).getName());
    }


    /**
     * Muestro el dialog cuando se genera un combo small
     */
    private void showSmallComboDialog(){
        final MaterialDialog dialog = DialogUtils.showCustomView(context,R.layout.mycombo_dialog_small_combo);
        // Adding another product only closes the dialog, so the user can drag a second side into
        // the tray.
        dialog.getView().findViewById(R.id.btAddOtherProduct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getView().findViewById(R.id.btSaveMyCombo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showSaveNameDialog();
            }
        });
        dialog.getView().findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener()
                 {
                     @Override
                     public void onClick(View view) {
                         dialog.dismiss();
                     }
                 }
        );
        TextView tvProduct1 = (TextView) dialog.findViewById(R.id.tvProduct1);
        TextView tvProduct2 = (TextView) dialog.findViewById(R.id.tvProduct2);
        // Code 0 means one main and one side, so index 0 exists in both lists.
        tvProduct1.setText(principalProducts.get(0).getName());
        tvProduct2.setText(complementProducts.get(0).getName());
    }

    /**
     * Muestro dialog para guardar el combo
     */
    private void showSaveNameDialog(){
        final MaterialDialog dialog = DialogUtils.showCustomView(context,R.layout.mycombo_dialog_name_combo);
        final EditText nameInput = (EditText) dialog.getView().findViewById(R.id.etNameMyCombo);
        dialog.getView().findViewById(R.id.btSaveMyCombo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(nameInput.getText()!=null){
                    String comboName=nameInput.getText().toString();
                    // An empty or whitespace-only name shows an info alert and leaves this dialog
                    // open for another try; otherwise the dialog closes before saving.
                    if(comboName.equalsIgnoreCase("") || comboName.trim().length()==0){
                        CustomDialog.builder(getActivity())
                                .title(R.string.info)
                                .content(R.string.mycombo_configuration_save_error)
                                .show();
                    }else {
                        dialog.dismiss();
                        saveCombo(comboName);
                    }
                }
            }
        });
        dialog.getView().findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener()
                 {
                     @Override
                     public void onClick(View view) {
                         dialog.dismiss();
                     }
                 }
        );
    }


    /**
     * guarda el combo hecho en el plato
     */
    private void saveCombo(String comboName){
        // Passes the separate main and side lists plus the total number of tray items.
        this.mMyComboConfiguratorPresenter.saveCombo(comboName,principalProducts,complementProducts,selectedProducts.size());
    }

    /**
     * remuevo el producto de los vectores
     */
    private void removeProduct(ProductData productData){

        // Matches by id, so the first entry with the same id is removed, not necessarily the same
        // object. Each list loses at most one entry.
        for(int i=0;i<selectedProducts.size();i++){
            if(productData.getId()==selectedProducts.get(i).getId()){
                selectedProducts.remove(i);
                break;
            }
        }
        for(int i=0;i<principalProducts.size();i++){
            if(productData.getId()==principalProducts.get(i).getId()){
                principalProducts.remove(i);
                break;
            }
        }
        for(int i=0;i<complementProducts.size();i++){
            if(productData.getId()==complementProducts.get(i).getId()){
                complementProducts.remove(i);
                break;
            }
        }
        // Recomputed after the lists change, so the Generate button and code follow the removal.
        this.generateAction=updateGenerateAction();
    }

    /**
     * indica si existe un producto en el vector o no
     */
    private boolean containsProduct(ProductData productData){
        boolean flag=false;
        // Scans the whole list without stopping early; the result is true if any tray product has
        // the same id.
        for(int i=0;i<selectedProducts.size();i++){
            if(productData.getId()==selectedProducts.get(i).getId()){
                flag=true;
            }
        }
        return flag;
    }


    /**
     * Handle button Generate
     */
    @OnClick(R.id.btGenerate)
    public void btGenerateMyCombo() {
        // Uses the code saved by the last drop or removal rather than recounting.
        showGenerateDialog(generateAction);
    }








    /**
     * Manejo los movimientos en la bandeja, permite el agregar o remover producto
     */
    public class DragListener implements View.OnDragListener{
        /**
         * Returns true for every event; Android only sends later events of a drag, including the
         * drop and the end, to listeners that return true for ACTION_DRAG_STARTED.
         */
        @Override
        public boolean onDrag(View view, DragEvent event) {
            int dragEvent = event.getAction();

            switch (dragEvent) {
                case DragEvent.ACTION_DRAG_STARTED:
                    Log.d("DEBUG","ACTION_DRAG_STARTED");
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    Log.d("DEBUG","ACTION_DRAG_ENTERED");
                    dragExited = false;
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    Log.d("DEBUG","ACTION_DRAG_EXITED");
                    dragExited=true;
                    break;
                case DragEvent.ACTION_DROP:
                    Log.d("DEBUG","ACTION_DRAG_DROP");

                    // setupViews puts this listener only on the tray, so view is the tray, and the
                    // local state must be the dragged ImageView.
                    LinearLayout trayTarget = (LinearLayout) view;//bandeja o los slots potenciales de drop
                    ImageView img = (ImageView) event.getLocalState();//imagen dragueada
                    // An image whose grandparent is the tray already sits in a tray slot, so
                    // dropping it back on the tray is ignored.
                    if(img.getParent()!=null && img.getParent().getParent()==trayTarget){
                        break;
                    }

                    ProductData productData=(ProductData) img.getTag(R.integer.key_data);
                    String productType=(String) img.getTag(R.integer.key_type);


                    // 4 means there is room for this type; 2 or 3 show the matching limit alert
                    // instead of adding.
                    int actionDrop=getDropTarget(productType);

                    if(actionDrop==4){
                        //resultado, Bandeja que contiene los platos
                        addToTray(trayTarget,img,productData,productType);
                        updateSelection(productData,productType,true);
                        generateAction=updateGenerateAction();

                    }else{
                        //muestro el dialog para informar que esta limitado la cantidad de item
                        showGenerateDialog(actionDrop);
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    Log.d("DEBUG","ACTION_DRAG_ENDED");//imagen dragueada

                    View view2 = (View) event.getLocalState();

                    ImageView img2=(ImageView) view2;
                    ProductData productData2=(ProductData) img2.getTag(R.integer.key_data);
                    String productType2=(String) img2.getTag(R.integer.key_type);

                    // Only a drag that left the tray, for a product already selected, counts as a
                    // removal; a parent with id linearProducto is treated as a list item, so that
                    // image stays where it is.
                    if(dragExited){
                        //mostraba que se habia subido pero se puede reusar para saber si saco el producto de la bandeja y debemos de remover del vector
                        if(containsProduct(productData2)){
                            ViewGroup viewImg=(ViewGroup) view2.getParent();
                            if(viewImg.getId()!=R.id.linearProducto){
                                 //entonces si debe de estar en la bandeja
                                updateSelection(productData2,productType2,false);
                                // Emptying the slot lets findEmptySlot reuse it for the next drop.
                                viewImg.removeView(view2);

                            }
                            dragExited=false;
                        }
                    }
                    // Every drag end makes the dragged view visible again, whether it was dropped,
                    // rejected or removed.
                    view2.setVisibility(View.VISIBLE);
                    break;

            }

            return true;
        }
    };
}
