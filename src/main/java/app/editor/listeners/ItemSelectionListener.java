/*
 * Swatch click listener that ColorGridListener attaches to each new ColorSwatchAdapter, holding a
 * reference back to that listener.
 */
package app.editor.listeners;

import adapters.ColorSwatchAdapter;

/**
 * Holds the ColorGridListener that created it.
 */
public class ItemSelectionListener implements ColorSwatchAdapter.ColorClickListener {
    public final ColorGridListener owner;

    public ItemSelectionListener(ColorGridListener owner) {
        this.owner = owner;
    }
}
