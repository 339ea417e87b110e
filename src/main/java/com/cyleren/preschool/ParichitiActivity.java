/*
 * Shows one section's menu of learning categories and sends a tap to the screen for that category.
 * onCreate reads the "from" extra, then clears and refills the static categories list with that
 * section's entries and title. It then binds the list to a two-column grid. The tap handler reads
 * the tapped entry's id, not its grid position, and checks the same "from" value again to pick the
 * target activity and its extras, so the ids set in onCreate must match the ids tested in onClick.
 * Back and up both increment MainActivity.adsFlag and finish, and the options menu passes its four
 * items to Utils helpers.
 */
package com.cyleren.preschool;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import factory.CategoryFactory;

import com.cyleren.preschool.adapter.CategoryAdapter;

import com.cyleren.preschool.model.Category;
import com.cyleren.preschool.model.RecyclerTouchListener;
import com.cyleren.preschool.model.Utils;

public class ParichitiActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate; the touch listener is attached to this view and reports positions
     * within its grid.
     */
    public RecyclerView recyclerView;
    /**
     * Static, so it lives on between launches of this activity; onCreate clears it before adding a
     * section's entries so that earlier entries do not remain.
     */
    public static ArrayList<Category> categories = new ArrayList<>();
    public CategoryAdapter adapter;
    /**
     * Section key from the launching intent; it chooses both the entries shown and how a tap is
     * routed.
     */
    public String from = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the up arrow; pressing it reaches onSupportNavigateUp below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_parichiti);
        // The launching intent is expected to carry this extra, because the checks below call
        // equals on it directly and getStringExtra returns null when the key is absent.
        from = getIntent().getStringExtra("from");
        // Without this clear, reopening the screen would append a second copy of the entries to
        // the static list.
        categories.clear();
        // Here each id equals its position, 0 through 18, and onClick tests the same numbers.
        if (from.equals("parichiti")) {
            CategoryFactory.add(0, "Body Parts ", R.drawable.parts, categories);
            CategoryFactory.add(1, "Colors ", R.drawable.color, categories);
            CategoryFactory.add(2, "Shapes ", R.drawable.spapes, categories);
            CategoryFactory.add(3, "Fruits ", R.drawable.fruit, categories);
            CategoryFactory.add(4, "Vegetables ", R.drawable.veg, categories);
            CategoryFactory.add(5, "Animals ", R.drawable.animal, categories);
            CategoryFactory.add(6, "Flowers ", R.drawable.flower, categories);
            CategoryFactory.add(7, "Birds ", R.drawable.bird, categories);
            CategoryFactory.add(8, "Vehicals", R.drawable.vehi, categories);
            CategoryFactory.add(9, "Sports ", R.drawable.sports, categories);
            CategoryFactory.add(10, "Place ", R.drawable.school, categories);
            CategoryFactory.add(11, "Directions", R.drawable.direction, categories);
            CategoryFactory.add(12, "Furniture", R.drawable.furniture, categories);
            CategoryFactory.add(13, "Sea Animals ", R.drawable.sea, categories);
            CategoryFactory.add(14, "Insects", R.drawable.insect, categories);
            CategoryFactory.add(15, "Nature", R.drawable.nature, categories);
            CategoryFactory.add(16, "Baby Animals ", R.drawable.fawn, categories);
            CategoryFactory.add(17, "Computers", R.drawable.computer, categories);
            CategoryFactory.add(18, "Wallpaper", R.drawable.wallpaper, categories);
            setTitle("Environmental Introduction");
        } else if (from.equals("math")) {
            CategoryFactory.add(0, "Table 1 to 50", R.drawable.namta, categories);
            CategoryFactory.add(1, "Addition ", R.drawable.add, categories);
            CategoryFactory.add(2, "Subtraction ", R.drawable.sub, categories);
            CategoryFactory.add(3, "Multiplication ", R.drawable.multiple, categories);
            CategoryFactory.add(4, "Division ", R.drawable.div, categories);
            CategoryFactory.add(5, "Math Exam", R.drawable.number, categories);
            setTitle("Math Practice ");
        } else if (from.equals("week")) {
            // Ids here are 0, 1 and 4, so the third cell (position 2) carries id 4 and onClick
            // opens the season screen.
            CategoryFactory.add(0, "Days ", R.drawable.days, categories);
            CategoryFactory.add(1, "Months", R.drawable.months, categories);
            CategoryFactory.add(4, "Season", R.drawable.autumn, categories);
            setTitle("Days,Months,Season");
        } else if (from.equals("abcLearning")) {
            // Ids start at 2 and match the 2, 3 and 4 branches of the abcLearning case in onClick.
            CategoryFactory.add(2, "ABC Upper Case ", R.drawable.alphabets, categories);
            CategoryFactory.add(3, "ABC Lower Case ", R.drawable.lowercase, categories);
            CategoryFactory.add(4, "ABC Tracing ", R.drawable.abc_tracing, categories);
            setTitle("ABC Learning ");
        }

        else if (from.equals("entertainment")) {
            // The single entry has id 0, which onClick sends to RoarActivity with "from" set to
            // "roar", the value RoarActivity needs before a tap plays a sound.
            CategoryFactory.add(0, "Sounds of animals", R.drawable.roar_lion, categories);
            setTitle("Entertainment ");
        } else {
            // Any other key lands here; ids 0 and 2 line up with the number branch in onClick,
            // where 2 opens the Roman numbers screen.
            CategoryFactory.add(0, "Numbers  ", R.drawable.number, categories);
            CategoryFactory.add(2, "Romans Numbers", R.drawable.roman, categories);
            setTitle("Numbers Introduction");
        }

        recyclerView = findViewById(R.id.my_recycler_view);
        adapter = new CategoryAdapter(categories, this);
        // The grid's own size does not depend on the adapter's content, so RecyclerView can skip a
        // full relayout when items change.
        recyclerView.setHasFixedSize(true);
        // Two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);


        // Taps come through RecyclerTouchListener rather than the adapter; its callback passes the
        // position of the tapped cell.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Routing keys on the entry's id, so skipping or reordering entries in onCreate
                // does not change which screen an entry opens. Example: in the week section,
                // position 2 yields id 4.
                int click = categories.get(position).id;
                // Fallback target: if no branch below matches the section and id, this
                // RhymesActivity intent with no extras is the one started.
                Intent intent = new Intent(ParichitiActivity.this, RhymesActivity.class);

                // Each parichiti id from 0 to 17 opens BodyPartsActivity with a topic key in
                // "from"; id 18 opens WallpaperActivity without extras.
                if (from.equals("parichiti")) {
                    if (click == 0) {
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from", "body");
                    } else if (click == 1) {

                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from", "color");

                    } else if (click == 2) {

                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from", "shape");

                    } else if (click == 3) {

                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from", "fruit");

                    } else if (click == 4) {
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from", "veg");

                    } else if (click == 5) {
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from", "animal");

                    } else if (click == 6) {
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from", "flower");

                    } else if (click == 7) {
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from", "bird");

                    } else if (click == 8) {

                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from", "vehical");

                    } else if (click == 9) {

                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from", "sports");

                    } else if (click == 10) {

                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from", "place");

                    } else if (click == 11) {

                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from", "direction");
                    } else if (click == 12) {

                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from", "furniture");
                    } else if (click == 13) {

                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from", "seaAnimal");
                    } else if (click == 14) {

                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from", "insect");
                    } else if (click == 15) {

                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from", "nature");
                    } else if (click == 16) {

                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from", "babyAnimal");
                    } else if (click == 17) {

                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from", "computer");
                    } else if (click == 18) {

                        intent = new Intent(ParichitiActivity.this, WallpaperActivity.class);
                    } else if (click == 19) {

                        intent = new Intent(ParichitiActivity.this, RoarActivity.class);
                        intent.putExtra("from", "india");
                    } else if (click == 20) {

                        intent = new Intent(ParichitiActivity.this, RoarActivity.class);
                        intent.putExtra("from", "bangladesh");
                    }
                } else if (from.equals("math")) {
                    if (click == 0) {
                        intent = new Intent(ParichitiActivity.this, TableListActivity.class);
                    } else if (click == 1) {
                        // The four arithmetic entries share one activity and differ only in the
                        // operation key passed as "from".
                        intent = new Intent(ParichitiActivity.this, MathsCalculateActivity.class);
                        intent.putExtra("from", "add");
                    } else if (click == 2) {
                        intent = new Intent(ParichitiActivity.this, MathsCalculateActivity.class);
                        intent.putExtra("from", "sub");
                    } else if (click == 3) {
                        intent = new Intent(ParichitiActivity.this, MathsCalculateActivity.class);
                        intent.putExtra("from", "multi");
                    } else if (click == 4) {
                        intent = new Intent(ParichitiActivity.this, MathsCalculateActivity.class);
                        intent.putExtra("from", "div");
                    } else if (click == 5) {
                        intent = new Intent(ParichitiActivity.this, MathsActivity.class);
                    }
                } else if (from.equals("week")) {
                    if (click == 0) {
                        intent = new Intent(ParichitiActivity.this, WeekDayActivity.class);
                        intent.putExtra("from", "week");
                    } else if (click == 1) {
                        intent = new Intent(ParichitiActivity.this, WeekDayActivity.class);
                        intent.putExtra("from", "month");
                    } else if (click == 2) {
                        intent = new Intent(ParichitiActivity.this, WeekDayActivity.class);
                        intent.putExtra("from", "weekBangla");
                    } else if (click == 3) {
                        intent = new Intent(ParichitiActivity.this, WeekDayActivity.class);
                        intent.putExtra("from", "monthBangla");
                    } else if (click == 4) {
                        intent = new Intent(ParichitiActivity.this, WeekDayActivity.class);
                        intent.putExtra("from", "season");
                    }
                } else if (from.equals("abcLearning")) {
                    // The alphabet screen receives the letter case under "type", not "from"; only
                    // the tracing entry uses "from".
                    if (click == 2) {
                        intent = new Intent(ParichitiActivity.this, AlphabetActivity.class);
                        intent.putExtra("type", "upper");
                    } else if (click == 3) {
                        intent = new Intent(ParichitiActivity.this, AlphabetActivity.class);
                        intent.putExtra("type", "lower");
                    } else if (click == 4) {
                        intent = new Intent(ParichitiActivity.this, TracingActivity.class);
                        intent.putExtra("from", "abc");
                    }
                } else
                if (from.equals("sarbarnaAndBanj")) {
                    if (click == 0) {
                        intent = new Intent(ParichitiActivity.this, AlphabetActivity.class);
                        intent.putExtra("type", "sarbarna");
                    } else if (click == 1) {
                        intent = new Intent(ParichitiActivity.this, AlphabetActivity.class);
                        intent.putExtra("type", "banjan");
                    } else if (click == 2) {
                        intent = new Intent(ParichitiActivity.this, TracingActivity.class);
                        intent.putExtra("from", "sarbarna");
                    } else if (click == 3) {
                        intent = new Intent(ParichitiActivity.this, TracingActivity.class);
                        intent.putExtra("from", "banjan");
                    }
                }

                 else
                     if (from.equals("entertainment")) {
                    if (click == 0) {

                        intent = new Intent(ParichitiActivity.this, RoarActivity.class);
                        intent.putExtra("from", "roar");

                    }
                } else if (from.equals("number")) {
                    // Reached only when the section key is exactly "number"; any other key that
                    // fell into onCreate's final branch matches nothing here and keeps the
                    // RhymesActivity fallback.
                    if (click == 0) {
                        intent = new Intent(ParichitiActivity.this, NumberActivity.class);
                        intent.putExtra("from", "number");

                    } else if (click == 1) {
                        intent = new Intent(ParichitiActivity.this, NumberActivity.class);
                        intent.putExtra("from", "bengaliNumber");
                    } else if (click == 2) {
                        intent = new Intent(ParichitiActivity.this, NumberActivity.class);
                        intent.putExtra("from", "roman");
                    }
                }
                // Runs on every tap, so each tap starts an activity, either a branch's target or
                // the fallback; this screen stays in the back stack beneath it.
                startActivity(intent);
            }

            // Long presses are ignored.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Sends the up arrow through onBackPressed so both exits update the counter the same way;
     * returning true marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; finish ends the screen after the static counter in
        // MainActivity is incremented.
        MainActivity.adsFlag++;
        finish();
    }

    /**
     * Inflates the shared main menu, so this screen offers the same share, rate, more and feedback
     * items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each of the four known ids runs its Utils action and returns true to consume the event; any
     * other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.share) {
            Utils.shareEasySpa(this);
            return true;
        }
        if (id == R.id.rate) {
            Utils.rateUs(this);
            return true;
        }
        if (id == R.id.more) {
            Utils.moreApp(this);
            return true;
        }
        if (id == R.id.feedBack) {
            Utils.shareToGMail(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
