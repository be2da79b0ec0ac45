// Stand-in for ps.center.views.fragment.BundleGet: wraps a fragment's arguments (may be null).
// The app's fragments only receive it and read getArguments() themselves.
package ps.center.views.fragment;

import android.os.Bundle;

public class BundleGet {

    private final Bundle bundle;

    public BundleGet(Bundle bundle) {
        this.bundle = bundle;
    }
}
