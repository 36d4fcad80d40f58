package unnamed;

import android.app.Fragment;

/** The app's base fragment. */
public class BaseFragment extends Fragment {
}
