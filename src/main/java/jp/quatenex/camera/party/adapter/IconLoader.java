package jp.quatenex.camera.party.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import jp.quatenex.camera.party.R;

/**
 * The gallery's thumbnails. It shows the list it is given, which the gallery owns, and keeps the
 * selection in the given SparseBooleanArray.
 */
public class IconLoader extends RecyclerView.Adapter<IconLoader.ViewHolder> {

    private final Context context;
    private final List<String> photoPaths;
    private final BitmapFactory.Options options;
    private final SparseBooleanArray selectedItems;

    public IconLoader(Context context, List<String> photoPaths, BitmapFactory.Options options,
                      SparseBooleanArray selectedItems) {
        this.context = context;
        this.photoPaths = photoPaths;
        this.options = options;
        this.selectedItems = selectedItems;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.image.setImageBitmap(BitmapFactory.decodeFile(photoPaths.get(position), options));
        boolean selected = selectedItems.get(position);
        holder.image.setColorFilter(selected ? context.getResources().getColor(R.color.selected_photo) : 0);
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }

    public void toggleSelection(int position) {
        if (selectedItems.get(position)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    public void clearSelections() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    /** The selected positions, ascending. */
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    /** The gallery has already taken the path out of the shared list. */
    public void removeItem(int position) {
        selectedItems.delete(position);
        notifyItemRemoved(position);
    }

}
