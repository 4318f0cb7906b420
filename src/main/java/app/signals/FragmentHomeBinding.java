/*
 * Inflates the home layout and looks up its toolbar and list by id, so the fragment gets all three
 * views from one call to inflate.
 */
package app.signals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.ViewBinder;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.downloader.snaptik.nologo.nowatermark.R;

/** View binding of fragment_home. */
public final class FragmentHomeBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final EpoxyRecyclerView recyclerView;

    private FragmentHomeBinding(ConstraintLayout root, Toolbar toolbar, EpoxyRecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the same object as the public root field.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent rather than the new view. The
        // cast below therefore holds only when attachToParent is false or parent is itself a
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_home, parent, attachToParent);
        return new FragmentHomeBinding((ConstraintLayout) root, ViewBinder.findChildViewById(root, R.id.toolbar),
                ViewBinder.findChildViewById(root, R.id.recyclerView));
    }
}
