/*
 * Shows the about screen: onCreate sets the host activity's title, and onCreateView inflates the
 * info layout and wires the developer line to a store search.
 */
package app.phrases;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import welnera.tj.rukyrgyzphrasebook.R;

public final class AboutFragment extends Fragment {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentActivity fActivity = requireActivity();
        fActivity.setTitle("О программе");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Passing false leaves attaching to the fragment manager; the container only supplies
        // layout params.
        View view = inflater.inflate(R.layout.info_fragment, container, false);
        // A tap on the developer line opens the developer's store listing.
        view.findViewById(R.id.tvDeveloper).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + ((TextView) v).getText()))));
        return view;
    }
}
