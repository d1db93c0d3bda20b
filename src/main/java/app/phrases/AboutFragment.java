package app.phrases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.s_2;
import androidx.fragment.app.w_2;

import welnera.tj.rukyrgyzphrasebook.R;

/**
 * About screen that sets the activity title and inflates info_fragment.
 */
public final class AboutFragment extends s_2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void s(Bundle savedInstanceState){
        super.s(savedInstanceState);
        w_2 fActivity = F();
        fActivity.setTitle((CharSequence)"О программе");
    }

    @Override
    public final View t(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.info_fragment, container, false);
        // Taps on the developer line go to a listener built with 7 and this fragment.
        view.findViewById(R.id.tvDeveloper).setOnClickListener(new com.google.android.material.textfield.b_2(7, this));
        return view;
    }
}
