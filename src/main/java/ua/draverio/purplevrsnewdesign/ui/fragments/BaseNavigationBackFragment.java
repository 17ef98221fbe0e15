/*
 * Wires a back button, whose view id each subclass supplies, to navigation: a click runs the
 * beforeNavigationBack hook, then pops the parent's child back stack when nested, or hands back
 * handling to the activity.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseNavigationBackFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If getBackId names no view in this layout, findViewById returns null and this call
        // throws.
        view.findViewById(getBackId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                beforeNavigationBack();
                if (getParentFragment() != null) {
                    getParentFragment().getChildFragmentManager().popBackStackImmediate();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    protected abstract int getBackId();

    protected void beforeNavigationBack() {
        //do nothing
    }
}
