package app.editor.listeners;

import adapters.ColorSwatchAdapter;

/**
 * Holds the FontGridListener that created it.
 */
public class ItemSelectionListener implements ColorSwatchAdapter.ColorClickListener {
    public final FontGridListener owner;

    public ItemSelectionListener(FontGridListener owner) {
        this.owner = owner;
    }
}
