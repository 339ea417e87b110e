/*
 * Builds one screen of multiplication tables and shows them as a vertical RecyclerView list.
 * onCreate reads a string extra named "position" and empties the shared static tables list. A
 * chain of string comparisons then picks one band of ten tables, from "0" for 1 to 10 up to "4"
 * for 41 to 50. Each table is appended through TableDataBuilder.addTable as a heading plus a
 * newline-separated block of rows, and the screen title is set. Only after that is the list handed
 * to a TableAdapter in "tableDetails" mode and bound to the RecyclerView; back and up share one
 * exit path, and the options menu hands its four actions to Utils.
 */
package com.cyleren.preschool;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import data.TableDataBuilder;

import adapter.TableAdapter;

import com.cyleren.preschool.model.Category;
import com.cyleren.preschool.model.Utils;

/**
 * Extends AppCompatActivity, so getSupportActionBar and onSupportNavigateUp are available. It
 * inflates R.layout.activity_table, the same layout TableListActivity uses, so both screens look
 * up the same my_recycler_view id.
 */
public class TableActivity extends AppCompatActivity {


    /**
     * Static, so one list is shared by every TableActivity instance and outlives any one of them.
     * onCreate clears it before filling it, and the adapter is then passed this same list object
     * rather than a new one.
     */
    public static ArrayList<Category> tables = new ArrayList<>();
    /**
     * Created only at the end of onCreate, after tables has been filled for the chosen band, so
     * the adapter never starts from a half-built list.
     */
    public TableAdapter adapter;
    /**
     * Looked up from R.id.my_recycler_view after setContentView has run; before the content view
     * is set, findViewById would return null.
     */
    public RecyclerView recyclerView;
    /**
     * The default "0" is overwritten in onCreate by the intent extra, so it only matters if read
     * before that. The band selector is held as text and compared with equals, never parsed as a
     * number.
     */
    public String position = "0";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the AppCompat delegate is ready before setContentView
        // and getSupportActionBar are used.
        super.onCreate(savedInstanceState);
        // Inflating the layout here is what makes my_recycler_view findable further down in this
        // method.
        setContentView(R.layout.activity_table);

        // Shows the up arrow in the action bar, which leads to onSupportNavigateUp below.
        // getSupportActionBar returns null when the theme supplies no action bar, so this line
        // needs a theme that has one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getStringExtra returns null when the extra is absent, and the equals calls below are
        // made on this value. The starting intent must therefore always carry a "position" string;
        // TableListActivity builds it with "" + id.
        position = getIntent().getStringExtra("position");

        // Because the list is static, skipping this clear would leave the tables from an earlier
        // visit in front of the new band.
        tables.clear();

