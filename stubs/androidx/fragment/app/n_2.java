/*
 * Stand-in for AndroidX's Fragment under the obfuscated name androidx.fragment.app.n_2 that
 * RootCheckFragment extends. It hands on to the real androidx.fragment.app.Fragment: E, u, v, w, x
 * are onViewCreated, onCreate, onCreateView, onDestroy, onDestroyView; U is the fragment's view, and
 * S is set by w() and x() where the super call stood.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class n_2 extends Fragment {

    /** The view returned by v(), as getView(). */
    public View U;

    /** Set by w() and x() in place of the super call; the real super call follows only when set. */
    public boolean S;

    /** getActivity(). */
    public final FragmentActivity g() {
        return getActivity();
    }

    /** requireActivity(). */
    public final FragmentActivity l() {
        return requireActivity();
    }

    /** getString(id). */
    public final String r(int id) {
        return getString(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        u(savedInstanceState);
    }

    public void u(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return v(inflater, container, savedInstanceState);
    }

    public View v(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        U = view;
        E(view);
    }

    public void E(View view) {
    }

    @Override
    public void onDestroyView() {
        S = false;
        x();
        U = null;
        if (S) {
            super.onDestroyView();
        }
    }

    public void x() {
        S = true;
    }

    @Override
    public void onDestroy() {
        S = false;
        w();
        if (S) {
            super.onDestroy();
        }
    }

    public void w() {
        S = true;
    }
}
