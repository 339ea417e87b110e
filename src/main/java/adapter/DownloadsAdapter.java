/*
 * Shows saved picture files in a RecyclerView grid. Each cell decodes the file at its path
 * straight into an item_image view. A tap starts MyDownloadDetailsActivity with the cell's
 * position, passed as a string extra named id.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.preschool.MyDownloadDetailsActivity;
import com.cyleren.preschool.R;

import java.util.ArrayList;

/**
 * Saved picture files; a tap opens them full screen at that position.
 */
public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.ViewHolder> {

    /**
     * File paths in display order; the index sent on a tap is an index into this list.
     */
    private final ArrayList<String> paths;
    private final Context context;

    public DownloadsAdapter(ArrayList<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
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
        // decodeFile returns null for a path it cannot read or decode, which leaves the cell
        // empty.
        holder.imgItem.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyDownloadDetailsActivity.class);
                // The position is read when the tap happens rather than captured at bind time, so
                // it stays right after items move. It is sent as text, e.g. the third cell sends
                // "2".
                intent.putExtra("id", String.valueOf(holder.getAdapterPosition()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
