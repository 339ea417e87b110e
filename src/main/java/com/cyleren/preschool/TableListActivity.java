package com.cyleren.preschool;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ToolbarActivity;

import java.util.ArrayList;

import data.CategoryFactory;

import adapter.TableAdapter;

import util.CategoryItem;
import util.RecyclerItemClickHelper;
import util.ShareUtils;

/**
 * Lists the five table groups. Tapping one opens TableActivity for that group.
 */
public class TableListActivity extends ToolbarActivity {
    /**
     * Static list shared across instances. Click positions index straight into it, so it must
     * match what the adapter shows.
     */
    public static ArrayList<CategoryItem> items;
    public TableAdapter adapter;
    public RecyclerView recyclerView;

    static {
        items = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);
        getAppBar().setShowUpButton(true);
        // Cleared before refilling so recreating this screen does not duplicate the five entries.
        items.clear();
        // Ids 0 to 4 are sent as the "position" strings that TableActivity compares. Changing an
        // id here needs the matching branch there.
        CategoryFactory.addCategory(0, "1 to 10 ", R.drawable.parts, items);
        CategoryFactory.addCategory(1, "11 to 20 ", R.drawable.parts, items);
        CategoryFactory.addCategory(2, "21  to 30 ", R.drawable.parts, items);
        CategoryFactory.addCategory(3, "31  to 40  ", R.drawable.parts, items);
        CategoryFactory.addCategory(4, "41 to 50 ", R.drawable.parts, items);
        this.recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        this.adapter = new TableAdapter(items, this, "list");
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.r.add(new RecyclerItemClickHelper(getApplicationContext(), this.recyclerView, new RecyclerItemClickHelper.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position picks the entry, and its id, not the position, becomes the
                // extra. Reordering entries keeps each one opening its own group.
                int id = TableListActivity.items.get(position).id;
                Intent intent = new Intent(TableListActivity.this, TableActivity.class);
                // "" + id turns the int into a String because TableActivity reads it with
                // getStringExtra. An int extra would come back as null there.
                intent.putExtra("position", "" + id);
                TableListActivity.this.startActivity(intent);
            }

            // Long presses do nothing on this screen.
            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        setTitle("1 to 50 Table ");
    }

    @Override
    public boolean onUpNavigation() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Same shared counter as TableActivity: each back or up exit adds one before finishing.
        MainActivity.backPressCount++;
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.share) {
            ShareUtils.share(this);
            return true;
        } else if (id == R.id.rate) {
            ShareUtils.rate(this);
            return true;
        } else if (id == R.id.more) {
            ShareUtils.moreApps(this);
            return true;
        } else if (id == R.id.feedBack) {
            ShareUtils.feedback(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
