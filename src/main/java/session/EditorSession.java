/*
 * Declares an editor session whose constructor accepts a context, edit items, saved state and
 * options but stores none of them.
 */
package session;

import options.EditorOptions;

import android.content.Context;
import android.os.Bundle;

import items.EditItem;

import java.util.List;

public class EditorSession {

    public EditorSession(final Context context,
                         final List<EditItem> items,
                         final Bundle savedState,
                         final EditorOptions options) {
    }
}
