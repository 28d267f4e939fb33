package com.ralnotra.android.ui.user.profile.mydata;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnotra.android.R;
import com.ralnotra.android.data.KidData;

import java.util.List;

/**
 * The children of the "my data" form, one ChildrenHolder each. Edits are written into the shared
 * list and reported to the KidListener; a delete is only asked for, the listener removes the kid.
 */
public class KidsAdapter extends RecyclerView.Adapter<ChildrenHolder> {

    /**
     * What the form is told about.
     */
    public interface KidListener {
        void confirmRemoveKid(KidData kid);

        void setKidName(int position, String name);

        void setKidLastName(int position, String lastName);
    }

    /**
     * What a row reports.
     */
    public interface Listener {
        void onNameChanged(int position, String name);

        void onBirthDateChanged(int position, String birthDate);

        void onDeleteKid(KidData kid);
    }

    private List<KidData> kids;
    private final KidListener kidListener;
    private final FragmentManager fragmentManager;
    private final int themeType;

    public KidsAdapter(List<KidData> kids, KidListener kidListener, FragmentManager fragmentManager, int themeType) {
        this.kids = kids;
        this.kidListener = kidListener;
        this.fragmentManager = fragmentManager;
        this.themeType = themeType;
    }

    public void setKids(List<KidData> kids) {
        this.kids = kids;
        notifyDataSetChanged();
    }

    @Override
    public ChildrenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildrenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_data_kid_item, parent, false));
    }

    /**
     * The row colour follows the theme and the row, so neighbouring kids differ.
     */
    @Override
    public void onBindViewHolder(ChildrenHolder holder, int position) {
        holder.bind(kids.get(position), rowListener, fragmentManager, themeType + position, position);
    }

    @Override
    public int getItemCount() {
        return kids != null ? kids.size() : 0;
    }

    private final Listener rowListener = new Listener() {
        @Override
        public void onNameChanged(int position, String name) {
            kidListener.setKidName(position, name);
        }

        @Override
        public void onBirthDateChanged(int position, String birthDate) {
            if (position < kids.size()) {
                kids.get(position).setBirthDate(birthDate);
            }
        }

        @Override
        public void onDeleteKid(KidData kid) {
            kidListener.confirmRemoveKid(kid);
        }
    };
}
