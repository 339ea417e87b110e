/*
 * Lists wallpaper categories in a RecyclerView. Each cell shows an ImageItem's name and loads its
 * asset picture through ImagePagerAdapter.showAsset. A tap starts ImageListActivity with that
 * item's folder and name as extras. The item itself, not its position, is captured in the click
 * listener, so the extras belong to the item bound to the cell at that time.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.preschool.ImageListActivity;
import com.cyleren.preschool.R;

import java.util.ArrayList;

import common.ImageItem;

/**
 * Wallpaper categories: first picture and name; a tap opens the category's pictures.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {

    private final ArrayList<ImageItem> list;
    private final Context context;

    public WallpaperAdapter(ArrayList<ImageItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCategory;
        TextView txtCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            imgCategory = itemView.findViewById(R.id.imgCategory);
            txtCategory = itemView.findViewById(R.id.txtCategory);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below can capture it. Each bind replaces the listener, so a
        // recycled cell opens its new item.
        final ImageItem item = list.get(position);
        holder.txtCategory.setText(item.name);
        // An unreadable path clears the image instead of throwing.
        ImagePagerAdapter.showAsset(context, item.path, holder.imgCategory);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageListActivity.class);
                intent.putExtra("folderName", item.folder);
                intent.putExtra("catName", item.name);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
