/*
 * Builds the home screen's category list from the cats table, giving each entry a drawable
 * resolved by name, then loads a banner ad into the frame below. categories is a static list
 * shared by every HomeFragment and handed to CategoryAdapter by reference, so each reload changes
 * the list any existing adapter reads. onCreate sets the activity title.
 */
package app.phrases;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import ads.BannerAds;
import database.DatabaseHelper;
import kotlin.text.StringsKt;
import welnera.tj.rukyrgyzphrasebook.R;

public final class HomeFragment extends Fragment {
    public static final ArrayList categories = new ArrayList();

    public RecyclerView recyclerView;

    public CategoryAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rec_main);
        Objects.requireNonNull(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        FragmentActivity fActivity = requireActivity();
        recyclerView.addItemDecoration(new DividerItemDecoration(fActivity, DividerItemDecoration.VERTICAL));
        Context fm = requireContext();
        Cursor c = new DatabaseHelper(fm).getDatabase().rawQuery("SELECT * FROM cats", null);
        // On an empty table the cursor counts as after the last row, so the list ends up empty.
        c.moveToFirst();
        if(!categories.isEmpty()) {
            categories.clear();
        }
        while(!c.isAfterLast()) {
            // Column 3 holds the image file name, e.g. "food.png", which becomes "food".
            String st = c.getString(3);
            // image names are stored with their file extension
            String str2 = StringsKt.removeSuffix(StringsKt.removeSuffix(st, ".png"), ".jpg");
            fm = requireContext();
            Resources resources = fm.getResources();
            String str4 = "drawable";
            Context fm2 = requireActivity();
            // getIdentifier returns 0 when the app package has no drawable of that name.
            int l = resources.getIdentifier(str2, (String)str4, fm2.getPackageName());
            // capitalize both names: first letter upper case, the rest lower case
            String st2 = c.getString(1);
            // An empty name makes substring(0, 1) throw StringIndexOutOfBoundsException; e.g.
            // "пРИВЕТ" becomes "Привет".
            String str = st2.substring(0, 1);
            String str3 = str.toUpperCase();
            st2 = c.getString(1);
            str = st2.substring(1, c.getString(1).length());
            String str5 = str.toLowerCase();
            str3 += str5;
            // Column 2 gets the same capitalization.
            st2 = c.getString(2);
            str = st2.substring(0, 1);
            str5 = str.toUpperCase();
            st2 = c.getString(2);
            str = st2.substring(1, c.getString(2).length());
            str4 = str.toLowerCase();
            String str6 = str5 + str4;
            // Column 0 is read as an int and passed to Category with the two names and the
            // resource id.
            int i = c.getInt(0);
            categories.add(new Category(str3, l, i, str6));
            c.moveToNext();
        }
        c.close();
        FragmentActivity fActivity2 = requireActivity();
        this.adapter = new CategoryAdapter(fActivity2, categories);
        recyclerView.setAdapter(this.adapter);
        FragmentActivity fActivity3 = requireActivity();

        Context fContext = requireContext();
        Resources resources = fContext.getResources();
        // The banner unit id comes from string resources, and BannerAds.load gets the activity and
        // the frame that hosts the ad.
        String st2 = resources.getString(R.string.yandex_ban_main_id);
        View frame=view.findViewById(R.id.frameLayout);
        BannerAds.load(fActivity3, st2, (ViewGroup)frame);
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity fActivity = requireActivity();
        fActivity.setTitle("Киргизский разговорник");
    }
}
