/*
 * Shows a menu of five bands of multiplication tables, from 1 to 10 through 41 to 50, and opens
 * TableActivity for the band that is tapped. onCreate refills the static items list through
 * CategoryFactory.add, binds it to a TableAdapter in "list" mode and attaches a
 * RecyclerTouchListener. Its click handler turns the tapped Category's id into the "position"
 * string that TableActivity branches on. Back, up and the options menu behave as in TableActivity.
 */
package com.cyleren.preschool;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import factory.CategoryFactory;

import adapter.TableAdapter;

import com.cyleren.preschool.model.Category;
import com.cyleren.preschool.model.RecyclerTouchListener;
import com.cyleren.preschool.model.Utils;

public class TableListActivity extends AppCompatActivity {
    public static ArrayList<Category> items = new ArrayList<>();
    public TableAdapter adapter;
    public RecyclerView recyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Because items is static, clearing it keeps entries from an earlier onCreate out of the
        // menu.
        items.clear();
        // The first arguments, 0 to 4, line up with the strings "0" to "4" that TableActivity
        // compares against; a new band needs both a value here and a branch there.
        CategoryFactory.add(0, "1 to 10 ", R.drawable.parts, items);
        CategoryFactory.add(1, "11 to 20 ", R.drawable.parts, items);
        CategoryFactory.add(2, "21  to 30 ", R.drawable.parts, items);
        CategoryFactory.add(3, "31  to 40  ", R.drawable.parts, items);
        CategoryFactory.add(4, "41 to 50 ", R.drawable.parts, items);
        recyclerView = findViewById(R.id.my_recycler_view);
        adapter = new TableAdapter(items, this, "list");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position is the tapped row index, but the Category's id is what gets sent. For
                // example, id 3 becomes the extra "3", which opens the 31 to 40 band.
                int id = items.get(position).id;
                Intent intent = new Intent(TableListActivity.this, TableActivity.class);
                intent.putExtra("position", "" + id);
                startActivity(intent);
            }

            // Long presses are ignored.
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        setTitle("1 to 50 Table ");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Adds one to the shared MainActivity.adsFlag before closing, the same as TableActivity's
        // exit.
        MainActivity.adsFlag++;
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
            Utils.shareEasySpa(this);
            return true;
        } else if (id == R.id.rate) {
            Utils.rateUs(this);
            return true;
        } else if (id == R.id.more) {
            Utils.moreApp(this);
            return true;
        } else if (id == R.id.feedBack) {
            Utils.shareToGMail(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
