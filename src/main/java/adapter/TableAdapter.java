/*
 * Serves one list of Category items in one of two layouts, chosen by the mode string. tableDetails
 * inflates item_table and fills both the name and the rows text. Any other mode inflates
 * item_table_group and fills only the name. The holder looks up both text views whichever layout
 * it holds.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.preschool.R;
import com.cyleren.preschool.model.Category;

import java.util.ArrayList;

/**
 * Mode "list": a row per table group with its name. Mode "tableDetails": a card per table with
 * its heading and rows.
 */
public class TableAdapter extends RecyclerView.Adapter<TableAdapter.ViewHolder> {

    private final ArrayList<Category> list;
    private final Context context;
    /**
     * Must not be null, since it is compared with equals when rows are created and bound. Any
     * value other than tableDetails acts as the list mode.
     */
    private final String mode;

    public TableAdapter(ArrayList<Category> list, Context context, String mode) {
        this.list = list;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = mode.equals("tableDetails") ? R.layout.item_table : R.layout.item_table_group;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Category category = list.get(position);
        holder.txtName.setText(category.name);
        // txtRows is written only in tableDetails mode, matching the layout picked in
        // onCreateViewHolder.
        if (mode.equals("tableDetails")) {
            holder.txtRows.setText(category.details);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtRows;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtRows = itemView.findViewById(R.id.txtRows);
        }
    }
}
