/*
 * Fills a RecyclerView with category_cell views, one per Category in the list. Each holder finds
 * its image and name views once, and each bind copies the category's picture resource and name
 * into them.
 */
package com.cyleren.preschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.preschool.R;
import com.cyleren.preschool.model.Category;

import java.util.ArrayList;

/**
 * Grid cells of a category list: each shows the category's picture and name.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    /**
     * Kept by reference; after the caller changes it, the adapter must be notified before the grid
     * redraws.
     */
    private ArrayList<Category> categoryList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgCategory;
        public TextView txtName;

        public MyViewHolder(View view) {
            super(view);
            imgCategory = view.findViewById(R.id.imgCategory);
            txtName = view.findViewById(R.id.txtName);
        }
    }

    public CategoryAdapter(ArrayList<Category> categoryList, Context context) {
        this.categoryList = categoryList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.category_cell, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Category category = categoryList.get(position);
        // picture is a drawable resource id and must name an existing drawable.
        holder.imgCategory.setImageResource(category.picture);
        holder.txtName.setText(category.name);
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }
}
