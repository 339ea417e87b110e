/*
 * Binds a list of Alphabet entries to RecyclerView cells, each an inflated item_letter showing the
 * entry's name in the colour given by its colour code. onCreateViewHolder inflates a cell and
 * looks up txtName once into MyViewHolder. onBindViewHolder runs again whenever a cell is reused
 * for another position, so it only resets text and colour. The item count follows the list's
 * current size, so a change to the list shows only after the adapter is notified.
 */
package com.cyleren.preschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.preschool.R;
import com.cyleren.preschool.model.Alphabet;

import java.util.List;

/**
 * A key cell per letter or number, its name in its colour.
 */
public class TypingAdapter extends RecyclerView.Adapter<TypingAdapter.MyViewHolder> {

    private List<Alphabet> alphabetList;
    private Context context;

    public TypingAdapter(List<Alphabet> alphabetList, Context context) {
        this.alphabetList = alphabetList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_letter, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Alphabet alphabet = alphabetList.get(position);
        holder.txtName.setText(alphabet.getName());
        // An unreadable colour string makes parseColor throw while binding.
        holder.txtName.setTextColor(Color.parseColor(alphabet.getColorCode()));
    }

    @Override
    public int getItemCount() {
        return alphabetList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder so rebinding avoids a findViewById each time.
         */
        TextView txtName;

        MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
        }
    }
}
