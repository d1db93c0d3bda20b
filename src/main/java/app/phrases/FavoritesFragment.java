/*
 * Lists favorite phrases: onAttach keeps the context, onCreate sets the title, and onCreateView
 * queries the marked rows, rebuilds the favorites list from them and hands it to a PhraseAdapter.
 * The list is reloaded only when the view is created, so rows unmarked while it is shown stay in
 * it until then.
 */
package app.phrases;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import database.DatabaseHelper;
import welnera.tj.rukyrgyzphrasebook.R;

public final class FavoritesFragment extends Fragment {
    /**
     * Kept across view recreations and cleared before each reload, so entries are not duplicated.
     */
    public final ArrayList favorites = new ArrayList();

    public Context context;

    public RecyclerView recyclerView;

    public PhraseAdapter adapter;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the database helper and the adapter built in onCreateView().
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fav_fragment, viewGroup, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recfav);
        Objects.requireNonNull(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // is_fav holds text, so the filter compares against the string 'true', the same value
        // ItemClickListener writes.
        Cursor c = new DatabaseHelper(context).getDatabase().rawQuery("SELECT * FROM phrases where is_fav='true'", null);
        // On an empty result the cursor counts as after the last row, so the loop does not run.
        c.moveToFirst();
        favorites.clear();
        while(!c.isAfterLast()) {
            // Columns are read by index from SELECT *, so they depend on the table's column order:
            // columns 1 and 2 are passed first and second, and column 0 is passed last.
            String st0 = c.getString(1);
            int l = c.getInt(0);
            String st1 = c.getString(2);
            favorites.add(new Phrase(st0, st1, true, "", l));
            c.moveToNext();
        }
        c.close();
        adapter = new PhraseAdapter(context, favorites);
        recyclerView.setAdapter(this.adapter);
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity fActivity = requireActivity();
        fActivity.setTitle("Избранные");
    }


}
