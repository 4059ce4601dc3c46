/*
 * Icons are drawable resource ids kept in insertion order. addIcon appends one and notifies only
 * the new position, so RecyclerView adds that item without rebinding the others. Each holder is a
 * bare ImageView that shares the one click listener, and binding only swaps its drawable.
 */
package defpackage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the VIP screen's icon strip: one image item per icon, each with the given click
 * listener.
 */
public class IconListAdapter extends RecyclerView.Adapter<IconListAdapter.IconHolder> {

    public final List<Integer> icons = new ArrayList<>();
    public final View.OnClickListener clickListener;

    public IconListAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void addIcon(int drawableId) {
        icons.add(drawableId);
        // The new item sits at the last index: with three icons already present, adding a fourth
        // notifies position 3.
        notifyItemInserted(icons.size() - 1);
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // 150 is in pixels, not dp, so the icon's size on screen changes with the display's
        // density.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(150, 150));
        imageView.setOnClickListener(clickListener);
        return new IconHolder(imageView);
    }

    @Override
    public void onBindViewHolder(IconHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(icons.get(position));
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    public static class IconHolder extends RecyclerView.ViewHolder {
        public IconHolder(View itemView) {
            super(itemView);
        }
    }
}
