/*
 * Read access to a clip's description, content URI, link URI and data, plus a clear operation.
 */
package app.ui;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipContent {
    void clear();

    ClipDescription getDescription();

    Uri getContentUri();

    Uri getLinkUri();

    Object getData();
}
