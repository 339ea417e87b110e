/*
 * Fills a RecyclerView from a list of AnimalItem, one inflated item_animal row per entry. Each
 * holder looks up its image and name views once, so a bind only copies the item's picture resource
 * and name into them.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.preschool.R;

import java.util.ArrayList;

import util.AnimalItem;

/**
 * A cell per animal with its picture and name.
 */
public class AnimalAdapter extends RecyclerView.Adapter<AnimalAdapter.ViewHolder> {

    /**
     * Kept by reference, so after the caller changes this list the adapter must be notified before
     * the rows show it.
     */
    private final ArrayList<AnimalItem> list;
    private final Context context;

    public AnimalAdapter(ArrayList<AnimalItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_animal, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AnimalItem animal = list.get(position);
        // picture is used as a drawable resource id, so it must name an existing drawable.
        holder.imgAnimal.setImageResource(animal.picture);
        holder.txtName.setText(animal.name);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAnimal;
        TextView txtName;

        ViewHolder(View itemView) {
            super(itemView);
            imgAnimal = itemView.findViewById(R.id.imgAnimal);
            txtName = itemView.findViewById(R.id.txtName);
        }
    }
}
