/*
 * Pages through a list of TemplateData with one InvitationCardFragment per template, each created
 * by newInstance with false as its second argument. FragmentStatePagerAdapter calls getItem only
 * when it needs a fragment for a position, and the page count is the list's current size.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralnotra.android.data.TemplateData;
import com.ralnotra.android.ui.happyBirthday.invitationCard.InvitationCardFragment;

import java.util.ArrayList;

public class InvitationCardPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<TemplateData> templates;

    public InvitationCardPagerAdapter(FragmentManager fm, ArrayList<TemplateData> templates) {
        super(fm);
        this.templates=templates;
    }

    @Override
    public Fragment getItem(int i) {
        return InvitationCardFragment.newInstance(templates.get(i),false);
    }

    @Override
    public int getCount() {
        return templates.size();
    }

}