        // Plain string equality: "0" matches, but " 0" or "00" do not. A value other than "0" to
        // "4" falls through every branch, so tables stays empty, setTitle is never called here,
        // and the screen shows an empty list.
        if (position.equals("0")) {
            // Each addTable call takes a heading, a body whose rows are joined with "\n", and the
            // list to add to. Every row follows n x k = n times k for k from 1 to 10; this block
            // closes on 1 x 10 = 10.
            TableDataBuilder.addTable("Table of 1 ",
                    "1 x 1 = 1 \n" +
                            "1 x 2 = 2 \n" +
                            "1 x 3 = 3 \n" +
                            "1 x 4 = 4 \n" +
                            "1 x 5 = 5 \n" +
                            "1 x 6 = 6 \n" +
                            "1 x 7 = 7 \n" +
                            "1 x 8 = 8 \n" +
                            "1 x 9 = 9 \n" +
                            "1 x 10 =10",
                    tables);

            // The order of these calls is the order the adapter receives, so Table of 2 follows
            // Table of 1 directly. Sample row: 2 x 7 = 14, that is 2 times 7.
            TableDataBuilder.addTable("Table of 2 ",
                    "2 x 1 = 2 \n" +
                            "2 x 2 = 4 \n" +
                            "2 x 3 = 6 \n" +
                            "2 x 4 = 8 \n" +
                            "2 x 5 = 10 \n" +
                            "2 x 6 = 12 \n" +
                            "2 x 7 = 14 \n" +
                            "2 x 8 = 16 \n" +
                            "2 x 9 = 18 \n" +
                            "2 x 10 = 20",
                    tables);


            // Row results are typed out rather than computed, so changing a table means editing
            // this literal text. Sample row: 3 x 8 = 24.
            TableDataBuilder.addTable("Table of 3",
                    "3 x 1 = 3 \n" +
                            "3 x 2 = 6 \n" +
                            "3 x 3 = 9 \n" +
                            "3 x 4 = 12 \n" +
                            "3 x 5 = 15 \n" +
                            "3 x 6 = 18 \n" +
                            "3 x 7 = 21 \n" +
                            "3 x 8 = 24 \n" +
                            "3 x 9 = 27 \n" +
                            "3 x 10 = 30",
                    tables);

            // Fourth of the ten calls in this branch; its middle row is 4 x 5 = 20.
            TableDataBuilder.addTable("Table of 4",
                    "4 x 1 = 4 \n" +
                            "4 x 2 = 8 \n" +
                            "4 x 3 = 12 \n" +
                            "4 x 4 = 16 \n" +
                            "4 x 5 = 20 \n" +
                            "4 x 6 = 24 \n" +
                            "4 x 7 = 28 \n" +
                            "4 x 8 = 32 \n" +
                            "4 x 9 = 36 \n" +
                            "4 x 10 = 40",
                    tables);

            // Ends on 5 x 10 = 50, the tenth row, keeping the same ten rows per table as the rest
            // of the band.
            TableDataBuilder.addTable("Table of 5",
                    "5 \u00D7 1 = 5\n" +
                            "5 \u00D7 2 = 10\n" +
                            "5 \u00D7 3 = 15\n" +
                            "5 \u00D7 4 = 20\n" +
                            "5 \u00D7 5 = 25\n" +
                            "5 \u00D7 6 = 30\n" +
                            "5 \u00D7 7 = 35\n" +
                            "5 \u00D7 8 = 40\n" +
                            "5 \u00D7 9 = 45\n" +
                            "5 \u00D7 10 = 50 ",
                    tables);

            // Sample row: 6 x 7 = 42, that is 6 times 7.
            TableDataBuilder.addTable("Table of 6",
                    "6 x 1 = 6 \n" +
                            "6 x 2 = 12 \n" +
                            "6 x 3 = 18 \n" +
                            "6 x 4 = 24 \n" +
                            "6 x 5 = 30 \n" +
                            "6 x 6 = 36 \n" +
                            "6 x 7 = 42 \n" +
                            "6 x 8 = 48 \n" +
                            "6 x 9 = 54 \n" +
                            "6 x 10 = 60",
                    tables);

            // Sample row: 7 x 8 = 56; the body holds ten rows, for multipliers 1 to 10.
            TableDataBuilder.addTable("Table of 7",
                    "7 x 1 = 7 \n" +
                            "7 x 2 = 14 \n" +
                            "7 x 3 = 21 \n" +
                            "7 x 4 = 28 \n" +
                            "7 x 5 = 35 \n" +
                            "7 x 6 = 42 \n" +
                            "7 x 7 = 49 \n" +
                            "7 x 8 = 56 \n" +
                            "7 x 9 = 63 \n" +
                            "7 x 10 = 70",
                    tables);

            // Sample row: 8 x 9 = 72.
            TableDataBuilder.addTable("Table of 8",
                    "8 x 1 = 8 \n" +
                            "8 x 2 = 16 \n" +
                            "8 x 3 = 24 \n" +
                            "8 x 4 = 32 \n" +
                            "8 x 5 = 40 \n" +
                            "8 x 6 = 48 \n" +
                            "8 x 7 = 56 \n" +
                            "8 x 8 = 64 \n" +
                            "8 x 9 = 72 \n" +
                            "8 x 10 = 80",
                    tables);

            // Sample row: 9 x 9 = 81; the last row is 9 x 10 = 90.
            TableDataBuilder.addTable("Table of 9",
                    "9 x 1 = 9\n" +
                            "9 x 2 = 18\n" +
                            "9 x 3 = 27\n" +
                            "9 x 4 = 36\n" +
                            "9 x 5 = 45\n" +
                            "9 x 6 = 54\n" +
                            "9 x 7 = 63\n" +
                            "9 x 8 = 72\n" +
                            "9 x 9 = 81\n" +
                            "9 x 10 = 90",
                    tables);

            // Last call of the first band; its final row, 10 x 10 = 100, is the only three-digit
            // result in tables 1 to 10.
            TableDataBuilder.addTable("Table of 10",
                    "10 x 1 = 10 \n" +
                            "10 x 2 = 20 \n" +
                            "10 x 3 = 30 \n" +
                            "10 x 4 = 40 \n" +
                            "10 x 5 = 50 \n" +
                            "10 x 6 = 60 \n" +
                            "10 x 7 = 70 \n" +
                            "10 x 8 = 80 \n" +
                            "10 x 9 = 90 \n" +
                            "10 x 10 = 100",
                    tables);
            // The title is set only inside a matched branch, after its tables are added, and names
            // the band the list shows.
            setTitle("1 to 10 Table");

            } else if (position.equals("1")) {

            // Branch "1" covers 11 to 20. The first row here is 11 x 1 = 11 and the last is 11 x
            // 10 = 110, so every table in this band ends on a three-digit result.
            TableDataBuilder.addTable("Table of 11",
                    "11 x 1 = 11 \n" +
                            "11 x 2 = 22 \n" +
                            "11 x 3 = 33 \n" +
                            "11 x 4 = 44 \n" +
                            "11 x 5 = 55 \n" +
                            "11 x 6 = 66 \n" +
                            "11 x 7 = 77 \n" +
                            "11 x 8 = 88 \n" +
                            "11 x 9 = 99 \n" +
                            "11 x 10 = 110" ,
                    tables);

            // Sample row: 12 x 9 = 108.
            TableDataBuilder.addTable("Table of 12",
                    "12 x 1 = 12 \n" +
                            "12 x 2 = 24 \n" +
                            "12 x 3 = 36 \n" +
                            "12 x 4 = 48 \n" +
                            "12 x 5 = 60 \n" +
                            "12 x 6 = 72 \n" +
                            "12 x 7 = 84 \n" +
                            "12 x 8 = 96 \n" +
                            "12 x 9 = 108 \n" +
                            "12 x 10 = 120",
                    tables);


            // Sample row: 13 x 7 = 91.
            TableDataBuilder.addTable("Table of 13",
                    "13 x 1 = 13 \n" +
                            "13 x 2 = 26 \n" +
                            "13 x 3 = 39 \n" +
                            "13 x 4 = 52 \n" +
                            "13 x 5 = 65 \n" +
                            "13 x 6 = 78 \n" +
                            "13 x 7 = 91 \n" +
                            "13 x 8 = 104 \n" +
                            "13 x 9 = 117 \n" +
                            "13 x 10 = 130",
                    tables);

            // Sample row: 14 x 8 = 112.
            TableDataBuilder.addTable("Table of 14",
                    "14 x 1 = 14 \n" +
                            "14 x 2 = 28 \n" +
                            "14 x 3 = 42 \n" +
                            "14 x 4 = 56 \n" +
                            "14 x 5 = 70 \n" +
                            "14 x 6 = 84 \n" +
                            "14 x 7 = 98 \n" +
                            "14 x 8 = 112 \n" +
                            "14 x 9 = 126 \n" +
                            "14 x 10 = 140",
                    tables);

            // Sample row: 15 x 6 = 90.
            TableDataBuilder.addTable("Table of 15",
                    "15 x 1 = 15 \n" +
                            "15 x 2 = 30 \n" +
                            "15 x 3 = 45 \n" +
                            "15 x 4 = 60 \n" +
                            "15 x 5 = 75 \n" +
                            "15 x 6 = 90 \n" +
                            "15 x 7 = 105 \n" +
                            "15 x 8 = 120 \n" +
                            "15 x 9 = 135 \n" +
                            "15 x 10 = 150",
                    tables);

            // Sample row: 16 x 9 = 144.
            TableDataBuilder.addTable("Table of 16",
                    "16 x 1 = 16 \n" +
                            "16 x 2 = 32 \n" +
                            "16 x 3 = 48 \n" +
                            "16 x 4 = 64 \n" +
                            "16 x 5 = 80 \n" +
                            "16 x 6 = 96 \n" +
                            "16 x 7 = 112 \n" +
                            "16 x 8 = 128 \n" +
                            "16 x 9 = 144 \n" +
                            "16 x 10 = 160",
                    tables);

            // Sample row: 17 x 6 = 102.
            TableDataBuilder.addTable("Table of 17",
                    "17 x 1 = 17 \n" +
                            "17 x 2 = 34 \n" +
                            "17 x 3 = 51 \n" +
                            "17 x 4 = 68 \n" +
                            "17 x 5 = 85 \n" +
                            "17 x 6 = 102 \n" +
                            "17 x 7 = 119 \n" +
                            "17 x 8 = 136 \n" +
                            "17 x 9 = 153 \n" +
                            "17 x 10 = 170",
                    tables);

            // Sample row: 18 x 7 = 126.
            TableDataBuilder.addTable("Table of 18",
                    "18 x 1 = 18 \n" +
                            "18 x 2 = 36 \n" +
                            "18 x 3 = 54 \n" +
                            "18 x 4 = 72 \n" +
                            "18 x 5 = 90 \n" +
                            "18 x 6 = 108 \n" +
                            "18 x 7 = 126 \n" +
                            "18 x 8 = 144 \n" +
                            "18 x 9 = 162 \n" +
                            "18 x 10 = 180",
                    tables);

            // Sample row: 19 x 7 = 133; the block ends on the tenth row, 19 x 10.
            TableDataBuilder.addTable("Table of 19",
                    "19 x 1 = 19 \n" +
                            "19 x 2 = 38 \n" +
                            "19 x 3 = 57 \n" +
                            "19 x 4 = 76 \n" +
                            "19 x 5 = 95 \n" +
                            "19 x 6 = 114 \n" +
                            "19 x 7 = 133 \n" +
                            "19 x 8 = 152 \n" +
                            "19 x 9 = 171 \n" +
                            "19 x 10 =  190" ,
                    tables);

            // Last call of branch "1"; it ends on 20 x 10 = 200.
            TableDataBuilder.addTable("Table of 20",
                    "20 x 1 = 20 \n" +
                            "20 x 2 = 40 \n" +
                            "20 x 3 = 60 \n" +
                            "20 x 4 = 80 \n" +
                            "20 x 5 = 100 \n" +
                            "20 x 6 = 120 \n" +
                            "20 x 7 = 140 \n" +
                            "20 x 8 = 160 \n" +
                            "20 x 9 = 180 \n" +
                            "20 x 10 = 200",
                    tables);

            // Labels this screen for the second band; the matching menu entry in TableListActivity
            // reads "11 to 20 ".
            setTitle("11 to 20 Table");


        } else if (position.equals("2")) {

            // Branch "2" covers 21 to 30 with ten calls, one per table. Sample row: 21 x 9 = 189.
            TableDataBuilder.addTable("Table of 21",
                    "21 x 1 = 21 \n" +
                            "21 x 2 = 42 \n" +
                            "21 x 3 = 63 \n" +
                            "21 x 4 = 84 \n" +
                            "21 x 5 = 105 \n" +
                            "21 x 6 = 126 \n" +
                            "21 x 7 = 147 \n" +
                            "21 x 8 = 168 \n" +
                            "21 x 9 = 189 \n" +
                            "21 x 10 = 210",
                    tables);


            // Sample row: 22 x 5 = 110.
            TableDataBuilder.addTable("Table of 22",
                    "22 x 1 = 22 \n" +
                            "22 x 2 = 44 \n" +
                            "22 x 3 = 66 \n" +
                            "22 x 4 = 88 \n" +
                            "22 x 5 = 110 \n" +
                            "22 x 6 = 132 \n" +
                            "22 x 7 = 154 \n" +
                            "22 x 8 = 176 \n" +
                            "22 x 9 = 198 \n" +
                            "22 x 10 = 220",
                    tables);

            // Sample row: 23 x 7 = 161, that is 23 times 7.
            TableDataBuilder.addTable("Table of 23",
                    "23 x 1 = 23 \n" +
                            "23 x 2 = 46 \n" +
                            "23 x 3 = 69 \n" +
                            "23 x 4 = 92 \n" +
                            "23 x 5 = 115 \n" +
                            "23 x 6 = 138 \n" +
                            "23 x 7 = 161 \n" +
                            "23 x 8 = 184 \n" +
                            "23 x 9 = 207 \n" +
                            "23 x 10 =  230" ,
                    tables);

            // Sample row: 24 x 8 = 192.
            TableDataBuilder.addTable("Table of 24",
                    "24 x 1 = 24 \n" +
                            "24 x 2 = 48 \n" +
                            "24 x 3 = 72 \n" +
                            "24 x 4 = 96 \n" +
                            "24 x 5 = 120 \n" +
                            "24 x 6 = 144 \n" +
                            "24 x 7 = 168 \n" +
                            "24 x 8 = 192 \n" +
                            "24 x 9 = 216 \n" +
                            "24 x 10 = 240",
                    tables);

            // Sample row: 25 x 4 = 100.
            TableDataBuilder.addTable("Table of 25",
                    "25 x 1 = 25 \n" +
                            "25 x 2 = 50 \n" +
                            "25 x 3 = 75 \n" +
                            "25 x 4 = 100 \n" +
                            "25 x 5 = 125 \n" +
                            "25 x 6 = 150 \n" +
                            "25 x 7 = 175 \n" +
                            "25 x 8 = 200 \n" +
                            "25 x 9 = 225 \n" +
                            "25 x 10 = 250",
                    tables);

            // Sample row: 26 x 9 = 234.
            TableDataBuilder.addTable("Table of 26",
                    "26 x 1 = 26 \n" +
                            "26 x 2 = 52 \n" +
                            "26 x 3 = 78 \n" +
                            "26 x 4 = 104 \n" +
                            "26 x 5 = 130 \n" +
                            "26 x 6 = 156 \n" +
                            "26 x 7 = 182 \n" +
                            "26 x 8 = 208 \n" +
                            "26 x 9 = 234 \n" +
                            "26 x 10 = 260",
                    tables);

            // Sample row: 27 x 9 = 243.
            TableDataBuilder.addTable("Table of 27",
                    "27 x 1 = 27 \n" +
                            "27 x 2 = 54 \n" +
                            "27 x 3 = 81 \n" +
                            "27 x 4 = 108 \n" +
                            "27 x 5 = 135 \n" +
                            "27 x 6 = 162 \n" +
                            "27 x 7 = 189 \n" +
                            "27 x 8 = 216 \n" +
                            "27 x 9 = 243 \n" +
                            "27 x 10 = 270",
                    tables);

            // Sample row: 28 x 7 = 196.
            TableDataBuilder.addTable("Table of 28",
                    "28 x 1 = 28 \n" +
                            "28 x 2 = 56 \n" +
                            "28 x 3 = 84 \n" +
                            "28 x 4 = 112 \n" +
                            "28 x 5 = 140 \n" +
                            "28 x 6 = 168 \n" +
                            "28 x 7 = 196 \n" +
                            "28 x 8 = 224 \n" +
                            "28 x 9 = 252 \n" +
                            "28 x 10 = 280",
                    tables);

            // Sample row: 29 x 7 = 203.
            TableDataBuilder.addTable("Table of 29",
                    "29 x 1 = 29 \n" +
                            "29 x 2 = 58 \n" +
                            "29 x 3 = 87 \n" +
                            "29 x 4 = 116 \n" +
                            "29 x 5 = 145 \n" +
                            "29 x 6 = 174 \n" +
                            "29 x 7 = 203 \n" +
                            "29 x 8 = 232 \n" +
                            "29 x 9 = 261 \n" +
                            "29 x 10 = 290",
                    tables);

            // Last call of branch "2"; it ends on 30 x 10 = 300.
            TableDataBuilder.addTable("Table of 30",
                    "30 x 1 = 30 \n" +
                            "30 x 2 = 60 \n" +
                            "30 x 3 = 90 \n" +
                            "30 x 4 = 120 \n" +
                            "30 x 5 = 150 \n" +
                            "30 x 6 = 180 \n" +
                            "30 x 7 = 210 \n" +
                            "30 x 8 = 240 \n" +
                            "30 x 9 = 270 \n" +
                            "30 x 10 = 300",
                    tables);

            // This title reads the same as the label TableListActivity gives the third band.
            setTitle("21  to 30 ");


        }else if (position.equals("3")) {

            // Branch "3" covers 31 to 40. Sample row: 31 x 8 = 248.
            TableDataBuilder.addTable("Table of 31",
                    "31 x 1 = 31 \n" +
                            "31 x 2 = 62 \n" +
                            "31 x 3 = 93 \n" +
                            "31 x 4 = 124 \n" +
                            "31 x 5 = 155 \n" +
                            "31 x 6 = 186 \n" +
                            "31 x 7 = 217 \n" +
                            "31 x 8 = 248 \n" +
                            "31 x 9 = 279 \n" +
                            "31 x 10 = 310",
                    tables);

            // Sample row: 32 x 8 = 256.
            TableDataBuilder.addTable("Table of 32",
                    "32 x 1 = 32 \n" +
                            "32 x 2 = 64 \n" +
                            "32 x 3 = 96 \n" +
                            "32 x 4 = 128 \n" +
                            "32 x 5 = 160 \n" +
                            "32 x 6 = 192 \n" +
                            "32 x 7 = 224 \n" +
                            "32 x 8 = 256 \n" +
                            "32 x 9 = 288 \n" +
                            "32 x 10 = 320",
                    tables);


            // Sample row: 33 x 9 = 297.
            TableDataBuilder.addTable("Table of 33",
                    "33 x 1 = 33 \n" +
                            " 33 x 2 = 66 \n" +
                            " 33 x 3 = 99 \n" +
                            " 33 x 4 = 132 \n" +
                            " 33 x 5 = 165 \n" +
                            " 33 x 6 = 198 \n" +
                            " 33 x 7 = 231 \n" +
                            " 33 x 8 = 264 \n" +
                            " 33 x 9 = 297 \n" +
                            " 33 x 10 = 330",
                    tables);

            // Sample row: 34 x 6 = 204.
            TableDataBuilder.addTable("Table of 34",
                    "34 x 1 = 34 \n" +
                            "34 x 2 = 68 \n" +
                            "34 x 3 = 102 \n" +
                            "34 x 4 = 136 \n" +
                            "34 x 5 = 170 \n" +
                            "34 x 6 = 204 \n" +
                            "34 x 7 = 238 \n" +
                            "34 x 8 = 272 \n" +
                            "34 x 9 = 306 \n" +
                            "34 x 10 = 340" ,
                    tables);

            // Sample row: 35 x 7 = 245.
            TableDataBuilder.addTable("Table of 35",
                    "35 x 1 = 35 \n" +
                            "35 x 2 = 70 \n" +
                            "35 x 3 = 105 \n" +
                            "35 x 4 = 140 \n" +
                            "35 x 5 = 175 \n" +
                            "35 x 6 = 210 \n" +
                            "35 x 7 = 245 \n" +
                            "35 x 8 = 280 \n" +
                            "35 x 9 = 315 \n" +
                            "35 x 10 = 350",
                    tables);

            // Sample row: 36 x 9 = 324.
            TableDataBuilder.addTable("Table of 36",
                    "36 x 1 = 36 \n" +
                            "36 x 2 = 72 \n" +
                            "36 x 3 = 108 \n" +
                            "36 x 4 = 144 \n" +
                            "36 x 5 = 180 \n" +
                            "36 x 6 = 216 \n" +
                            "36 x 7 = 252 \n" +
                            "36 x 8 = 288 \n" +
                            "36 x 9 = 324 \n" +
                            "36 x 10 = 360",
                    tables);

            // Sample row: 37 x 9 = 333.
            TableDataBuilder.addTable("Table of 37",
                    "37 x 1 = 37 \n" +
                            "37 x 2 = 74 \n" +
                            "37 x 3 = 111 \n" +
                            "37 x 4 = 148 \n" +
                            "37 x 5 = 185 \n" +
                            "37 x 6 = 222 \n" +
                            "37 x 7 = 259 \n" +
                            "37 x 8 = 296 \n" +
                            "37 x 9 = 333 \n" +
                            "37 x 10 = 370",
                    tables);

            // Sample row: 38 x 8 = 304.
            TableDataBuilder.addTable("Table of 38",
                    "38 x 1 = 38 \n" +
                            "38 x 2 = 76 \n" +
                            "38 x 3 = 114 \n" +
                            "38 x 4 = 152 \n" +
                            "38 x 5 = 190 \n" +
                            "38 x 6 = 228 \n" +
                            "38 x 7 = 266 \n" +
                            "38 x 8 = 304 \n" +
                            "38 x 9 = 342 \n" +
                            "38 x 10 = 380" ,
                    tables);

            // Sample row: 39 x 7 = 273.
            TableDataBuilder.addTable("Table of 39",
                    "39 x 1 = 39 \n" +
                            "39 x 2 = 78 \n" +
                            "39 x 3 = 117 \n" +
                            "39 x 4 = 156 \n" +
                            "39 x 5 = 195 \n" +
                            "39 x 6 = 234 \n" +
                            "39 x 7 = 273 \n" +
                            "39 x 8 = 312 \n" +
                            "39 x 9 = 351 \n" +
                            "39 x 10 = 390",
                    tables);

            // Last call of branch "3"; it ends on 40 x 10 = 400.
            TableDataBuilder.addTable("Table of 40",
                    "40 x 1 = 40 \n" +
                            "40 x 2 = 80 \n" +
                            "40 x 3 = 120 \n" +
                            "40 x 4 = 160 \n" +
                            "40 x 5 = 200 \n" +
                            "40 x 6 = 240 \n" +
                            "40 x 7 = 280 \n" +
                            "40 x 8 = 320 \n" +
                            "40 x 9 = 360 \n" +
                            "40 x 10 = 400",
                    tables);

            // Labels the fourth band, set only after its ten tables are in the list.
            setTitle("31  to 40 Table");


        } else if (position.equals("4")) {

            // Branch "4" is the last value matched; any further band would need another else-if
            // here and a matching entry in TableListActivity. Sample row: 41 x 9 = 369.
            TableDataBuilder.addTable("Table of 41",
                    "41 x 1 = 41 \n" +
                            "41 x 2 = 82 \n" +
                            "41 x 3 = 123 \n" +
                            "41 x 4 = 164 \n" +
                            "41 x 5 = 205 \n" +
                            "41 x 6 = 246 \n" +
                            "41 x 7 = 287 \n" +
                            "41 x 8 = 328 \n" +
                            "41 x 9 = 369 \n" +
                            "41 x 10 = 410",
                    tables);


            // Sample row: 42 x 9 = 378.
            TableDataBuilder.addTable("Table of 42",
                    "42 x 1 = 42 \n" +
                            "42 x 2 = 84 \n" +
                            "42 x 3 = 126 \n" +
                            "42 x 4 = 168 \n" +
                            "42 x 5 = 210 \n" +
                            "42 x 6 = 252 \n" +
                            "42 x 7 = 294 \n" +
                            "42 x 8 = 336 \n" +
                            "42 x 9 = 378 \n" +
                            "42 x 10 = 420" ,
                    tables);

            // Sample row: 43 x 7 = 301.
            TableDataBuilder.addTable("Table of 43",
                    "43 x 1 = 43 \n" +
                            "43 x 2 = 86 \n" +
                            "43 x 3 = 129 \n" +
                            "43 x 4 = 172 \n" +
                            "43 x 5 = 215 \n" +
                            "43 x 6 = 258 \n" +
                            "43 x 7 = 301 \n" +
                            "43 x 8 = 344 \n" +
                            "43 x 9 = 387 \n" +
                            "43 x 10 = 430",
                    tables);


            // Sample row: 44 x 9 = 396.
            TableDataBuilder.addTable("Table of 44",
                    "44 x 1 = 44 \n" +
                            "44 x 2 = 88 \n" +
                            "44 x 3 = 132 \n" +
                            "44 x 4 = 176 \n" +
                            "44 x 5 = 220 \n" +
                            "44 x 6 = 264 \n" +
                            "44 x 7 = 308 \n" +
                            "44 x 8 = 352 \n" +
                            "44 x 9 = 396 \n" +
                            "44 x 10 = 440",
                    tables);

            // Sample row: 45 x 9 = 405.
            TableDataBuilder.addTable("Table of 45",
                    "45 x 1 = 45 \n" +
                            "45 x 2 = 90 \n" +
                            "45 x 3 = 135 \n" +
                            "45 x 4 = 180 \n" +
                            "45 x 5 = 225 \n" +
                            "45 x 6 = 270 \n" +
                            "45 x 7 = 315 \n" +
                            "45 x 8 = 360 \n" +
                            "45 x 9 = 405 \n" +
                            "45 x 10 = 450" ,
                    tables);

            // Sample row: 46 x 7 = 322.
            TableDataBuilder.addTable("Table of 46",
                    "46 x 1 = 46 \n" +
                            "46 x 2 = 92 \n" +
                            "46 x 3 = 138 \n" +
                            "46 x 4 = 184 \n" +
                            "46 x 5 = 230 \n" +
                            "46 x 6 = 276 \n" +
                            "46 x 7 = 322 \n" +
                            "46 x 8 = 368 \n" +
                            "46 x 9 = 414 \n" +
                            "46 x 10 = 460",
                    tables);

            // Sample row: 47 x 9 = 423.
            TableDataBuilder.addTable("Table of 47",
                    "47 x 1 = 47\n" +
                            "47 x 2 = 94\n" +
                            "47 x 3 = 141\n" +
                            "47 x 4 = 188\n" +
                            "47 x 5 = 235\n" +
                            "47 x 6 = 282\n" +
                            "47 x 7 = 329\n" +
                            "47 x 8 = 376\n" +
                            "47 x 9 = 423\n" +
                            "47 x 10 = 470",
                    tables);

            // Sample row: 48 x 8 = 384.
            TableDataBuilder.addTable("Table of 48",
                    "48 x 1 = 48 \n" +
                            "48 x 2 = 96 \n" +
                            "48 x 3 = 144 \n" +
                            "48 x 4 = 192 \n" +
                            "48 x 5 = 240 \n" +
                            "48 x 6 = 288 \n" +
                            "48 x 7 = 336 \n" +
                            "48 x 8 = 384 \n" +
                            "48 x 9 = 432 \n" +
                            "48 x 10 = 480",
                    tables);

            // Sample row: 49 x 7 = 343.
            TableDataBuilder.addTable("Table of 49",
                    "49 x 1 = 49 \n" +
                            "49 x 2 = 98 \n" +
                            "49 x 3 = 147 \n" +
                            "49 x 4 = 196 \n" +
                            "49 x 5 = 245 \n" +
                            "49 x 6 = 294 \n" +
                            "49 x 7 = 343 \n" +
                            "49 x 8 = 392 \n" +
                            "49 x 9 = 441 \n" +
                            "49 x 10 = 490",
                    tables);

            // Last call of the whole chain; 50 x 10 = 500 is the largest result on any of the five
            // screens.
            TableDataBuilder.addTable("Table of 50",
                    "50 x 1 = 50 \n" +
                            "50 x 2 = 100 \n" +
                            "50 x 3 = 150 \n" +
                            "50 x 4 = 200 \n" +
                            "50 x 5 = 250 \n" +
                            "50 x 6 = 300 \n" +
                            "50 x 7 = 350 \n" +
                            "50 x 8 = 400 \n" +
                            "50 x 9 = 450 \n" +
                            "50 x 10 = 500",
                    tables);

            // Labels the fifth band.
            setTitle("41 to 50 Table");

    }


