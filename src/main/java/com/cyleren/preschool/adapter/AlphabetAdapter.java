/*
 * Fills a RecyclerView grid from Alphabet models, one item_letter cell each. The case of every
 * cell is fixed by the type string passed at construction, and the text colour comes from each
 * letter's colour code.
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
 * A grid cell per letter in its colour: upper case when type is "upper", lower case otherwise.
 */
public class AlphabetAdapter extends RecyclerView.Adapter<AlphabetAdapter.MyViewHolder> {

    private List<Alphabet> alphabetList;
    private Context context;
    /**
     * Must not be null, since it is compared with equals on every bind. Any value other than upper
     * gives lower case.
     */
    private String type;

    public AlphabetAdapter(List<Alphabet> alphabetList, Context context, String type) {
        this.alphabetList = alphabetList;
        this.context = context;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_letter, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Alphabet alphabet = alphabetList.get(position);
        if (type.equals("upper")) {
            holder.txtName.setText(alphabet.getName());
        } else {
            // E.g. a name "A" shows as "a".
            holder.txtName.setText(alphabet.getName().toLowerCase());
        }
        // The colour code must be in a form Color.parseColor accepts, such as "#FF0000"; otherwise
        // the bind throws.
        holder.txtName.setTextColor(Color.parseColor(alphabet.getColorCode()));
    }

    @Override
    public int getItemCount() {
        return alphabetList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
        }
    }
}
