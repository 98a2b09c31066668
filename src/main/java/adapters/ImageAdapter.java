/*
 * Supplies a list-style widget with one image view per DrawableItem, each showing the bitmap
 * decoded from that item's smallDrawableID. Row ids are simply the positions.
 */
package adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;

import media.DrawableItem;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<DrawableItem> items;
    public LayoutInflater inflater;

    public ImageAdapter(Context context, ArrayList<DrawableItem> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused and only given a new bitmap. A new row is inflated with no
        // parent, so the root's layout_ attributes from XML are not applied.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.shader_layout, null);
        ImageView imageView = convertView.findViewById(R.id.fgcolor_view);
        // Decodes the resource again on every call, with no caching of earlier bitmaps.
        imageView.setImageBitmap(BitmapFactory.decodeResource(
                context.getResources(), items.get(position).smallDrawableID));
        return convertView;
    }
}