        // Runs for every position, matched or not, so the view is always wired up, even when
        // tables is empty.
        recyclerView = findViewById(R.id.my_recycler_view);
        // The third argument is a mode string passed to TableAdapter. TableListActivity passes
        // "list" to the same class for its menu of bands.
        adapter = new TableAdapter(tables, this, "tableDetails");
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        // LinearLayoutManager lays items out vertically by default, so the tables stack one under
        // another. It is built with the application context, not the activity.
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(llm);
        // Attached after the layout manager, so the first layout pass has both the manager and the
        // filled list.
        recyclerView.setAdapter(adapter);
    }// end of onCreate.


    /**
     * The action bar's up arrow takes the same exit as the system back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Routing through onBackPressed means up also bumps MainActivity.adsFlag before the screen
        // closes.
        onBackPressed();
        // Returning true tells AppCompat that up navigation was handled here, so it does not fall
        // back to its own parent navigation.
        return true;
    }

    @Override
    public void onBackPressed() {
        // MainActivity.adsFlag is a shared static counter. Every back or up exit from this
        // screen adds exactly one to it.
        MainActivity.adsFlag++;
        // Closes this screen and returns to the previous activity on the back stack;
        // super.onBackPressed is never called, so this is the only exit step.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The superclass result is passed back; the default returns true, which lets the menu
        // inflated above be shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        int id = item.getItemId();

        // Each matched id runs one Utils helper with this activity as the context and returns
        // true, marking the click as consumed.
        if (id == R.id.share) {
            Utils.shareEasySpa(this);
            return true;
        }
        // Same pattern as share: one Utils call, then the click is consumed.
        if (id == R.id.rate) {
            Utils.rateUs(this);
            return true;
        }
        // Same pattern again, delegating to Utils.moreApp.
        if (id == R.id.more) {
            Utils.moreApp(this);
            return true;
        }
        // Last of the four handled ids; the checks are independent ifs, but each returns, so at
        // most one helper runs per click.
        if (id == R.id.feedBack) {
            Utils.shareToGMail(this);
            return true;
        }

        // Ids not matched above go to the superclass implementation, which decides what to do with
        // them.
        return super.onOptionsItemSelected(item);
    }
}// end of TableActivity class.
