/*
 * Empty Fragment supertype that PhotoViewerFragment extends.
 */
package ui.media;

import androidx.fragment.app.Fragment;

public abstract class BaseMediaFragment extends Fragment {
}
