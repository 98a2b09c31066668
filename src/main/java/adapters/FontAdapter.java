/*
 * Lists font samples from an array of asset font names and draws each label in its own typeface.
 * Binding tags each row with its font name. The shared click handler reads the tag and passes it
 * as the second argument of the activity's setTextStyle, which it reaches through an
 * EditorCallbackHolder listener.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;

import app.editor.listeners.EditorCallbackHolder;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder>
        implements View.OnClickListener {

    public String[] fontNames;
    public FontClickListener listener = null;
    public Context context;

    @Override
    public void onClick(View v) {
        // Taps are ignored until setListener is called. The listener must be an
        // EditorCallbackHolder, or the cast throws ClassCastException.
        if (listener != null) {
            final String fontName = (String) v.getTag();
            ((EditorCallbackHolder) listener).activity.setTextStyle("", fontName, "");
        }
    }

    public interface FontClickListener {
    }

    public FontAdapter(String[] names, Context c) {
        fontNames = names;
        context = c;
    }

    public void setListener(FontClickListener cl) {
        listener = cl;
    }

    @Override
    public void onBindViewHolder(FontViewHolder fontViewHolder, int position) {

        // Loads the typeface from assets again on every bind. Each fontNames entry is an asset
        // path, and createFromAsset throws if that asset is not found.
        fontViewHolder.label.setTypeface(Typeface.createFromAsset(
                context.getAssets(),
                fontNames[position]));
        fontViewHolder.itemView.setTag(fontNames[position]);
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.font_label, parent, false);
        FontViewHolder fontViewHolder = new FontViewHolder(itemView);
        itemView.setOnClickListener(this);
        return fontViewHolder;
    }

    @Override
    public int getItemCount() {
        return fontNames.length;
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public FontViewHolder(View v) {
            super(v);
            label = v.findViewById(R.id.font_name);
        }
    }

}
