/*
 * Lists pictures stored in the app's assets in a RecyclerView. Each cell loads its asset through
 * ImagePagerAdapter.showAsset. A tap starts ImageDetailsActivity with the cell's position and the
 * source label given at construction. Every tap from one adapter carries the same source string,
 * so the details screen receives which list it was opened from.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.preschool.ImageDetailsActivity;
import com.cyleren.preschool.R;

import java.util.ArrayList;

import common.ImageItem;

/**
 * Pictures from assets; a tap opens them full screen at that position, from the given source.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private final ArrayList<ImageItem> list;
    private final Context context;
    /**
     * Opaque label, passed through unchanged as the from extra.
     */
    private final String source;

    public ImageAdapter(ArrayList<ImageItem> list, Context context, String source) {
        this.list = list;
        this.context = context;
        this.source = source;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgItem;

        public ViewHolder(View itemView) {
            super(itemView);
            imgItem = itemView.findViewById(R.id.imgItem);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // An asset that cannot be opened clears the image rather than throwing.
        ImagePagerAdapter.showAsset(context, list.get(position).path, holder.imgItem);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageDetailsActivity.class);
                // Read at tap time so the index matches the current layout; it is sent as a
                // string, e.g. position 4 becomes "4".
                intent.putExtra("id", String.valueOf(holder.getAdapterPosition()));
                intent.putExtra("from", source);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
