/*
 * Supplies a list-style widget with circular image views, one per DrawableItem, each showing the
 * bitmap decoded from that item's smallDrawableID. The item at selectedIndex gets a border in one
 * colour and every other item a border in another, so selection is shown only by border colour.
 */
package adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import media.DrawableItem;

import java.util.ArrayList;

public class ColorCircleAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<DrawableItem> items;
    /**
     * Defaults to 0, so the first item is highlighted until a caller changes it. getView reads it
     * on each call, so a new value shows only after rows are redrawn.
     */
    public int selectedIndex;

    public ColorCircleAdapter(Context context, ArrayList<DrawableItem> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public LayoutInflater inflater;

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

        // A recycled row is reused and a layout is inflated only when none is given, so the bitmap
        // and border below must be set again on every call.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.color_wrapper, null);
        CircleImageView imageView = convertView.findViewById(R.id.fgcolor_view);
        imageView.setImageBitmap(BitmapFactory.decodeResource(
                context.getResources(), items.get(position).smallDrawableID));

        // The selected item gets a highlighted border
        if (selectedIndex == position) {
            imageView.setBorderColor(context.getResources().getColor(R.color.primarybg_color));
        } else
            imageView.setBorderColor(context.getResources().getColor(R.color.black_lighter));
        return convertView;
    }
}
