/*
 * Shows and edits a list of KidData in a RecyclerView, inflating layout_kids into itself and
 * driving a KidsAdapter that is given kidsList. In the default mode a number field sets how many
 * entries exist, growing or shrinking the list to match, capped at 15. setEditionMode hides that
 * field and instead offers an add button, per-row removal and a count text. getNumChildren reads
 * whichever of the two is in use. The view must sit in a FragmentActivity, whose fragment manager
 * goes to the adapter.
 */
package com.ralnotra.android.ui.user.widgets.kids;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotra.android.R;
import com.ralnotra.android.data.KidData;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.widget.CustomTextInputLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.KidsAdapter;

public class KidsLayout extends LinearLayout {

    private CustomTextInputLayout kidsNumberInput;
    private TextView numChildText;

    private KidsAdapter adapter;

    private List<KidData> kidsList = new ArrayList<>();

    public KidsLayout(Context context) {
        super(context);
        init();
    }

    public KidsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KidsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The cast throws ClassCastException if the context is not a FragmentActivity.
        adapter = new KidsAdapter(((FragmentActivity) getContext()).getSupportFragmentManager());

        LayoutInflater.from(getContext()).inflate(R.layout.layout_kids, this);

        kidsNumberInput = findViewById(R.id.tilKidsNumber);
        numChildText = findViewById(R.id.textNumChild);

        RecyclerView recycler = findViewById(R.id.recyclerKids);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);

        kidsNumberInput.setTextChangeListener(this::onNumberChanged);
        // An age alert from any row opens a dialog with that row's name inserted into the message.
        adapter.setOnAlertListener(new KidHolder.AlertListener() {
            @Override
            public void showAlertOlderThan18(String value) {
                CustomDialog.builder(KidsLayout.this.getContext())
                        .setTitleRes(R.string.ey)
                        .setDescriptionText(KidsLayout.this.getContext().getString(R.string.register_children_alert_addOlderChild_ios, value))
                        .setPositiveTextRes(R.string.accept)
                        .show();
            }
        });

    }

    /**
     * Resizes kidsList from its end to match the typed number, keeping the entries that already
     * exist. Empty text is ignored, and any other text must parse as an int. For example, with 3
     * entries, typing 5 appends two new KidData, typing 1 removes indices 2 and then 1, and typing
     * 20 rewrites the field to 15 and uses 15.
     */
    private void onNumberChanged(String number) {
        if(!number.isEmpty()) {
            int numKids = Integer.parseInt(number);
            if (numKids > 15) {
                kidsNumberInput.setValue(String.valueOf(15));
                numKids = 15;
            }
            if (numKids > kidsList.size()) {
                for(int index = kidsList.size(); index < numKids; index++) {
                    kidsList.add(new KidData());
                }
            } else if(numKids < kidsList.size()) {
                for(int index = kidsList.size(); index > numKids; index--) {
                    kidsList.remove(index - 1);
                }
            }
            adapter.setKids(kidsList);
        }
    }

    /**
     * Sets the params of children into view.
     * @param numberOfChildren number of children
     * @param kids            the list of children
     */
    public void setParams(int numberOfChildren, List<KidData> kids) {
        kidsNumberInput.setValue(String.valueOf(numberOfChildren));
        adapter.setKids(kids);
        // The caller's list becomes kidsList itself, so later adds and removals here change that
        // same list.
        this.kidsList = kids;
        updateChildCountText();
    }

    /**
     * Change the mode to editing allowing adding or removing children
     */
    public void setEditionMode() {
        // Hiding the number field makes getNumChildren fall back to the list size. From then on
        // the count text follows additions and removals.
        updateChildCountText();
        adapter.setEditable(true);
        AppCompatButton addButton = findViewById(R.id.btnAdd);
        addButton.setVisibility(View.VISIBLE);
        numChildText.setVisibility(View.VISIBLE);
        kidsNumberInput.setVisibility(View.GONE);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kidsList.add(new KidData());
                adapter.setKids(kidsList);
                updateChildCountText();
            }
        });
        adapter.setKidClickListener(new KidHolder.RemoveListener() {
            @Override
            public void onKidRemoved(KidData kidData) {
                // Removes the first entry equal to the reported KidData.
                kidsList.remove(kidData);
                updateChildCountText();
            }
        });
    }

    private void updateChildCountText() {
        numChildText.setText(getContext().getString(R.string.profile_mydata_numChild, kidsList.size()));
    }

    public List<KidData> getKidsList() {
        return kidsList;
    }

    public int getNumChildren() {
        // While the number field is visible, its text is returned, with empty text counting as
        // zero.
        if(kidsNumberInput.getVisibility() == View.VISIBLE) {
            String number = kidsNumberInput.getValue();
            if(number.isEmpty()) {
                return 0;
            } else {
                return Integer.parseInt(number);
            }
        } else {
            return kidsList.size();
        }
    }
}
